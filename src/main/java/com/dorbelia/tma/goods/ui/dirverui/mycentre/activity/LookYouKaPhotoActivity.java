/*
 * Displays a single image whose path arrives in the launching intent under INTENT_EXTRA_PATH, on a
 * screen titled as a voucher view.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belrovio.MyApplication;
import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;

import butterknife.BindView;

public class LookYouKaPhotoActivity extends BaseActivity {

    /**
     * Intent key that callers must use for the image path.
     */
    public static String INTENT_EXTRA_PATH = "path";


    @BindView(R.id.iv)
    ImageView iv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_photo;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("凭证");
        String path = getIntent().getStringExtra(INTENT_EXTRA_PATH);
        // The memory cache is skipped and disk caching is off, so each opening loads the image
        // from the path again instead of showing a stored copy.
        Glide.with(MyApplication.getAppContext())
                .load(path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iv);
    }
}
