/*
 * Shows a QR image for one delivery. initView sets the title and calls getQrPic, which reads the
 * delivery id from the launching intent, builds a request address on the driver API host, and
 * loads the image into mIvQr with Glide without using either cache. A failed load shows the error
 * drawable and makes the image tappable to run getQrPic again. A successful load replaces that
 * handler with one that does nothing. onClick closes the screen.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.belrovio.MyApplication;
import com.belrovio.base.BaseActivity;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.ApiHostFact;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;

public class QRActivity extends BaseActivity {
    ImageView mIvBack;
    TextView mTvTitle;
    ImageView mIvQr;
    /**
     * Read again from the intent on each getQrPic call, including the calls started by tapping
     * after a failure.
     */
    private String deliveryId;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr;
    }

    @Override
    public void initView() {
        // getQrPic runs right after the title is set, so the image request starts as soon as the
        // view is set up.
        mTvTitle.setText("进厂二维码");
        getQrPic();
    }

    private void getQrPic() {
        // If the intent has no "deliveryId" extra this is null, and the concatenation below
        // appends the text "null" to the address.
        deliveryId = getIntent().getStringExtra("deliveryId");
        try {
            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            HashSet<String> cookies = (HashSet<String>) SPUtils.get("cookie", new HashSet<String>());
            // For deliveryId "42", the address is the DRIVER host followed by
            // "pub/qrCode?deliveryId=42"; the id is appended without encoding.
            String url = ApiHostFact.getHost(ApiHostFact.ApiType.DRIVER) + "pub/qrCode?deliveryId=" + deliveryId;
            // The headers object comes from an empty builder, so the request carries no extra
            // headers.
            GlideUrl glideUrl = new GlideUrl(new URL(url), builder.build());
            // Loading with the application context ties the request to the application's lifetime
            // rather than this activity's. Skipping the memory cache and using no disk cache makes
            // every load, retries included, fetch a fresh image from the server.
            Glide.with(MyApplication.getAppContext())
                    .load(glideUrl)
                    .error(R.drawable.qr_error)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (null != mIvQr) {
                                // tapping the image retries the load
                                mIvQr.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getQrPic();
                                    }
                                });
                            }
                            // Returning false lets Glide go on to show the error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (null != mIvQr) {
                                // Replaces the retry handler, so a tap on a loaded code does
                                // nothing.
                                mIvQr.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                            return false;
                        }
                    })
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(new RequestOptions())
                    .into(mIvQr);
        } catch (MalformedURLException e) {
            // A malformed host ends the method with nothing loaded, no error drawable and no retry
            // handler.
            e.printStackTrace();
        }
    }

    /**
     * Not called anywhere in this class; it closes the screen.
     */
    public void onClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
