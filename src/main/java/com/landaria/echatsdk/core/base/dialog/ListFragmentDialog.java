/*
 * Shows a fixed list of options from a string array resource and forwards the tapped index.
 * AlertDialog's setItems closes the dialog after a tap, so the listener only acts on the choice.
 */
package com.landaria.echatsdk.core.base.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.landaria.echatsdk.core.R;

/**
 * List of the video long-press options (R.array.echat_video_options); a tap hands the option's
 * position to the listener and closes the dialog.
 */
public class ListFragmentDialog extends DialogFragment {

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener itemClickListener;

    /**
     * The framework rebuilds fragments through this no-argument constructor. A dialog recreated
     * that way has no listener, so its taps do nothing.
     */
    public ListFragmentDialog() {
    }

    public ListFragmentDialog(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(R.array.echat_video_options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (itemClickListener != null) {
                            itemClickListener.onClick(which);
                        }
                    }
                })
                .create();
    }
}
