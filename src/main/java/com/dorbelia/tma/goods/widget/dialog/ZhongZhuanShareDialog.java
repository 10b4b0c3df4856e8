package com.dorbelia.tma.goods.widget.dialog;

import android.content.Context;

import com.dorbelia.tma.goods.R;

/**
 * Share sheet with the QR code of a transit order (中转单) and the broker's profit sharing; see
 * OrderShareSheet. setData must be called before create().
 */
public class ZhongZhuanShareDialog extends YunShuDanShareDialog {

    public ZhongZhuanShareDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends YunShuDanShareDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public ZhongZhuanShareDialog create() {
            return fill(new ZhongZhuanShareDialog(context, R.style.Dialog), true);
        }
    }
}
