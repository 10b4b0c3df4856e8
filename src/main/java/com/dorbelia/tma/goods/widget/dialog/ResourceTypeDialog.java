/*
 * Builds a bottom sheet of four resource-type options plus a cancel control. Choosing an option
 * reports a label and code through ItemSeletType.itemPosition, then calls the negative-button
 * listener with BUTTON_NEGATIVE. The dialog never dismisses itself, so closing it is left to that
 * listener. setNegativeButton must come before create for cancel to be wired, and setSeletType
 * must come before any option is tapped.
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

public class ResourceTypeDialog extends Dialog {

    public ResourceTypeDialog(Context context) {
        super(context);
    }

    public ResourceTypeDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private View layout;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private String content;
        /**
         * Read only when an option is tapped. If it is still null then, the tap throws
         * NullPointerException.
         */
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

        public ResourceTypeDialog.Builder setNegativeButton(
                android.content.DialogInterface.OnClickListener listener) {
            negativeButtonClickListener = listener;
            return this;
        }



        public ResourceTypeDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final ResourceTypeDialog dialog = new ResourceTypeDialog(context, R.style.Dialog);

            layout = inflater.inflate(R.layout.dialog_resource_type, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            /*设置window布局*/
            Window window = dialog.getWindow();
            // Anchored to the bottom edge at full screen width, with the height wrapping the
            // content and FreightAnimation for enter and exit.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.FreightAnimation);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // Cancel is wired only if the listener was set before create; otherwise nothing is
            // attached to tv_cancel here.
            if (negativeButtonClickListener != null) {
                layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }

            TextView tv_type_0 = layout.findViewById(R.id.tv_type_0);
            // Option handlers call both callbacks without null checks, so a missing selection
            // callback or negative listener throws NullPointerException on tap.
            tv_type_0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSeletType.itemPosition("全部","");
                    negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            TextView tv_type_1 = layout.findViewById(R.id.tv_type_1);
            tv_type_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSeletType.itemPosition("销售","1");
                    negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            TextView tv_type_2 = layout.findViewById(R.id.tv_type_2);
            tv_type_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSeletType.itemPosition("采购","2");
                    negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            TextView tv_type_3 = layout.findViewById(R.id.tv_type_3);
            tv_type_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In view order the codes are "", "1", "2" and "4"; this fourth option sends
                    // "4", not "3".
                    mSeletType.itemPosition("平台","4");
                    negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });

            dialog.setContentView(layout);
            return dialog;
        }


    }


    public interface ItemSeletType {
        void itemPosition(String label,String code);
    }
}
