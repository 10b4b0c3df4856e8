/*
 * Shows an agreement as HTML in a WebView and, depending on the agmFlag extra, offers one button
 * to start or to end signing. initView reads the agmFlag, brokerId and driverId extras, sets up
 * the WebView and the button, and fetches the agreement for the two ids. The button opens a
 * confirm dialog, and confirming calls faQiQianYue. On success that method posts the request,
 * broadcasts four refresh events over RxBus and closes the screen.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.FaQiQianYueRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.XieYiSeeRequest;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Subscriber;

//经纪人===>协议
public class JuJianXieYiActivity extends BaseActivity {

    @butterknife.BindView(R.id.wv)
    WebView mWv;
    /**
     * Signing state from the intent. "0" shows the start button and "1" the red end button. Any
     * other value, null included, hides the button, and the click handler relies on the same
     * values.
     */
    private String agmFlag;
    private String driverId;
    private String brokerId;
    @butterknife.BindView(R.id.tv_status)
   TextView  tv_status;
    @Override
    public int getLayoutId() {
        return R.layout.activity_jujianxieyili;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        setTitle("协议管理");
        WebSettings settings = mWv.getSettings();
        // JavaScript and network images are enabled so that scripts and remote images in the
        // returned agreement HTML can run and load.
        settings.setJavaScriptEnabled(true); //设置可以运行JS脚本
        settings.setBlockNetworkImage(false);
        // The mixed-content setter exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);}
        agmFlag = getIntent().getStringExtra("agmFlag");
        brokerId = getIntent().getStringExtra("brokerId");
        driverId = getIntent().getStringExtra("driverId");

        if("0".equals(agmFlag)){
            tv_status.setText("发起签约");
        }else if ("1".equals(agmFlag)){
            tv_status.setText("解除签约");
            tv_status.setBackgroundResource(R.color.red_f0);
        }else{
            tv_status.setVisibility(View.GONE);
        }

        // Missing ids are sent as "0" rather than null. For example, an intent without driverId
        // requests the agreement with driverId "0", and faQiQianYue later sends that same
        // defaulted driverId.
        if(TextUtils.isEmpty(brokerId)){
            brokerId = "0";
        }
        if(TextUtils.isEmpty(driverId)){
            driverId = "0";
        }
        // The raw response body is taken as a complete HTML page, not parsed into a bean.
        ApiRef.getDefault().xieYiPic(CommonUtil.getRequestBody(new XieYiSeeRequest(brokerId,driverId)))
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CommonUtil.showSingleToast("协议加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseBody s) {
                        try {
                            // string() reads the whole body at once. If reading fails, the
                            // exception is only printed and the WebView stays empty.
                            String body = s.string();

                            // The page is rendered straight from the string as UTF-8 HTML, with no
                            // base URL.
                            mWv.loadDataWithBaseURL(null, body, "text/html",  "utf-8",null);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });


        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BasicDialog dialog = new BasicDialog(mContext);
                // The screen's flag codes differ from the request codes: flag "0" sends status "2"
                // (start) and flag "1" sends "3" (end). With any other flag the button is hidden,
                // so no listener is set.
                if("0".equals(agmFlag)){

                    dialog.setMyContent("是否确认发起邀请");
                    dialog.setListener(new BasicDialog.ClickListener() {
                        @Override
                        public void agreeClick() {
                            faQiQianYue("2");
                        }
                    });
                }else if ("1".equals(agmFlag)){
                    dialog.setMyContent("是否确认发起解除");
                    dialog.setListener(new BasicDialog.ClickListener() {
                        @Override
                        public void agreeClick() {
                            faQiQianYue("3");
                        }
                    });
                }

                dialog.hideTitle();
                dialog.show();

            }
        });


    }

    private void initCallback() {

    }

    /**
     *发起或解除签约
     */
    private void faQiQianYue(final  String status) {
        // Only the status code and driverId go into this request; brokerId is used only to load
        // the agreement.
        FaQiQianYueRequest request = new FaQiQianYueRequest();
        request.setAgmFlag(status);
        request.setDriverId(driverId);

        ApiRef.getDefault().faQiQianYue(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {

                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        // The toast is chosen by the status code passed in, "2" for starting and
                        // "3" for ending.
                        if("2".equals(status)){
                            CommonUtil.showSingleToast("发起签约成功！");
                        }

                        if("3".equals(status)){
                            CommonUtil.showSingleToast("解除签约成功！");
                        }

                        // Posts a refresh event under each of four keys so that every subscriber
                        // to them reloads, then closes this screen.
                        RxBus.getInstance().post("J_REFRESH_XIEYI_WEIQIANYUE",null);
                        RxBus.getInstance().post("J_REFRESH_XIEYI_DAIQUEREN",null);
                        RxBus.getInstance().post("J_REFRESH_XIEYI_YIQIANYUE",null);
                        RxBus.getInstance().post("J_REFRESH_XIEYI_YIJIECHU",null);
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

}
