/*
 * Binds the views of VehicleEmissionsActivity's layout into the activity's fields and sends clicks
 * on five of them to its one onViewClicked handler, in the ButterKnife generated-binding pattern.
 * The constructor does every lookup in one pass. Afterwards the binder holds the activity and the
 * five clicked views. unbind reverses this by nulling the activity's fields and detaching those
 * listeners. Binding must happen after the layout is inflated, and unbind may run only once.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.widget.UploadPicImageView;

public class VehicleEmissionsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is nulled by unbind, which is how a second unbind is
   * detected.
   */
  private VehicleEmissionsActivity target;

  /**
   * The clicked views are kept here as well, so unbind can still reach them to remove their
   * listeners after the activity's fields are nulled.
   */
  private View tvVehicleEmissionView;

  private View btnSubmitView;

  private View ivUploadPaifangView;

  private View ivXingshizhengView;

  private View llZhucheriqiView;

  public VehicleEmissionsActivity_ViewBinding(VehicleEmissionsActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleEmissionsActivity_ViewBinding(final VehicleEmissionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so a removed view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.tv_vehicle_emission, "field 'tvVehicleEmission' and method 'onViewClicked'");
    target.tvVehicleEmission = Utils.castView(view, R.id.tv_vehicle_emission, "field 'tvVehicleEmission'", TextView.class);
    tvVehicleEmissionView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // re-enables it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clicked views share this handler, which has to tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_paifang, "field 'iv_upload_paifang' and method 'onViewClicked'");
    target.iv_upload_paifang = Utils.castView(view, R.id.iv_upload_paifang, "field 'iv_upload_paifang'", UploadPicImageView.class);
    ivUploadPaifangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xingshizheng, "field 'iv_xingshizheng' and method 'onViewClicked'");
    target.iv_xingshizheng = Utils.castView(view, R.id.iv_xingshizheng, "field 'iv_xingshizheng'", UploadPicImageView.class);
    ivXingshizhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned and get no listener, so unbind just nulls them.
    target.et_cheliang_daima = Utils.findRequiredViewAsType(source, R.id.et_cheliang_daima, "field 'et_cheliang_daima'", EditText.class);
    target.et_fadongjihao = Utils.findRequiredViewAsType(source, R.id.et_fadongjihao, "field 'et_fadongjihao'", EditText.class);
    target.ll_tongguo = Utils.findRequiredView(source, R.id.ll_tongguo, "field 'll_tongguo'");
    target.ll_tongguo_no = Utils.findRequiredView(source, R.id.ll_tongguo_no, "field 'll_tongguo_no'");
    target.et_pinpaileicing = Utils.findRequiredViewAsType(source, R.id.et_pinpaileicing, "field 'et_pinpaileicing'", EditText.class);
    target.tv_zhuceriqi = Utils.findRequiredViewAsType(source, R.id.tv_zhuceriqi, "field 'tv_zhuceriqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhucheriqi, "field 'll_zhucheriqi' and method 'onViewClicked'");
    // No cast is needed because this field is a plain View.
    target.ll_zhucheriqi = view;
    llZhucheriqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleEmissionsActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVehicleEmission = null;
    target.btn_submit = null;
    target.iv_upload_paifang = null;
    target.iv_xingshizheng = null;
    target.et_cheliang_daima = null;
    target.et_fadongjihao = null;
    target.ll_tongguo = null;
    target.ll_tongguo_no = null;
    target.et_pinpaileicing = null;
    target.tv_zhuceriqi = null;
    target.ll_zhucheriqi = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    tvVehicleEmissionView.setOnClickListener(null);
    tvVehicleEmissionView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivUploadPaifangView.setOnClickListener(null);
    ivUploadPaifangView = null;
    ivXingshizhengView.setOnClickListener(null);
    ivXingshizhengView = null;
    llZhucheriqiView.setOnClickListener(null);
    llZhucheriqiView = null;
  }
}
