/*
 * Connects AngentMyCarActivity to its layout. The constructor finds each id in the source view and
 * casts it into the matching activity field, then sends clicks on the three buttons to OnClick
 * through debouncing listeners. unbind clears the fields and the listeners, and may run only once.
 * If a required id is missing from the layout, the lookup fails when the binding is constructed.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.goods.R;

public class AngentMyCarActivity_ViewBinding implements Unbinder {
  private AngentMyCarActivity target;

  private View btnDmissionVehicleView;

  private View tvCancelInputView;

  private View tvConfirmInputView;

  public AngentMyCarActivity_ViewBinding(AngentMyCarActivity target) {
    // Binds against the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AngentMyCarActivity_ViewBinding(final AngentMyCarActivity target, View source) {
    this.target = target;

    View view;
    target.mEtDeclarationUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_declaration_unit_price, "field 'mEtDeclarationUnitPrice'", EditText.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // The description string names both the field and the method; it is used in the error raised
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_dmission_vehicle, "field 'mBtnDmissionVehicle' and method 'OnClick'");
    // castView checks the found view against the declared field type before assigning it.
    target.mBtnDmissionVehicle = Utils.castView(view, R.id.btn_dmission_vehicle, "field 'mBtnDmissionVehicle'", Button.class);
    btnDmissionVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_input, "field 'mTvCancelInput' and method 'OnClick'");
    target.mTvCancelInput = Utils.castView(view, R.id.tv_cancel_input, "field 'mTvCancelInput'", ImageView.class);
    tvCancelInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_input, "field 'mTvConfirmInput' and method 'OnClick'");
    target.mTvConfirmInput = Utils.castView(view, R.id.tv_confirm_input, "field 'mTvConfirmInput'", ImageView.class);
    tvConfirmInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // mRlTitle is bound only as a field; unlike the bank card screen, no click listener is
    // attached to it here.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AngentMyCarActivity target = this.target;
    // Guards against a repeated unbind, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDeclarationUnitPrice = null;
    target.mSrl = null;
    target.mRv = null;
    target.mBtnDmissionVehicle = null;
    target.mTvCancelInput = null;
    target.mTvConfirmInput = null;
    target.mRlTitle = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the activity
    // through target.
    btnDmissionVehicleView.setOnClickListener(null);
    btnDmissionVehicleView = null;
    tvCancelInputView.setOnClickListener(null);
    tvCancelInputView = null;
    tvConfirmInputView.setOnClickListener(null);
    tvConfirmInputView = null;
  }
}
