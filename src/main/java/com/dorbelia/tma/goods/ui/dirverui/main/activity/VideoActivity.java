/*
 * Plays a tutorial video in a WebView, asking first when the device is not on Wi-Fi. On Wi-Fi it
 * shows a toast and loads the video at once; otherwise a dialog lets the user load it or close the
 * screen.
 */
package com.dorbelia.tma.goods.ui.dirverui.main.activity;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.belrovio.base.BaseActivity;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.NetWorkUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import butterknife.BindView;

public class VideoActivity extends BaseActivity {

    /**
     * Bound by ButterKnife from the layout; it must be bound before initView loads a URL.
     */
    @BindView(R.id.wb)
    WebView wb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("教程视频");
        boolean type = NetWorkUtils.isWifiConnected(mContext);
        // Off Wi-Fi, loading waits for the user's choice in the dialog.
        if (!type) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
            builder.setContent("您当前非wifi环境，确认消耗流量观看？");
            // The confirm label sits on the negative slot and loads the video; the cancel label on
            // the positive slot dismisses and closes the activity.
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //加载指定链接
                    wb.getSettings();
                    wb.loadUrl("http://pic.video-host.example/video/ddc14ae47ac5bb70476766c2f482ddcd.mp4");
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.create().show();
        } else {
            CommonUtil.showSingleToast(mContext, "您当前是wifi环境，请放心浏览");
            setTitle("教程视频");
            //加载指定链接
            wb.getSettings();
            wb.loadUrl("http://pic.video-host.example/video/ddc14ae47ac5bb70476766c2f482ddcd.mp4");
        }
    }
}
