/*
 * Connects CarCheckFragment to its layout: each view is looked up by id in the source view, cast
 * to the field's type and stored on the fragment. Three of them, the date row, the photo row and
 * the submit button, also get a debouncing click listener that forwards to onViewClicked, where
 * the view id picks the action. unbind reverses this, clearing the fields and removing the
 * listeners.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class CarCheckFragment_ViewBinding implements Unbinder {
  private CarCheckFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296972;

  private View view2131296973;

  private View view2131296403;

  public CarCheckFragment_ViewBinding(final CarCheckFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.linear_vehicle_date, "field 'linearVehicleDate' and method 'onViewClicked'");
    target.linearVehicleDate = Utils.castView(view, R.id.linear_vehicle_date, "field 'linearVehicleDate'", LinearLayout.class);
    view2131296972 = view;
    // The debouncing listener ignores a click that follows too soon after an accepted one, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUploadStatus = Utils.findRequiredViewAsType(source, R.id.tv_upload_status, "field 'tvUploadStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_vice_pic, "field 'linearVicePic' and method 'onViewClicked'");
    target.linearVicePic = Utils.castView(view, R.id.linear_vice_pic, "field 'linearVicePic'", LinearLayout.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.linearTextPrompt = Utils.findRequiredViewAsType(source, R.id.linear_text_prompt, "field 'linearTextPrompt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submission, "field 'btnSubmission' and method 'onViewClicked'");
    target.btnSubmission = Utils.castView(view, R.id.btn_submission, "field 'btnSubmission'", Button.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVehicleDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_date, "field 'tvVehicleDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CarCheckFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearVehicleDate = null;
    target.tvUploadStatus = null;
    target.linearVicePic = null;
    target.tvPrompt = null;
    target.linearTextPrompt = null;
    target.btnSubmission = null;
    target.tvVehicleDate = null;

    // Removing the listeners drops their references back to the fragment.
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
  }
}
