/*
 * Shows the detail of one transport order identified by the "transId" intent extra. initView reads
 * the extras, registers a finish listener on the event bus, wires the dispatch button and starts
 * the detail query; on success the first content item is stored in mBean and initData fills the
 * views from it. The dispatch button and both call handlers read mBean, so they depend on the
 * query having completed. Dispatch goes to one of two screens depending on the order's
 * rob-delivery flag, and a bus event closes this screen.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransportDetailRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportDetailResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

public class DBTransportDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.good_type_name)
    TextView good_type_name;
    @BindView(R.id.linear_remark)
    LinearLayout linearRemark;
    @BindView(R.id.tv_bill_sender)
    TextView tvBillSender;
    @BindView(R.id.tv_loading_place_tips)
    TextView tvLoadingPlaceTips;
    @BindView(R.id.tv_start_plate)
    TextView tvStartPlate;
    @BindView(R.id.tv_destination_tips)
    TextView tvDestinationTips;
    @BindView(R.id.tv_end_plate)
    TextView tvEndPlate;
    @BindView(R.id.iv_driver_phone)
    ImageView ivDriverPhone;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_truck_num)
    TextView tvTruckNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_qty)
    TextView tvQty;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    /**
     * Order id sent in the detail request; read once from the intent in initView.
     */
    private String transId;
    private int from;
    @BindView(R.id.tv_weigth)
    TextView tv_weigth;

    @BindView(R.id.ll_driver_info)
    View ll_driver_info;

    @BindView(R.id.tv_diaodu)
    View tv_diaodu;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_baojia)
    TextView tv_baojia;

    /**
     * Order detail taken from the first item of the query response; null until the query succeeds,
     * and every display and click path dereferences it.
     */
    private JYunShuDanContent mBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_j_dispatch_transport_detail_db;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("运输单详情");
        transId = getIntent().getStringExtra("transId");
        from = getIntent().getIntExtra("from", 0);
        // The finish listener is registered before the query starts, so a dispatch-success event
        // that arrives at any point after setup closes this screen.
        initCallBack();

        tv_diaodu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rob-delivery flag of exactly "1" routes to the quantity dispatch screen with a
                // one-element list; any other value, including null, routes to the single-order
                // dispatch screen.
                if ("1".equals(mBean.getRobDeliveryFlag())) diaoDuCw();
                else diaoDu();

            }
        });

        query();

    }

    private void query() {
        ApiRef.getDefault().transportDetail_j(CommonUtil.getRequestBody(new TransportDetailRequest(transId)))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<TransportDetailResponse>(mContext) {
                    @Override
                    protected void _onNext(TransportDetailResponse response) {
                        // Only the first item of the content list is used; an empty list makes
                        // get(0) throw.
                        mBean = response.getContentData().getContent().get(0);
                        // the views can only be filled once the detail has arrived
                        initData();
                    }
                });
    }

    /**
     * Passes a one-element list under "list", the same shape
     * AllTransitPresenter.getDiaoduDataLiang sends, but without the "mConfig" extra and without
     * the weight or status checks.
     */
    private void diaoDuCw() {
        List<JYunShuDanContent> list = new ArrayList<>();
        list.add(mBean);
        Intent intent = new Intent(mContext, TransportDiaoDuLiangActivity.class);
        intent.putExtra("list", ((Serializable) list));
        mContext.startActivity(intent);
    }
    /**
     * Passes the bean alone under "mBean"; no broker configuration is fetched on this path.
     */
    private void diaoDu() {
        Intent intent = new Intent(mContext, TransportDiaoDuActivity.class);
        intent.putExtra("mBean", mBean);
        mContext.startActivity(intent);
    }

    private void initCallBack() {
        // The event name is a shared string; any sender posting it on the RxManager bus closes
        // this screen, and the payload string is ignored.
        mRxManager.on("DIANDUSUCCESS_FINISH_TRANSPORTDETAIL", new Action1<String>() {
            @Override
            public void call(String s) {
                finish();
            }
        });
    }

    private void initData() {

        // Concatenating with "" turns the value into text, so a null value is shown as the word
        // "null".
        tv_baojia.setText(mBean.getSum()+"");

        if (!TextUtils.isEmpty(mBean.getProdDesc())) {
            // The description is wrapped in a full-width opening parenthesis and an ASCII closing
            // one; an empty description leaves the view as laid out.
            good_type_name.setText("（" + mBean.getProdDesc() + ")");
        }

        tvStartPlate.setText(mBean.getStartPlate());
        tvEndPlate.setText(mBean.getEndPlate());
        tvPrice.setText(mBean.getPrice() + "");//单价
        tvQty.setText(mBean.getDeliveryWeight() + "");//数量
        tvAmount.setText(mBean.getSum() + "");
        if (TextUtils.isEmpty(mBean.getPublishRemark())) {
            linearRemark.setVisibility(View.GONE);

        }else {
            linearRemark.setVisibility(View.VISIBLE);
            tv_remark.setText(mBean.getPublishRemark());
        }

        // Mobile number and contact name are joined with no separator between them.
        tvBillSender.setText(mBean.getContactMobile() + mBean.getContactPerson());

        // An empty weight shows "--"; otherwise the raw string gets the tonne suffix, e.g. "12.5"
        // becomes "12.5吨".
        if (TextUtils.isEmpty(mBean.getDeliveryWeight())) {
            tv_weigth.setText("--");
        } else {
            tv_weigth.setText(mBean.getDeliveryWeight() + "吨");
        }

        // The dispatch button is shown only for status "10" or "20", which also hides the driver
        // section; for any other status the button is hidden and the driver section keeps its
        // layout visibility.
        if ("10".equals(mBean.getValStatus()) || "20".equals(mBean.getValStatus())) {
            ll_driver_info.setVisibility(View.GONE);
            tv_diaodu.setVisibility(View.VISIBLE);
        } else {
            tv_diaodu.setVisibility(View.GONE);
        }


        // Only the first driver/vehicle entry is shown, and only when the list is non-empty;
        // otherwise the driver and plate views keep their layout text.
        if (mBean.getDriverAndVehicleInfoList() != null && !mBean.getDriverAndVehicleInfoList().isEmpty()) {
            tvDriver.setText(mBean.getDriverAndVehicleInfoList().get(0).getDriverName() + "");
            tvTruckNum.setText(mBean.getDriverAndVehicleInfoList().get(0).getVehicleNum() + "");//司机车牌号
        }
    }

    @OnClick({R.id.iv_driver_phone, R.id.tv_bill_sender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bill_sender:
                call(mBean.getContactMobile());
                break;
            case R.id.iv_driver_phone:
                // Requires a non-null, non-empty driver list, because the first entry's phone is
                // read without a check.
                call(mBean.getDriverAndVehicleInfoList().get(0).getPhone());
                break;
        }
    }

    /**
     * A null or empty number stops with a toast; otherwise a confirm dialog opens, and confirming
     * opens the dialer via ACTION_DIAL, which prefills the number without placing the call.
     */
    private void call(String phone) {
        if (TextUtils.isEmpty(phone)) {
            CommonUtil.showSingleToast("抱歉，暂无联系方式");
            return;
        }
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确定拨打电话吗？");
        // Confirm sits in the negative button slot and cancel in the positive slot, the same
        // arrangement getDialog uses.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // phone can be read inside the listener because it is effectively final.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                mContext.startActivity(intent);


            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Same dialog as AllTransitPresenter.getDialog: cancel dismisses, the other button starts the
     * given intent and then dismisses.
     */
    public void getDialog(String msg, final Intent intent) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent(msg);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mContext.startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
