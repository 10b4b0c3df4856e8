package com.dorbelia.tma.goods.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.belrovio.view.whelldialog.widget.dialog.WheelDialogFragment;
import com.dorbelia.tma.goods.R;

/**
 * Wheel of plate prefixes (one per province, R.array.topMenu) for the first character of a plate
 * number. Confirm writes the choice into textView. The caller shows the returned dialog.
 */
public class CarNumberDialog {
    public static WheelDialogFragment getWhellDialog(final TextView textView) {
        String[] prefixes = textView.getResources().getStringArray(R.array.topMenu);
        // Same argument set as VehicleEmissionsDialog.getWhellDialog.
        Bundle args = new Bundle();
        args.putBoolean("dialog_back", false);
        args.putBoolean("dialog_cancelable", false);
        args.putBoolean("dialog_cancelable_touch_out_side", true);
        args.putString("dialog_left", "取消");
        args.putString("dialog_right", "确定");
        args.putStringArray("dialog_wheel", prefixes);
        WheelDialogFragment dialogFragment = (WheelDialogFragment) WheelDialogFragment.newInstance(WheelDialogFragment.class, args);
        dialogFragment.setWheelDialogListener(new WheelDialogFragment.OnWheelDialogListener() {
            @Override
            public void onClickLeft(DialogFragment fragment, String content) {
                fragment.dismiss();
            }

            @Override
            public void onClickRight(DialogFragment fragment, String content, int position) {
                fragment.dismiss();
                textView.setText(content);
            }

            @Override
            public void onValueChanged(DialogFragment fragment, String content) {
            }
        });
        return dialogFragment;
    }
}
