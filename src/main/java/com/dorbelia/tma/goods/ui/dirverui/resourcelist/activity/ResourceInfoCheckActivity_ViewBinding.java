/*
 * Connects the views of ResourceInfoCheckActivity's layout to the activity's fields and sends
 * clicks on six of them to the activity's one onViewClicked method. The constructor looks up each
 * view by id with ButterKnife's Utils. A lookup throws when the id is missing or the view has the
 * wrong type, so the constructor must run after the activity's layout is inflated. Each clickable
 * view is also kept in a field of its own, so that unbind can remove its listener. unbind clears
 * every binding and throws if it is called a second time.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.utils.AutoChangeLineTextView;

/**
 * Implements Unbinder so the activity can release all bound views and listeners with one unbind
 * call, typically when it is destroyed.
 */
public class ResourceInfoCheckActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. Null afterwards, which is how unbind detects a
   * repeated call.
   */
  private ResourceInfoCheckActivity target;

  /**
   * These six fields keep the clickable views so unbind can detach their listeners. They do not
   * point into the activity, so clearing its fields alone would not reach them.
   */
  private View changeCarView;
  private View changeBankcardView;
  private View collContentView;
  private View joomlaView;
  private View autoGrabillView;
  private View submissionView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's whole window
   * can be found. getWindow() and the content view must already exist.
   */
  public ResourceInfoCheckActivity_ViewBinding(ResourceInfoCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which all ids are looked up. target is final because the anonymous
   * click listeners below capture it.
   */
  public ResourceInfoCheckActivity_ViewBinding(final ResourceInfoCheckActivity target,
                                               View source) {
    this.target = target;

    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
    // The description names both the field and the click method, so a missing id produces an error
    // that points at each binding that needs it. castView then checks the type separately.
    View view = Utils.findRequiredView(source, R.id.tv_change_car, "field 'tvChangeCar' and method 'onViewClicked'");
    target.tvChangeCar = Utils.castView(view, R.id.tv_change_car, "field 'tvChangeCar'", TextView.class);
    changeCarView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after an earlier one, which
    // guards against double taps. All six listeners call the same onViewClicked, which must tell
    // the views apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    // The id is bound to a TextView field. The cast succeeds for TextView and any subclass of it,
    // such as EditText.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'tvBankName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_bankcard, "field 'tvChangeBankcard' and method 'onViewClicked'");
    target.tvChangeBankcard = Utils.castView(view, R.id.tv_change_bankcard, "field 'tvChangeBankcard'", TextView.class);
    changeBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_card_info, "field 'llCardInfo'", LinearLayout.class);
    target.ll_baofeng_info = Utils.findRequiredViewAsType(source, R.id.ll_baofeng_info, "field 'll_baofeng_info'", LinearLayout.class);
    target.et_baofeng_phone = Utils.findRequiredViewAsType(source, R.id.et_baofeng_phone, "field 'et_baofeng_phone'", EditText.class);
    target.llCardCollInfo = Utils.findRequiredViewAsType(source, R.id.ll_card_coll_info, "field 'llCardCollInfo'", LinearLayout.class);
    target.tvCollName = Utils.findRequiredViewAsType(source, R.id.tv_coll_name, "field 'tvCollName'", TextView.class);
    target.tvCollPhone = Utils.findRequiredViewAsType(source, R.id.tv_coll_phone, "field 'tvCollPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coll_content, "field 'tvCollContent' and method 'onViewClicked'");
    target.tvCollContent = Utils.castView(view, R.id.tv_coll_content, "field 'tvCollContent'", TextView.class);
    collContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_card_notice = Utils.findRequiredViewAsType(source, R.id.tv_card_notice, "field 'tv_card_notice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_joomla, "field 'tv_joomla' and method 'onViewClicked'");
    target.tv_joomla = Utils.castView(view, R.id.tv_joomla, "field 'tv_joomla'", TextView.class);
    joomlaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llNoticeInfo = Utils.findRequiredViewAsType(source, R.id.ll_notice_info, "field 'llNoticeInfo'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llPiccNoticeInfo = Utils.findRequiredViewAsType(source, R.id.ll_picc_notice_info, "field 'llPiccNoticeInfo'", LinearLayout.class);
    target.tvPiccRemark = Utils.findRequiredViewAsType(source, R.id.tv_picc_remark, "field 'tvPiccRemark'", TextView.class);
    target.rvZafei = Utils.findRequiredViewAsType(source, R.id.rv_zafei, "field 'rvZafei'", RecyclerView.class);
    target.llZafeiInfo = Utils.findRequiredViewAsType(source, R.id.ll_zafei_info, "field 'llZafeiInfo'", LinearLayout.class);
    target.tvHetong = Utils.findRequiredViewAsType(source, R.id.tv_hetong, "field 'tvHetong'", TextView.class);
    // Buttons go through the same findRequiredView and castView path as the clickable text views.
    // Only their expected class, Button, differs.
    view = Utils.findRequiredView(source, R.id.btn_auto_grabill, "field 'btnAutoGrabill' and method 'onViewClicked'");
    target.btnAutoGrabill = Utils.castView(view, R.id.btn_auto_grabill, "field 'btnAutoGrabill'", Button.class);
    autoGrabillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submission, "field 'btnSubmission' and method 'onViewClicked'");
    target.btnSubmission = Utils.castView(view, R.id.btn_submission, "field 'btnSubmission'", Button.class);
    submissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The cast checks that the layout really holds an AutoChangeLineTextView at this id. A plain
    // TextView there would make binding throw.
    target.tv_auto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'tv_auto'", AutoChangeLineTextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before any clearing. A second unbind then hits
    // the guard and throws instead of clearing again.
    ResourceInfoCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity stop referring to its views once it is unbound. After
    // this, any access to these fields finds null.
    target.tvCarNumber = null;
    target.tvCarStatus = null;
    target.tvChangeCar = null;
    target.tvBankNumber = null;
    target.tvBankName = null;
    target.tvName = null;
    target.tvChangeBankcard = null;
    target.llCardInfo = null;
    target.ll_baofeng_info = null;
    target.et_baofeng_phone = null;
    target.llCardCollInfo = null;
    target.tvCollName = null;
    target.tvCollPhone = null;
    target.tvCollContent = null;
    target.tv_card_notice = null;
    target.tv_joomla = null;
    target.llNoticeInfo = null;
    target.tvRemark = null;
    target.llPiccNoticeInfo = null;
    target.tvPiccRemark = null;
    target.rvZafei = null;
    target.llZafeiInfo = null;
    target.tvHetong = null;
    target.btnAutoGrabill = null;
    target.btnSubmission = null;
    target.llContent = null;
    target.tv_auto = null;
    target.llEmpty = null;

    // Removing each listener matters because the anonymous listeners capture target. A view that
    // outlives the activity would otherwise keep the activity reachable and could still call
    // onViewClicked on it.
    changeCarView.setOnClickListener(null);
    changeCarView = null;
    changeBankcardView.setOnClickListener(null);
    changeBankcardView = null;
    collContentView.setOnClickListener(null);
    collContentView = null;
    joomlaView.setOnClickListener(null);
    joomlaView = null;
    autoGrabillView.setOnClickListener(null);
    autoGrabillView = null;
    submissionView.setOnClickListener(null);
    submissionView = null;
  }
}
