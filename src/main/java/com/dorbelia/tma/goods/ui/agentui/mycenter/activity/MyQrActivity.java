package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.constant.SPConstant;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.ApiHostFact;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的二维码: the broker's code for drivers to scan. "type" "qianyue" is the signing code (a
 * driver scans it to sign with the broker); otherwise it is the broker's share code carrying the
 * profit sharing ("fangshi" 1 定额 / 2 定率 / 3 定额+价差, "num" and "num2"). The code's content
 * is shown and can be copied.
 */
public class MyQrActivity extends BaseActivity {

    @BindView(R.id.tv_qr_title)
    TextView tvQrTitle;
    @BindView(R.id.tv_qr_content)
    TextView tvQrContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qr;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        String type = getIntent().getStringExtra("type");
        String brokerId = (String) SPUtils.get(SPConstant.USER_ID, "");
        String base = ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE);
        if ("qianyue".equals(type)) {
            setTitle("签约二维码");
            tvQrTitle.setText("司机扫码与我签约");
            tvQrContent.setText(base + "qr/sign?brokerId=" + brokerId);
        } else {
            setTitle("我的二维码");
            int fangshi = getIntent().getIntExtra("fangshi", 1);
            String num = getIntent().getStringExtra("num");
            String num2 = getIntent().getStringExtra("num2");
            tvQrTitle.setText(fangshi == 2 ? "定率分润：" + num + "%" : fangshi == 3 ? "定额+价差：" + num + "元 / " + num2 + "元" : "定额分润：" + num + "元");
            tvQrContent.setText(base + "qr/broker?brokerId=" + brokerId + "&brokerTollType=" + fangshi
                    + "&num=" + (num == null ? "" : num) + "&num2=" + (num2 == null ? "" : num2));
        }
    }

    @OnClick(R.id.tv_copy)
    public void onViewClicked(View view) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("qr", tvQrContent.getText()));
        CommonUtil.showSingleToast("已复制");
    }
}
