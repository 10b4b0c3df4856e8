/*
 * Builder gathers the optional freight text, the item listener and the negative-button listener,
 * and create builds the dialog with the Dialog style and hands it to SelectSheet.fill with three
 * labels and the codes "0", "1" and "2". The item callback maps a picked code back to the matching
 * listener method. create does not read j_or_d or mStatus, so their setters do not change the
 * sheet.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.dorbelia.tma.goods.R;

/**
 * Bottom sheet that lets the user pick the map app to navigate with: Amap (高德), Baidu or
 * Tencent. A non-empty freight text (setYunFei) is shown as the sheet's title. j_or_d and the
 * status are kept as given; every caller passes 0 and "".
 */
public class AllMapDialog extends Dialog {

    public AllMapDialog(Context context, int theme) {
        super(context, theme);
    }

    public interface MyItemClickListener {
        void gaoDeClick();

        void baiDuClick();

        void tengXunClick();
    }

    public static class Builder {
        private Context context;
        private int j_or_d;
        private String mStatus;
        private String yunFei;
        private MyItemClickListener listener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setJ_or_d(int j_or_d) {
            this.j_or_d = j_or_d;
            return this;
        }

        public Builder setmStatus(String mStatus) {
            this.mStatus = mStatus;
            return this;
        }

        public Builder setYunFei(String yunFei) {
            this.yunFei = yunFei;
            return this;
        }

        public Builder setListener(MyItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public AllMapDialog create() {
            final AllMapDialog dialog = new AllMapDialog(context, R.style.Dialog);
            // A freight of "350" gives the title "运费：350元"; null or empty falls back to "选择导航地图".
            String title = TextUtils.isEmpty(yunFei) ? "选择导航地图" : "运费：" + yunFei + "元";
            SelectSheet.fill(dialog, title, new String[]{"高德地图", "百度地图", "腾讯地图"}, new String[]{"0", "1", "2"},
                    new SelectSheet.OnItem() {
                        @Override
                        public void onItem(String label, String code) {
                            // listener is read when an item is picked, so one set after create is
                            // still used, while the negative-button listener is captured at create
                            // time.
                            if (listener == null) {
                                return;
                            }
                            if ("0".equals(code)) {
                                listener.gaoDeClick();
                            } else if ("1".equals(code)) {
                                listener.baiDuClick();
                            } else {
                                listener.tengXunClick();
                            }
                        }
                    }, negativeButtonClickListener);
            return dialog;
        }
    }
}
