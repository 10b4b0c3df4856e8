/*
 * Shows one picture in a zoomable PhotoView, loaded through Glide. The intent's "whichUrl" extra
 * decides how "pic" is read. A value of 1 means a complete address used as given. Any other value,
 * including the default 0 when the extra is absent, means a path appended to the picture host.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.activity;

import android.content.Context;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belrovio.MyApplication;
import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.ApiHostFact;

import uk.co.senab.photoview.PhotoView;

public class PictureSeeActivity extends BaseActivity {

    @BindView(R.id.photoView)
    PhotoView photoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_see;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle("查看大图");

        int whichUrl = getIntent().getIntExtra("whichUrl", 0);
        String pic = getIntent().getStringExtra("pic");
        //1 为完整路径   2 为半拉子路径
        if (whichUrl == 1) {
            Glide.with((Context) mContext)
                    .load(pic)
                    .into(photoView);
        } else {
            // Host and path are concatenated as they are, with no slash inserted between them.
            Glide.with((Context) mContext).load(MyApplication.getAppContext()).
                    load(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + pic)
                    .into(photoView);
        }
    }

    private void queryBankInfo() {

    }
}
