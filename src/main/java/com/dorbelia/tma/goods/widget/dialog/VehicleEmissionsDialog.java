/*
 * Builds a wheel picker over the names of emission-standard entries and returns it without showing
 * it, so the caller must show it with a FragmentManager. Confirming sets the chosen name on the
 * given TextView and colors it with R.color.blue; cancelling just dismisses the picker.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.belrovio.view.whelldialog.widget.dialog.WheelDialogFragment;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.PaiFangBiaoZhunResponse;

import java.util.ArrayList;
import java.util.List;

public class VehicleEmissionsDialog {
     public static WheelDialogFragment getWhellDialog(final TextView textView, List<PaiFangBiaoZhunResponse.DataBean> data, final Context mContext) {
         ArrayList<String> messagelist = new ArrayList<>();
         // Names are taken in list order, so a wheel position equals the entry's index in data; an
         // empty list yields an empty array.
         for (int i = 0; i < data.size(); i++) {
             messagelist.add(data.get(i).getLvesName());
         }
        String[] items = messagelist.toArray(new String[messagelist.size()]);
        //设置弹窗需要的参数
        Bundle args = new Bundle();
        // Same argument keys and values as TimeSelector.getWhellDialog, so both wheels are
        // configured alike.
        args.putBoolean("dialog_back", false);
        args.putBoolean("dialog_cancelable", false);
        args.putBoolean("dialog_cancelable_touch_out_side", true);
        args.putString("dialog_left", "取消");
        args.putString("dialog_right", "确定");
        args.putStringArray("dialog_wheel", items);
        WheelDialogFragment dialogFragment = (WheelDialogFragment) WheelDialogFragment.newInstance(WheelDialogFragment.class, args);
        dialogFragment.setWheelDialogListener(new WheelDialogFragment.OnWheelDialogListener() {
            @Override
            public void onClickLeft(DialogFragment fragment, String content) {//点击左边

                fragment.dismiss();
            }

            @Override
            public void onClickRight(DialogFragment fragment, String content, int position) {//点击右边  选中返回的数据
                fragment.dismiss();
                textView.setText(content);
                // Only the text and its color change; no index or entry is passed back, so a
                // caller that needs the entry must match it by name.
                textView.setTextColor(mContext.getResources().getColor(R.color.blue));
            }

            @Override
            public void onValueChanged(DialogFragment fragment, String content) {//在滑动过程中的返回值

            }
        });
       return dialogFragment;
    }
}
