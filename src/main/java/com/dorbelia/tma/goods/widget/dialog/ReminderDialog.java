/*
 * Shows a reminder dialog filling its window, in which tv_agree dismisses it; each create call
 * builds a new dialog with the MyDialog theme and blocks dismissal by outside taps.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;

public class ReminderDialog extends Dialog {


    public ReminderDialog(Context context) {
        super(context);
    }


    public ReminderDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private View layout;
        private boolean flag = true;

        public Builder(Context context) {
            this.context = context;

        }

        public Context getContext() {
            return context;
        }

        public ReminderDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // instantiate the dialog with the custom Theme
            final ReminderDialog dialog = new ReminderDialog(context, R.style.MyDialog);
           layout = inflater.inflate(R.layout.dialog_reminder, null);
            // Both dimensions fill the dialog, unlike the builders that wrap the height.
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));

            layout.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                }
            });
            TextView tv = layout.findViewById(R.id.tv);
                // Overwrites whatever text tv had from the layout at the moment the dialog is
                // built.
                tv.setText("");

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }


    }

}
