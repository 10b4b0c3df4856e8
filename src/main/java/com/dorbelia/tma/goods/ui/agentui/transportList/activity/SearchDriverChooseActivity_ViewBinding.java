/*
 * Binds the driver search screen's views from a root view onto the activity's fields and routes
 * taps on the search button to onViewClicked. unbind nulls those fields and detaches the listener.
 * Because it also drops the target, a second unbind throws IllegalStateException.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.goods.R;

public class SearchDriverChooseActivity_ViewBinding implements Unbinder {
  private SearchDriverChooseActivity target;

  /**
   * Kept so unbind can detach the click listener. That listener captures target, so leaving it
   * attached would keep the activity reachable from the view.
   */
  private View tvSousuoView;

  @UiThread
  public SearchDriverChooseActivity_ViewBinding(SearchDriverChooseActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDriverChooseActivity_ViewBinding(final SearchDriverChooseActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup uses its description string to name the field in the error raised when
    // the id is absent or the view has another type.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTruckNum = Utils.findRequiredViewAsType(source, R.id.et_truck_num, "field 'etTruckNum'", EditText.class);
    // Looked up once as a View, so the same instance is cast for tvSousuo and also receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onViewClicked'");
    target.tvSousuo = Utils.castView(view, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    tvSousuoView = view;
    // The debouncing listener keeps rapid repeat taps from each starting a new search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lrvContent = Utils.findRequiredViewAsType(source, R.id.lrv_content, "field 'lrvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDriverChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.mSrl = null;
    target.tvTitle = null;
    target.etTruckNum = null;
    target.tvSousuo = null;
    target.lrvContent = null;

    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;
  }
}
