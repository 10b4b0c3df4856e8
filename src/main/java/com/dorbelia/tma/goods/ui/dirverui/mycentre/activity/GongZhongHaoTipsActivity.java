/*
 * Shows a fixed tutorial screen: it sets the title, loads a bundled drawable into the image view
 * with Glide, and closes when the back icon is tapped.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;

import butterknife.BindView;
import butterknife.OnClick;

public class GongZhongHaoTipsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.img_introduct)
    ImageView img_introduct;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gongzhonghao_tips;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("绑定示例物流账号教程");

        // override asks Glide for a fixed 750 by 8000 pixel target instead of the view's measured
        // size.
        Glide.with(this)
                .load(R.drawable.gongzhonghao_renlian)
                .override(750,8000)
                .into(img_introduct);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
