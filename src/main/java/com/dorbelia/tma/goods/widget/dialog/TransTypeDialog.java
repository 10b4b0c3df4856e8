/*
 * Bottom-sheet dialog offering four transport types. Builder.create inflates dialog_trans_type,
 * pins the window to the bottom at full width, and wires the cancel row and the four type rows.
 * Each type row first reports its label and code to the ItemSeletType given through setSeletType.
 * It then calls the listener from setNegativeButton with the dialog and BUTTON_NEGATIVE. The
 * builder never dismisses the dialog itself, so closing is up to that listener, and both setters
 * need to be called before a type row is tapped.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;

public class TransTypeDialog extends Dialog{

    public TransTypeDialog(Context context) {
        super(context);
    }

    public TransTypeDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * label is the text shown. code is the code sent: "" for 全部, and "0", "1" or "2" for the
     * three types.
     */
    public interface ItemSeletType {
        void itemPosition(String label, String code);
    }

    /**
     * The type-row listeners read mSeletType and negativeButtonClickListener through the builder
     * when tapped, so a setter called after create() but before a tap still takes effect for those
     * rows.
     */
    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private View layout;
        private String content;
        private ItemSeletType mSeletType;

        public void setSeletType(ItemSeletType seletType) {
            this.mSeletType = seletType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Context getContext() {
            return context;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNegativeButton(

                DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public TransTypeDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Declared final because the click listeners below pass this dialog to the negative
            // listener.
            final TransTypeDialog dialog = new TransTypeDialog(context, R.style.Dialog);
            layout = inflater.inflate(R.layout.dialog_trans_type, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            // Bottom gravity, MATCH_PARENT width and WRAP_CONTENT height make the dialog span the
            // screen width at the bottom edge, as tall as its rows.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.FreightAnimation);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);


            // The cancel row is wired only if a negative listener was set before create(); the
            // type rows below call the listener without this check.
            if (negativeButtonClickListener != null) {
                layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        negativeButtonClickListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                    }
                });
            }
            TextView tv_type_0= layout.findViewById(R.id.tv_type_0);
            tv_type_0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first row reports the empty code, which the interface documents as the
                    // code for all types.
                    mSeletType.itemPosition("全部","");
                    negativeButtonClickListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                }
            });
            TextView tv_type_1= layout.findViewById(R.id.tv_type_1);
            tv_type_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSeletType.itemPosition("直发","0");
                    negativeButtonClickListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                }
            });
            TextView tv_type_2= layout.findViewById(R.id.tv_type_2);
            tv_type_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSeletType.itemPosition("一程车","1");
                    negativeButtonClickListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                }
            });
            TextView tv_type_3= layout.findViewById(R.id.tv_type_3);
            tv_type_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSeletType.itemPosition("二程车","2");
                    negativeButtonClickListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
