/*
 * Connects AngentMyBankCardsActivity to its layout. The constructor finds the refresh layout and
 * the list by id and stores them in the activity's fields, then sends rl_title and tv_shanchu_jilu
 * clicks to onViewClicked through debouncing listeners. unbind reverses this once, clearing the
 * fields and the listeners.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.goods.R;

public class AngentMyBankCardsActivity_ViewBinding implements Unbinder {
  private AngentMyBankCardsActivity target;

  private View rlTitleView;

  private View tvShanchuJiluView;

  public AngentMyBankCardsActivity_ViewBinding(AngentMyBankCardsActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AngentMyBankCardsActivity_ViewBinding(final AngentMyBankCardsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_title, "method 'onViewClicked'");
    rlTitleView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap fires
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shanchu_jilu, "method 'onViewClicked'");
    tvShanchuJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AngentMyBankCardsActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mRv = null;

    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    tvShanchuJiluView.setOnClickListener(null);
    tvShanchuJiluView = null;
  }
}
