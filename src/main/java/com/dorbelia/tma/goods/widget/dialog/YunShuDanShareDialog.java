package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.agent.requestbean.GaiJiaMingXiBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;

/**
 * Share sheet with the QR code of a transport order (运输单) and the broker's profit sharing; see
 * OrderShareSheet. setData must be called before create().
 */
public class YunShuDanShareDialog extends Dialog {

    public YunShuDanShareDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        final Context context;
        private JYunShuDanContent bean;
        private int fangshi;
        private String num;
        private String jiacha;
        private GaiJiaMingXiBean gaiJiaMingXiBean;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * fangshi 1 to 3 is the sharing mode with its amount or ratio (num) and price difference
         * (jiacha); 4 only shows the order's code.
         */
        public Builder setData(JYunShuDanContent bean, int fangshi, String num, String jiacha) {
            this.bean = bean;
            this.fangshi = fangshi;
            this.num = num;
            this.jiacha = jiacha;
            return this;
        }

        /**
         * Offers "修改分润", which posts YSD_XIUGAIJIAGE with this bean.
         */
        public Builder setData(GaiJiaMingXiBean gaiJiaMingXiBean) {
            this.gaiJiaMingXiBean = gaiJiaMingXiBean;
            return this;
        }

        public YunShuDanShareDialog create() {
            return fill(new YunShuDanShareDialog(context, R.style.Dialog), false);
        }

        <D extends Dialog> D fill(D dialog, boolean transit) {
            OrderShareSheet.fill(dialog, bean, fangshi, num, jiacha, gaiJiaMingXiBean, transit);
            return dialog;
        }
    }
}
