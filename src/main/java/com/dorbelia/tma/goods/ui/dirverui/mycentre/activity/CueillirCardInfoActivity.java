/*
 * Shows a static tutorial screen. It sets the title, loads a bundled image into the page, and
 * closes the activity when the back icon is tapped.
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

public class CueillirCardInfoActivity extends BaseActivity {


    @BindView(R.id.img_introduct)
    ImageView img_introduct;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Override
    public int getLayoutId() {
        return R.layout.activity_cueillir_card;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        tvTitle.setText("信息收集教程");
        // Glide decodes the drawable at an override size of 750 by 8000 pixels, so the tall image
        // is loaded at that size instead of the view's measured size.
        Glide.with(this).load(R.drawable.cueillircard).override(750,8000).into(img_introduct);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
