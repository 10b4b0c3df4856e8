/*
 * Shows one fuel station's details, fetched by the "stationId" intent extra, and lets the user
 * pick a product type from a bottom popup. Refuel is then routed to one of three payment screens
 * by the station's pay type. initView starts the request, and its callback stores the whole
 * response in stationInfoResponse before initData fills the views; onClick ignores every click
 * until that field is set. productTypeInfoListBean holds the chosen product: initData seeds it
 * with the entry whose default status is "1", the popup replaces it, and it is passed to the next
 * screen. The phone and navigation icons lead to a dial confirmation and a map-app chooser.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.OilRxSubscriber;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.api.OilApi;
import com.dorbelia.tma.goods.bean.ref.requestbean.StationInfoRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.IsSetPayPassword;
import com.dorbelia.tma.goods.bean.ref.responsebean.StationInfoResponse;
import com.dorbelia.tma.goods.widget.dialog.AllMapDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;
import com.dorbelia.tma.goods.widget.flowfilter.FilterBean;
import com.dorbelia.tma.goods.widget.flowfilter.LabelGridLayout;

import java.util.ArrayList;
import java.util.List;

public class JiaYouDetailActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView iv_logo;//logo
    @BindView(R.id.tv_jiayou_name)
    TextView tv_jiayou_name;//名字
    @BindView(R.id.tv_jiayou_address)
    TextView tv_jiayou_address;//地址
    @BindView(R.id.tv_open_time)
    TextView tv_open_time;//营业时间
    @BindView(R.id.tv_brand)
    TextView tv_brand;//品牌
    @BindView(R.id.iv_navigation)
    ImageView iv_navigation;//导航
    @BindView(R.id.tv_distance)
    TextView tv_distance;//距离
    @BindView(R.id.tv_price1)
    TextView tv_price1;//价格1
    @BindView(R.id.tv_price2)
    TextView tv_price2;//价格2
    @BindView(R.id.tv_price3)
    TextView tv_price3;//价格3
    @BindView(R.id.tv_choose_type)
    TextView tv_choose_type;//选择类型
    @BindView(R.id.iv_call)
    ImageView iv_call;//拨打电话
    @BindView(R.id.bt_jiyaou)
    Button bt_jiyaou;//去加油

    /**
     * Station id read from the "stationId" intent extra and sent as the only field of the info
     * request.
     */
    private String stationId;
    private String productTypeId;
    /**
     * Product the user will buy: null until an entry with default status "1" is found or a popup
     * choice matches by name. Only the pay type 2 branch checks it for null.
     */
    private StationInfoResponse.DataBean.ProductTypeInfoListBean productTypeInfoListBean;
    /**
     * Last response from findStationInfo; it stays null until the request succeeds, and onClick
     * uses that to block every click.
     */
    private StationInfoResponse stationInfoResponse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiayou_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("加油站详情");

        stationId = getIntent().getStringExtra("stationId");
        // io_main runs the request off the main thread and delivers the result on it, so _onNext
        // may touch views directly. stationInfoResponse must be assigned before initData, because
        // initData's product loop reads the field rather than its parameter.
        OilApi.getDefault().findStationInfo(CommonUtil.getRequestBody(new StationInfoRequest(stationId)))
                .compose(RxSchedulers.io_main())
                .subscribe(new OilRxSubscriber<StationInfoResponse>(mContext) {
                    @Override
                    protected void _onNext(StationInfoResponse o) {
                        stationInfoResponse = o;
                        initData(o);
                    }
                });
    }

    /**
     * A null distance gives empty text instead of "nullKM". Opening hours are joined as
     * open-close, e.g. 06:00 and 22:00 give "营业时间：06:00-22:00".
     */
    private void initData(StationInfoResponse o) {
        tv_jiayou_name.setText(o.getData().getStationName());
        tv_open_time.setText("营业时间：" + o.getData().getOpenTime() + "-" + o.getData().getCloseTime());
        tv_brand.setText("品牌：" + o.getData().getBrandName());
        tv_distance.setText(o.getData().getDistance() == null ? "" : o.getData().getDistance() + "KM");
        tv_jiayou_address.setText(o.getData().getStationAddress() != null ? o.getData().getStationAddress() : "");
        // Every entry whose default status equals "1" overwrites the selection, so if several are
        // marked the last one wins. If none is marked, the prices stay blank and
        // productTypeInfoListBean stays null.
        for (StationInfoResponse.DataBean.ProductTypeInfoListBean productTypeInfoListBean : stationInfoResponse.getData().getProductTypeInfoList()) {
            if (productTypeInfoListBean.getDefaultStatus().equals("1")) {
                this.productTypeInfoListBean = productTypeInfoListBean;

                tv_price1.setText(productTypeInfoListBean.getUnitPrice());
                tv_price2.setText(productTypeInfoListBean.getOriginalPrice());
                // Only the guide price gets the "¥" prefix here; the unit and original prices are
                // shown as the raw strings.
                tv_price3.setText("¥" + productTypeInfoListBean.getGuidePrice());
                tv_choose_type.setText(productTypeInfoListBean.getProductTypeName());
            }
        }
    }


    /**
     * Shared handler for the four clickable views wired up in the view binding. It returns at once
     * while station data has not arrived, so no branch below needs a null check on
     * stationInfoResponse.
     */
    public void onClick(View view) {
        if (stationInfoResponse == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_choose_type://选择商品
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View views = inflater.inflate(R.layout.layout_jiayouzhan_detail_select1, null);
                // 创建PopupWindow实例  
                final PopupWindow popWindow = new PopupWindow(views, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                //背景变暗
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Dims the activity window to 70% opacity while the popup is open. The dismiss
                // listener below resets alpha to 1, so any way of closing the popup restores it.
                lp.alpha = 0.7f;
                getWindow().setAttributes(lp);

                // A focusable popup with a non-null background is closed by a touch outside it or
                // by the back key.
                popWindow.setFocusable(true);
                popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // 设置动画效果
                popWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
                // One filter group titled "全部" holds one label per product type, in response
                // order. The names are the only link back to the products, so two products with
                // the same name cannot be told apart.
                ArrayList<FilterBean> labelLists = new ArrayList<>();
                List<FilterBean.TableMode> label = new ArrayList<>();
                for (StationInfoResponse.DataBean.ProductTypeInfoListBean productTypeInfoListBean : stationInfoResponse.getData().getProductTypeInfoList()) {
                    label.add(new FilterBean.TableMode(productTypeInfoListBean.getProductTypeName()));
                }
                labelLists.add(new FilterBean(new FilterBean.TableMode("全部"), label));

                LabelGridLayout lglLabel = views.findViewById(R.id.lgl_label);
                // Single-select grid with four columns, so each tap reports exactly one name to
                // the listener.
                lglLabel.setMulEnable(false);
                lglLabel.setLabelBg(R.drawable.flow_popup);
                lglLabel.setGridData(labelLists);
                lglLabel.setColumnCount(4);
                lglLabel.setOnItemClickListener(new LabelGridLayout.MyItemClickListener() {
                    @Override
                    public void onItemClick(String string) {
                        tv_choose_type.setText(string);
                        // Finds the tapped name again in the product list, and every matching
                        // entry overwrites the selection. If nothing matches, the label text
                        // changes but productTypeInfoListBean and the prices keep their earlier
                        // values.
                        for (StationInfoResponse.DataBean.ProductTypeInfoListBean productTypeInfoListBean : stationInfoResponse.getData().getProductTypeInfoList()) {
                            if (productTypeInfoListBean.getProductTypeName().equals(string)) {
                                JiaYouDetailActivity.this.productTypeInfoListBean = productTypeInfoListBean;
                                tv_price1.setText(productTypeInfoListBean.getUnitPrice());
                                tv_price2.setText(productTypeInfoListBean.getOriginalPrice());
                                tv_price3.setText(productTypeInfoListBean.getGuidePrice());
                            }
                        }
                        popWindow.dismiss();
                    }
                });

                //在页面底部显示
                popWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                // Set after showAtLocation, yet it still runs on any later dismiss, whether from a
                // label tap or a touch outside.
                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        System.out.println("popWindow消失");
                        //这里如果不设置页面会变暗
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                break;

            case R.id.iv_call://拨打电话
                // Appending "" turns a null phone into the text "null" rather than passing null to
                // phoneCall.
                phoneCall(stationInfoResponse.getData().getStationPhone() + "");
                break;

            case R.id.iv_navigation://导航
                // The coordinates go out as 0.0, 0.0, so the station address is the only
                // station-specific value handed to the map apps.
                openMapDialog(0.0, 0.0, stationInfoResponse.getData().getStationAddress());
                break;

            case R.id.bt_jiyaou://去加油

                // OIL_USER_ID from shared preferences gates refuelling. An empty or missing value
                // stops here with a toast, before any pay type is checked.
                userId = (String) SPUtils.get("OIL_USER_ID", "");

                if (TextUtils.isEmpty(userId)) {
                    CommonUtil.showSingleToast("您当前没有点卡数!");
                    return;
                }
                // The pay types are tested with separate ifs, not else-if. A value other than 0, 1
                // or 2 makes the button do nothing.
                if (stationInfoResponse.getData().getPayType() == 0) {
                    // Pay type 0 needs the camera. Without that permission, this click only
                    // requests it with code 1 and does not open PaymentActivity.
                    if (!CommonUtil.jurisductionCamera(this)) {//获取相机授权
                        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 1);
                    } else {
                        Intent intent = new Intent(this, PaymentActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

                if (stationInfoResponse.getData().getPayType() == 1) {
                    // Pay type 1 passes the selected product and the full response as extras. The
                    // product may still be null here, because this branch does not check it.
                    Intent intent = new Intent(this, LookYouKaQRcodePhotoActivity.class);
                    intent.putExtra("productTypeInfoListBean", productTypeInfoListBean);
                    intent.putExtra("stationInfoResponse", stationInfoResponse);
                    startActivity(intent);
                    finish();
                }

                if (stationInfoResponse.getData().getPayType() == 2) {//合作品牌油卡
                    // Pay type 2 first asks the server whether a pay password exists. _onError is
                    // empty, so a failed query leaves the screen as it was with no further action.
                    ApiRef.getDefault().queryPyaPassword(
                            CommonUtil.getRequestBody(new BaseRequestBean()))
                            .compose(RxSchedulers.<IsSetPayPassword>io_main())
                            .subscribe(new RxSubscriber<IsSetPayPassword>(mContext, true) {
                                @Override
                                protected void _onNext(IsSetPayPassword isSetPayPassword) {
                                    if (isSetPayPassword.isData()) {//已设置支付密码
                                        // Only this branch checks that a product was chosen.
                                        // Without one it shows a toast instead of opening
                                        // CoBrandedCardActivity.
                                        if (productTypeInfoListBean != null) {
                                            Intent intent1 = new Intent(mContext, CoBrandedCardActivity.class);
                                            intent1.putExtra("productTypeInfoListBean", productTypeInfoListBean);
                                            intent1.putExtra("stationInfoResponse", stationInfoResponse);
                                            startActivity(intent1);
                                            finish();
                                        } else {
                                            CommonUtil.showSingleToast("请选择商品");
                                        }
                                    } else {//未设置支付密码
                                        // The negative button carries the confirm label and opens
                                        // DriverMySettingActivity; the positive button only closes
                                        // the dialog.
                                        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                                        builder.setContent("您暂未设置支付密码，为保证您的账户安全，请前往个人中心设置支付密码!");
                                        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                JiaYouDetailActivity.this.startActivity(DriverMySettingActivity.class);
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
                                }

                                @Override
                                protected void _onError(String message) {

                                }
                            });
                }
                break;
        }
    }

    /**
     * Builds a chooser dialog whose three callbacks pass the same destination to goToGaodeMap,
     * goToBaiduMap or goToTencentMap. The dialog's negative button only dismisses it.
     */
    private void openMapDialog(double daohang_lat, double daohang_lon, String daohang_place) {
        AllMapDialog.Builder builder = new AllMapDialog.Builder(mContext);
        builder.setJ_or_d(0)
                .setmStatus("")
                .setListener(new AllMapDialog.MyItemClickListener() {
                    @Override
                    public void gaoDeClick() {
                        goToGaodeMap(daohang_lat, daohang_lon, daohang_place);
                    }

                    @Override
                    public void baiDuClick() {
                        goToBaiduMap(daohang_lat, daohang_lon, daohang_place);
                    }

                    @Override
                    public void tengXunClick() {
                        goToTencentMap(daohang_lat, daohang_lon, daohang_place);
                    }
                }).setYunFei("");
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 启动高德app进行导航
     */
    private void goToGaodeMap(double lat, double lon, String place) {
        // Builds a navi URI from latitude, longitude and the URL-encoded place name; a null place
        // becomes an empty keyword. The intent is tied to one package, so only that app can
        // receive it.
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append("amap");
        stringBuffer.append("&lat=").append(lat);
        stringBuffer.append("&lon=").append(lon);
        stringBuffer.append("&keywords=" + Uri.encode(place == null ? "" : place));
        stringBuffer.append("&dev=").append(0);
        stringBuffer.append("&style=").append(2);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        mContext.startActivity(intent);
    }

    /**
     * 启动百度app地图进行导航
     */
    private void goToBaiduMap(double lat, double lon, String place) {
        Intent intent = new Intent();
        // The destination is written as latlng:lat,lon|name:place, e.g. 0.0, 0.0 and "A St" give
        // latlng:0.0,0.0|name:A%20St. The URI asks for driving mode and sends this app's package
        // name as src.
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                + lat + "," + lon + "|name:" + Uri.encode(place == null ? "" : place) +      //name
                "&mode=driving&src=" + mContext.getPackageName()));
        mContext.startActivity(intent); // 启动调用
    }

    /**
     * 启动腾讯地图路线导航
     */
    private void goToTencentMap(double lat, double lon, String place) {
        // Route-plan URI carrying tocoord as lat,lon and the encoded destination name. Unlike
        // goToGaodeMap, no package is set, so any app that handles the qqmap scheme may open it.
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=").append(lat).append(",").append(lon)
                .append("&to=" + Uri.encode(place == null ? "" : place))
                .append("&referer=YOUR_TENCENT_MAP_KEY");
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        mContext.startActivity(intent); // 启动调用
    }

    //拨打电话
    private void phoneCall(final String phone) {
        // Without CALL_PHONE it does one of two things: it shows a toast when the system says a
        // rationale should be shown, or otherwise requests the permission with code 1. The confirm
        // dialog appears only once the permission is held.
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //如果没有授予该权限，就去提示用户请求
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, android.Manifest.permission.CALL_PHONE)) {
                CommonUtil.showSingleToast("未获取拨打电话权限！");
            } else {
                //申请授权
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
            }
        } else {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
            builder.setContent("确定拨打电话吗？");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    Intent intentPhone = new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + phone));
                    mContext.startActivity(intentPhone); //启动电话Activity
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
    }
}
