/*
 * Loads an agreement HTML page from the server into a WebView and lets the user sign or refuse it.
 * The "flag" extra picks the layout: "1" shows the signing area, the agreement row and its
 * checkbox, while any other value shows only a view that closes the screen. Signing requires the
 * checkbox, which starts checked. Both signing and refusing ask for confirmation in a dialog, send
 * brokerId from the intent, and on a response post "MY_BANCK_CRADS_CALLBACK" on RxBus and close.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.responsebean.WeiTuoXieYiSeeResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.WeiTuoXieYiQianYueRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.WeiTuoXieYiSeeRequest;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;

import butterknife.BindView;
import butterknife.OnClick;

//代收协议
public class DaiShouXieYiActivity extends BaseActivity {

    @BindView(R.id.mWv)
    WebView mWv;
    @BindView(R.id.tv_no_qianyue)
    View tv_no_qianyue;
    @BindView(R.id.ll_qianyue)
    View ll_qianyue;
    @BindView(R.id.ll_xieyi)
    View ll_xieyi;
    @BindView(R.id.iv_xieyi_check)
    ImageView iv_xieyi_check;
    /**
     * Starts true, so the agreement counts as accepted until the user unchecks it. checkXieYi
     * toggles it and only agree reads it.
     */
    private boolean flag_check_xieyi = true;//委托协议确认
    /**
     * Comes from the intent and is sent in both the sign and refuse requests; it is null if the
     * extra is missing.
     */
    private String brokerId;
    /**
     * Only "1" enables the signing views.
     */
    private String flag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_daishouxieyi;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle("查看协议");
        // These settings are applied before the HTML is loaded.
        WebSettings webSettings = mWv.getSettings();
        //设置是否允许使用javascript脚本，默认为false，就是不允许使用
        webSettings.setJavaScriptEnabled(true);
        //设置当前是否允许访问网络图片内容，由于有些网页会有显示网络图片的内容而程序员默认的是关闭状态所以要打开
        webSettings.setBlockNetworkImage(false);
        //5.0以上允许https混合模式（https嵌套http）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets http resources load inside an https page; the API exists only from Lollipop on,
            // hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        brokerId = getIntent().getStringExtra("brokerId");
        flag = getIntent().getStringExtra("flag");
        if ("1".equals(flag)) {
            tv_no_qianyue.setVisibility(View.GONE);
            ll_qianyue.setVisibility(View.VISIBLE);
            ll_xieyi.setVisibility(View.VISIBLE);
        } else {
            tv_no_qianyue.setVisibility(View.VISIBLE);
            ll_qianyue.setVisibility(View.GONE);
            ll_xieyi.setVisibility(View.GONE);
        }
        // The page request is sent with a null argument rather than brokerId, and io_main delivers
        // the response on the main thread so the WebView can be touched.
        ApiRef.getDefault()
                .daiShouXieYi_html(CommonUtil.getRequestBody(
                        new WeiTuoXieYiSeeRequest(null)))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<WeiTuoXieYiSeeResponse>(mContext) {
                    @Override
                    public void _onNext(WeiTuoXieYiSeeResponse response) {
                        // A null response or empty data leaves the WebView blank.
                        if (response != null && !TextUtils.isEmpty(response.getData())) {
                            // The HTML string is rendered as text/html in UTF-8 with no base URL.
                            mWv.loadDataWithBaseURL(null, response.getData(), "text/html", "utf-8", null);
                        }
                    }
                });
    }

    @OnClick({R.id.tv_no_qianyue, R.id.iv_xieyi_check, R.id.tv_reject, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_qianyue:
                finish();
                break;
            case R.id.iv_xieyi_check:
                checkXieYi();
                break;
            case R.id.tv_reject:
                reject();
                break;
            case R.id.tv_agree:
                agree();
                break;
        }
    }

    /**
     * Flips the flag and swaps the icon together, so the image always matches the state that agree
     * checks.
     */
    private void checkXieYi() {
        if (flag_check_xieyi) {
            flag_check_xieyi = false;
            iv_xieyi_check.setImageResource(R.drawable.ysd_uncheck);
        } else {
            iv_xieyi_check.setImageResource(R.drawable.ysd_check);
            flag_check_xieyi = true;
        }
    }

    private void agree() {
        // Unchecked blocks signing before any dialog appears.
        if (!flag_check_xieyi) {
            CommonUtil.showSingleToast("请先同意委托代收协议");
            return;
        }
        BasicDialog dialog = new BasicDialog(mContext);
        dialog.setMyContent("您确定要签约此委托代收协议吗？");
        // The sign request is sent only from agreeClick, so dismissing the dialog sends nothing.
        dialog.setListener(new BasicDialog.ClickListener() {
            @Override
            public void agreeClick() {
                ApiRef.getDefault()
                        .daiShouXieYi_agree(CommonUtil.getRequestBody(
                                new WeiTuoXieYiQianYueRequest(brokerId)))
                        .compose(RxSchedulers.io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean body) {
                                // Posts the event for other screens to refresh, then closes.
                                CommonUtil.showSingleToast("签约成功");
                                RxBus.getInstance().post("MY_BANCK_CRADS_CALLBACK", "");
                                finish();
                            }
                        });
            }
        });
        dialog.hideTitle();
        dialog.show();
    }

    /**
     * Refusing does not depend on the checkbox state.
     */
    private void reject() {
        BasicDialog dialog = new BasicDialog(mContext);
        dialog.setMyContent("您确定要拒签此委托代收协议吗？");
        dialog.setListener(new BasicDialog.ClickListener() {
            @Override
            public void agreeClick() {
                // Uses the same request body as signing and differs only in the endpoint called.
                ApiRef.getDefault()
                        .daiShouXieYi_reject(CommonUtil.getRequestBody(
                                new WeiTuoXieYiQianYueRequest(brokerId)))
                        .compose(RxSchedulers.io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean body) {
                                CommonUtil.showSingleToast("拒绝签约成功");
                                RxBus.getInstance().post("MY_BANCK_CRADS_CALLBACK", "");
                                finish();
                            }
                        });
            }
        });
        dialog.hideTitle();
        dialog.show();
    }
}
