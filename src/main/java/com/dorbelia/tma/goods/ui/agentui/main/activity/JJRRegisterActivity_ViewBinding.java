/*
 * Connects the activity's layout views to its fields and sends clicks from four views (back,
 * verify code, register, to login) to its onClick. The constructor looks up each view by id, casts
 * it to the field's type and sets a debouncing click listener where needed. unbind undoes this: it
 * clears the activity's fields and removes the listeners, and it may run only once per instance.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class JJRRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can be detected.
   */
  private JJRRegisterActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners; register and "to
   * login" have no field on the activity, so this class holds the only reference to them.
   */
  private View ivBackView;

  private View tvVerifyCodeView;

  private View tvRegisterView;

  private View tvToLoginView;

  /**
   * Searches the window's decor view, so it must run after the activity's content view is set.
   */
  public JJRRegisterActivity_ViewBinding(JJRRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JJRRegisterActivity_ViewBinding(final JJRRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap on register
    // or verify code reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'mTvVerifyCode' and method 'onClick'");
    target.mTvVerifyCode = Utils.castView(view, R.id.tv_verify_code, "field 'mTvVerifyCode'", TextView.class);
    tvVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'mEtPassword'", EditText.class);
    target.et_password2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'et_password2'", EditText.class);
    target.et_jjr_name = Utils.findRequiredViewAsType(source, R.id.et_jjr_name, "field 'et_jjr_name'", EditText.class);
    target.et_jjr_login_name = Utils.findRequiredViewAsType(source, R.id.et_jjr_login_name, "field 'et_jjr_login_name'", EditText.class);
    target.mCbRule = Utils.findRequiredViewAsType(source, R.id.cb_rule, "field 'mCbRule'", CheckBox.class);
    target.mSaleRual = Utils.findRequiredViewAsType(source, R.id.sale_rual, "field 'mSaleRual'", TextView.class);
    target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'mTvVersionCode'", TextView.class);
    // Bound only for its click; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "method 'onClick'");
    tvToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. Otherwise it clears the target first, then the
   * activity's view fields, then each listener and its saved view.
   */
  @Override
  public void unbind() {
    JJRRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mEtPhoneNumber = null;
    target.mEtVerifyCode = null;
    target.mTvVerifyCode = null;
    target.mEtPassword = null;
    target.et_password2 = null;
    target.et_jjr_name = null;
    target.et_jjr_login_name = null;
    target.mCbRule = null;
    target.mSaleRual = null;
    target.mTvVersionCode = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvVerifyCodeView.setOnClickListener(null);
    tvVerifyCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvToLoginView.setOnClickListener(null);
    tvToLoginView = null;
  }
}
