/*
 * Binds the views and click handlers of a HomePageFragment to a root view, following the
 * ButterKnife binder pattern. The constructor looks up each required view by id, checks its type
 * and stores it in the fragment's fields. Seven clickable views get a debouncing listener that
 * forwards to the fragment's single onViewClicked(View), which has to tell them apart by the view
 * it receives. unbind() reverses this: it nulls the fragment's fields and detaches those
 * listeners. It may run only once per binder; a second call throws.
 */
package com.dorbelia.tma.goods.ui.agentui.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.goods.R;

public class HomePageFragment_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and nulled by unbind(); a null value is how unbind() knows the bindings
   * were already cleared.
   */
  private HomePageFragment target;

  /**
   * The clickable views are kept here as well as in the fragment because four of them have no
   * field on the fragment, and unbind() still needs every one to remove its listener.
   */
  private View llMoreYunshuView;
  private View llMoreDiaoduView;
  private View tvViewMoreView;
  private View llDaidiaoduView;
  private View llYunshuzhongView;
  private View daizhifuView;
  private View ivTipsCloseView;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // A required lookup throws if source has no view with this id or the view is of another type.
    // The quoted text names the field in that error message.
    target.srl_homePage = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'srl_homePage'", SmartRefreshLayout.class);
    target.lrv_yunshudan = Utils.findRequiredViewAsType(source, R.id.lrv_yunshudan, "field 'lrv_yunshudan'", RecyclerView.class);
    target.lrv_diaodudan = Utils.findRequiredViewAsType(source, R.id.lrv_diaodudan, "field 'lrv_diaodudan'", RecyclerView.class);
    target.tv_daidiaodu = Utils.findRequiredViewAsType(source, R.id.tv_daidiaodu, "field 'tv_daidiaodu'", TextView.class);
    target.tv_yunshuzhong = Utils.findRequiredViewAsType(source, R.id.tv_yunshuzhong, "field 'tv_yunshuzhong'", TextView.class);
    target.tv_daizhifu = Utils.findRequiredViewAsType(source, R.id.tv_daizhifu, "field 'tv_daizhifu'", TextView.class);
    target.ll_title_daidiaodu = Utils.findRequiredView(source, R.id.ll_title_daidiaodu, "field 'll_title_daidiaodu'");
    target.ll_title_diaodudan = Utils.findRequiredView(source, R.id.ll_title_diaodudan, "field 'll_title_diaodudan'");
    // One local is reused for each clickable view before it is stored in its own field below.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_more_yunshu, "field 'll_more_yunshu' and method 'onViewClicked'");
    target.ll_more_yunshu = view;
    llMoreYunshuView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap reaches
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_diaodu, "field 'll_more_diaodu' and method 'onViewClicked'");
    target.ll_more_diaodu = view;
    llMoreDiaoduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.mTvTipsContent = Utils.findRequiredViewAsType(source, R.id.tv_tips_content, "field 'mTvTipsContent'", TextView.class);
    target.mRlStateTips = Utils.findRequiredViewAsType(source, R.id.rl_state_tips, "field 'mRlStateTips'", RelativeLayout.class);
    target.mTvPayeeName = Utils.findRequiredViewAsType(source, R.id.tv_payee_name, "field 'mTvPayeeName'", TextView.class);
    target.mTvQuarterlyIncomeTips = Utils.findRequiredViewAsType(source, R.id.tv_quarterly_income_tips, "field 'mTvQuarterlyIncomeTips'", TextView.class);
    target.mTvQuarterlyIncome = Utils.findRequiredViewAsType(source, R.id.tv_quarterly_income, "field 'mTvQuarterlyIncome'", TextView.class);
    target.mTvAnnualIncomeTips = Utils.findRequiredViewAsType(source, R.id.tv_annual_income_tips, "field 'mTvAnnualIncomeTips'", TextView.class);
    target.mTvAnnualIncome = Utils.findRequiredViewAsType(source, R.id.tv_annual_income, "field 'mTvAnnualIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_more, "field 'mTvViewMore' and method 'onViewClicked'");
    // castView only checks and casts the view already found, so the same instance serves as the
    // fragment field and as the listener holder that unbind() clears.
    target.mTvViewMore = Utils.castView(view, R.id.tv_view_more, "field 'mTvViewMore'", TextView.class);
    tvViewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLinearRevenueStatistics = Utils.findRequiredViewAsType(source, R.id.linear_revenue_statistics, "field 'mLinearRevenueStatistics'", LinearLayout.class);
    // From here on the views are bound only for clicks, so the lookup message names just the
    // method and no fragment field is set.
    view = Utils.findRequiredView(source, R.id.ll_daidiaodu, "method 'onViewClicked'");
    llDaidiaoduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yunshuzhong, "method 'onViewClicked'");
    llYunshuzhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daizhifu, "method 'onViewClicked'");
    daizhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips_close, "method 'onViewClicked'");
    ivTipsCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled before any clearing, so a repeated
    // unbind() fails at the null check instead of clearing twice.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_homePage = null;
    target.lrv_yunshudan = null;
    target.lrv_diaodudan = null;
    target.tv_daidiaodu = null;
    target.tv_yunshuzhong = null;
    target.tv_daizhifu = null;
    target.ll_title_daidiaodu = null;
    target.ll_title_diaodudan = null;
    target.ll_more_yunshu = null;
    target.ll_more_diaodu = null;
    target.llEmpty = null;
    target.mTvTipsContent = null;
    target.mRlStateTips = null;
    target.mTvPayeeName = null;
    target.mTvQuarterlyIncomeTips = null;
    target.mTvQuarterlyIncome = null;
    target.mTvAnnualIncomeTips = null;
    target.mTvAnnualIncome = null;
    target.mTvViewMore = null;
    target.mLinearRevenueStatistics = null;

    // Each anonymous listener captures the fragment, so removing it keeps the views from holding
    // the fragment after unbinding.
    llMoreYunshuView.setOnClickListener(null);
    llMoreYunshuView = null;
    llMoreDiaoduView.setOnClickListener(null);
    llMoreDiaoduView = null;
    tvViewMoreView.setOnClickListener(null);
    tvViewMoreView = null;
    llDaidiaoduView.setOnClickListener(null);
    llDaidiaoduView = null;
    llYunshuzhongView.setOnClickListener(null);
    llYunshuzhongView = null;
    daizhifuView.setOnClickListener(null);
    daizhifuView = null;
    ivTipsCloseView.setOnClickListener(null);
    ivTipsCloseView = null;
  }
}
