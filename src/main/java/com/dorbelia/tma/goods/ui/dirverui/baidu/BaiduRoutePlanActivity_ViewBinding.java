/*
 * Connects BaiduRoutePlanActivity's view fields to the layout and routes taps on five views to its
 * onViewClicked. The constructor looks up each id under the given root, casts the view to the
 * field's type and stores it on the target. Views with a click handler also get a
 * DebouncingOnClickListener and are kept in a private field. unbind reverses this, clearing the
 * target's fields and detaching the five listeners, and it may run only once.
 */
package com.dorbelia.tma.goods.ui.dirverui.baidu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class BaiduRoutePlanActivity_ViewBinding implements Unbinder {
  private BaiduRoutePlanActivity target;

  /**
   * Held only so that unbind can remove this view's click listener; the other four view fields do
   * the same for their views.
   */
  private View view2131296817;

  private View view2131296879;

  private View view2131298192;

  private View view2131298194;

  private View view2131298189;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window.
   */
  public BaiduRoutePlanActivity_ViewBinding(BaiduRoutePlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaiduRoutePlanActivity_ViewBinding(final BaiduRoutePlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that carries this description when the id
    // is absent, so a layout missing any of these views stops binding at that point.
    view = Utils.findRequiredView(source, R.id.iv_dingwei, "field 'mIvDingwei' and method 'onViewClicked'");
    target.mIvDingwei = Utils.castView(view, R.id.iv_dingwei, "field 'mIvDingwei'", ImageView.class);
    view2131296817 = view;
    // The debouncing listener collapses rapid repeat taps into one, then passes the tapped view on
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quanping, "field 'mIvQuanping' and method 'onViewClicked'");
    target.mIvQuanping = Utils.castView(view, R.id.iv_quanping, "field 'mIvQuanping'", ImageView.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The plain address labels are bound without listeners; only the two icons and the three "see"
    // texts react to taps.
    target.mTvPlaceQudan = Utils.findRequiredViewAsType(source, R.id.tv_place_qudan, "field 'mTvPlaceQudan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_place_qudan_see, "field 'mTvPlaceQudanSee' and method 'onViewClicked'");
    target.mTvPlaceQudanSee = Utils.castView(view, R.id.tv_place_qudan_see, "field 'mTvPlaceQudanSee'", TextView.class);
    view2131298192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvPlaceStart = Utils.findRequiredViewAsType(source, R.id.tv_place_start, "field 'mTvPlaceStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_place_start_see, "field 'mTvPlaceStartSee' and method 'onViewClicked'");
    target.mTvPlaceStartSee = Utils.castView(view, R.id.tv_place_start_see, "field 'mTvPlaceStartSee'", TextView.class);
    view2131298194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvPlaceEnd = Utils.findRequiredViewAsType(source, R.id.tv_place_end, "field 'mTvPlaceEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_place_end_see, "field 'mTvPlaceEndSee' and method 'onViewClicked'");
    target.mTvPlaceEndSee = Utils.castView(view, R.id.tv_place_end_see, "field 'mTvPlaceEndSee'", TextView.class);
    view2131298189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlPositionCard = Utils.findRequiredViewAsType(source, R.id.ll_position_card, "field 'mLlPositionCard'", LinearLayout.class);
    target.mBaiduMapProgressBar = Utils.findRequiredViewAsType(source, R.id.baidu_map_progress_bar, "field 'mBaiduMapProgressBar'", ProgressBar.class);
    target.mBaiduMapHintLayout = Utils.findRequiredViewAsType(source, R.id.baidu_map_hint_layout, "field 'mBaiduMapHintLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaiduRoutePlanActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDingwei = null;
    target.mIvQuanping = null;
    target.mTvPlaceQudan = null;
    target.mTvPlaceQudanSee = null;
    target.mTvPlaceStart = null;
    target.mTvPlaceStartSee = null;
    target.mTvPlaceEnd = null;
    target.mTvPlaceEndSee = null;
    target.mLlPositionCard = null;
    target.mBaiduMapProgressBar = null;
    target.mBaiduMapHintLayout = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // holds through the captured target.
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131298192.setOnClickListener(null);
    view2131298192 = null;
    view2131298194.setOnClickListener(null);
    view2131298194 = null;
    view2131298189.setOnClickListener(null);
    view2131298189 = null;
  }
}
