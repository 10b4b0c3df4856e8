package com.dorbelia.tma.goods.ui.dirverui.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.MainActivity;
import com.dorbelia.tma.goods.utils.LiveChannelUtil;

import butterknife.BindView;
import butterknife.OnClick;

import rx.functions.Action1;

/**
 * Mandatory real-name liveness check. LoginEngine opens it instead of MainActivity when
 * LiveChannelUtil.liveChannelShow says the driver must pass a liveness check first; the prompt
 * comes as the extra "channelContent". 去认证 starts the channel choice; when the driver comes back
 * (or the Fujian flow reports FUJIAN_LIVE_FINISH) the check is asked again and, once it is no
 * longer required, MainActivity opens.
 */
public class ContraintLiveActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contraint_live;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("实名认证");
        String content = getIntent().getStringExtra("channelContent");
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        mRxManager.on("FUJIAN_LIVE_FINISH", new Action1<Object>() {
            @Override
            public void call(Object o) {
                checkLive();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        checkLive();
    }

    private void checkLive() {
        LiveChannelUtil.getInstance(mContext).liveChannelShow(new LiveChannelUtil.ChannelShowCallBack() {
            @Override
            public void ChannelShowResult(boolean ifShow, String content) {
                if (ifShow) {
                    if (!TextUtils.isEmpty(content)) {
                        tvContent.setText(content);
                    }
                } else {
                    startActivity(new Intent(mContext, MainActivity.class));
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        LiveChannelUtil.getInstance(mContext).liveChannelChoice("");
    }
}
