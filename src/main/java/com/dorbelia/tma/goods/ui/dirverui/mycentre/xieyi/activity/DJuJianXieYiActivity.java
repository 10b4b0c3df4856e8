/*
 * Shows a driver-broker agreement in a WebView and lets the driver sign or end it. initView reads
 * the ids and agmFlag from the intent, labels or hides the status button, and requests the
 * agreement HTML, which is loaded into the WebView. A tap on the button asks for confirmation and
 * sends the signing request. On success it posts D_REFRESH_XIEYI on the RxBus so the list screen
 * reloads, then closes this screen.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.xieyi.activity;

import android.text.TextUtils;
import android.view.View;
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
import com.dorbelia.tma.goods.bean.driver.requestbean.DFaQiQianYueRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.XieYiSeeRequest;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;

import java.io.IOException;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.ResponseBody;
import rx.Subscriber;

/**
 * The text of the driver's agreement with a broker ("company_id", "driverId"; "no" or none asks
 * for the current one), and, by "agmFlag", signing it ("0") or ending it ("1").
 */
public class DJuJianXieYiActivity extends BaseActivity {

    @BindView(R.id.wv)
    WebView mWv;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    private String brokerId;
    private String driverId;
    private String agmFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_d_jujian_xieyi;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("协议详情");
        brokerId = idOrZero(getIntent().getStringExtra("company_id"));
        driverId = idOrZero(getIntent().getStringExtra("driverId"));
        agmFlag = getIntent().getStringExtra("agmFlag");
        // Only flags "0" and "1" give the button a label; any other value, including a missing
        // extra, hides it, so no sign or end action can start.
        if ("0".equals(agmFlag)) {
            tvStatus.setText("签约");
        } else if ("1".equals(agmFlag)) {
            tvStatus.setText("解除签约");
        } else {
            tvStatus.setVisibility(View.GONE);
        }
        ApiRef.getDefault().xieYiPic(CommonUtil.getRequestBody(new XieYiSeeRequest(brokerId, driverId)))
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load hides the action button, so an agreement whose text never
                        // showed cannot be signed or ended here.
                        tvStatus.setVisibility(View.GONE);
                        CommonUtil.showSingleToast("协议加载失败");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // body.string() reads the whole response as text; with a null base
                            // URL, relative links in the HTML resolve against about:blank.
                            mWv.loadDataWithBaseURL(null, body.string(), "text/html", "utf-8", null);
                        } catch (IOException e) {
                            e.printStackTrace();
                            CommonUtil.showSingleToast("协议加载失败");
                        }
                    }
                });
    }

    /**
     * Maps null, "" and "no" to "0" and passes any other id through unchanged, so the request
     * beans get a non-empty id; e.g. "no" becomes "0".
     */
    private static String idOrZero(String id) {
        return TextUtils.isEmpty(id) || "no".equals(id) ? "0" : id;
    }

    @OnClick(R.id.tv_status)
    public void onViewClicked(View view) {
        // Maps the screen's flag to the server's action code: "0" (unsigned) sends "1" to sign,
        // and "1" sends "3" to end, the same codes the list screen uses.
        final String flag = "0".equals(agmFlag) ? "1" : "3";
        BasicDialog dialog = new BasicDialog(mContext);
        dialog.setMyContent("1".equals(flag) ? "是否确认签约" : "是否确认解除签约");
        dialog.setListener(new BasicDialog.ClickListener() {
            @Override
            public void agreeClick() {
                DFaQiQianYueRequest request = new DFaQiQianYueRequest();
                request.setAgmFlag(flag);
                request.setBrokerId(brokerId);
                request.setDriverId(driverId);
                ApiRef.getDefault().faQiQianYue(CommonUtil.getRequestBody(request))
                        .compose(RxSchedulers.<BaseResposeBean>io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean baseResposeBean) {
                                CommonUtil.showSingleToast("1".equals(flag) ? "签约成功！" : "解除签约成功！");
                                // Posted before finish so DXieYiGuanLiActivity, which listens for
                                // this event, reloads its list and tab counts.
                                RxBus.getInstance().post("D_REFRESH_XIEYI", "");
                                finish();
                            }

                            @Override
                            protected void _onError(String message) {
                            }
                        });
            }
        });
        dialog.hideTitle();
        dialog.show();
    }
}
