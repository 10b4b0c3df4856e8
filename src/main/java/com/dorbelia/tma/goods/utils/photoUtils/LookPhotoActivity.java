package com.dorbelia.tma.goods.utils.photoUtils;

import android.widget.ImageView;

import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;

import butterknife.BindView;

/**
 * Shows one stored picture full screen, from the "path" extra: a path on the picture host or a
 * whole URL.
 */
public class LookPhotoActivity extends BaseActivity {

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_photo;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("查看图片");
        PictureManager.getWebImageToView(getIntent().getStringExtra("path"), ivPhoto);
    }
}
