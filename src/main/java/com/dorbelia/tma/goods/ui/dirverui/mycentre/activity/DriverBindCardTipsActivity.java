/*
 * Shows a bank-card binding tutorial image and lets the user copy a fixed web portal address to
 * the clipboard. The back icon closes the screen.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrovio.base.BaseActivity;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;

import butterknife.BindView;
import butterknife.OnClick;

public class DriverBindCardTipsActivity extends BaseActivity {

    @BindView(R.id.img_introduct)
    ImageView img_introduct;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_copy)
    Button btn_copy;
    @Override
    public int getLayoutId() {
        return R.layout.activity_driverbindcard_tips;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        tvTitle.setText("绑定银行卡教程");
        // Loads the tall tutorial drawable at a fixed 750 by 8000 override size rather than the
        // view's measured size.
        Glide.with(this).load(R.drawable.driverbindcard).override(750, 8000).into(img_introduct);
    }

    @OnClick({R.id.iv_back, R.id.btn_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_copy:
                // The copied text is a fixed address, not read from any view.
                copyContentToClipboard("https://portal.example/#/login?redirect=%2Fdrawingboard%2Fhome");
                break;
        }
    }
    //复制到剪切板
    public void copyContentToClipboard(String content){

        // Puts the text on the system clipboard as a plain-text clip labelled "Label", replacing
        // the current clip, then confirms with a toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        ClipData mClipData = ClipData.newPlainText("Label", content);

        cm.setPrimaryClip(mClipData);
        CommonUtil.showSingleToast("复制到剪切板成功");

    }
}
