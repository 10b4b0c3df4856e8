/*
 * Builds the driver's personal-centre screen: a header with name, phone, plate and status icons, a
 * four-column grid of named function entries, shortcut tiles and a tips banner, all filled from
 * server responses. Each onResume reloads the header through loadDriverInfo, which for audited
 * accounts goes on to checkBlackUser, and reloads the badge counts through initUpdateCount and
 * initMessageCount. Two RxManager events trigger the same reloads. The header response is stored
 * in driverInfoResponse and sets isRenZheng, which most grid entries and tiles check before they
 * open anything. The oil-card tile stores an oil-module user id in SPUtils under OIL_USER_ID, and
 * queryFengKongConsume reads it back before the scan flow.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovio.base.BaseFragment;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.EchatUserInfoBean;
import com.belrovio.util.MyEchatUtils;
import com.belrovio.util.SPUtils;
import com.belrovio.view.guideview.Guide;
import com.belrovio.view.guideview.GuideBuilder;
import com.dorbelia.tma.goods.OilRxSubscriber;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.api.OilApi;
import com.dorbelia.tma.goods.bean.driver.requestbean.MyZzUserDetailRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.DriverHeadInfoResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.MyZzUserDetailResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.QueryriskLinesResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.UnPayTipResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.GetAllRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckBlackUserResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.FlyOrderTipResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GetcountNoReadResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryCardExpireNumResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.UserTipsResponse;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.ShadeComponent;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.newf.CarInfoActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.newf.DriverInfoActivity;
import com.dorbelia.tma.goods.ui.dirverui.MainActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.AutoGrabillActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.ComplainActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.DriverMySettingActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.EvaluateActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.FlyOrderListActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.FrequentlyQuestionActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.GpsFeeInfoActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.IndividualIndustrialActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.JiaYouActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.JiaYouZhanListActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.MessageCentreActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.MessageConfigActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.PartiActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.PaymentActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.PersonalSettingActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.PingAnLoansActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.PoiSeekActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.RevokeActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.TradingRecordActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.UpdateCredentialsActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.VehicleEmissionsActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.WebViewXinCheXiaoShouActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.DMyInfoAdapter;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.MyBankCardsActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.xieyi.activity.DXieYiGuanLiActivity;
import com.dorbelia.tma.goods.utils.LiveChannelUtil;
import com.dorbelia.tma.goods.utils.UpdateUtils;
import com.dorbelia.tma.goods.widget.MixTextImage;
import com.dorbelia.tma.goods.widget.dialog.FengKongConsumeDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

public class MyCentreragment extends BaseFragment {

    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.iv_head_pic)
    ImageView ivHeadPic;

    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Status badge beside the name; loadDriverInfo sets it to one of three drawables, depending on
     * the audit flag and the value status.
     */
    @BindView(R.id.iv_status)
    ImageView iv_status;

    /**
     * Holds the phone from the header response, or "--". ComplainActivity and the oil-card screen
     * take their phone extra from this text, not from the response.
     */
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    /**
     * Shows the vehicle number from the header response, or "--" when the response gives an empty
     * one.
     */
    @BindView(R.id.tv_car_number)
    TextView tv_car_number;
    @BindView(R.id.iv_black_user)
    ImageView iv_black_user;

    /**
     * Driver-info tile. loadDriverInfo sets its status icon, and its blacklist state comes from
     * loadDriverInfo or checkBlackUser; checkBlackUser also clears its timer before each check.
     */
    @BindView(R.id.mti_myinfo)
    MixTextImage mti_myinfo;
    /**
     * Vehicle tile, handled the same way as mti_myinfo, but it reads the vehicle fields of the
     * responses.
     */
    @BindView(R.id.mti_mycar)
    MixTextImage mti_mycar;
    @BindView(R.id.mti_shenfen)
    MixTextImage mti_shenfen;
    /**
     * Emission tile. Its status icon follows getVehicleLvesAuditedStatus, and onClick opens it
     * only for audited accounts.
     */
    @BindView(R.id.mti_paifang)
    MixTextImage mti_paifang;
    /**
     * Its red badge count comes from queryCardExpireNum in initUpdateCount.
     */
    @BindView(R.id.mti_update)
    MixTextImage mti_update;
    /**
     * Its red badge count comes from unPayTip in initUpdateCount.
     */
    @BindView(R.id.mti_gps_fee)
    MixTextImage mti_gps_fee;

    /**
     * Grid of function entries, laid out four per row by initMyFunction and backed by
     * myInfoFunctions through myInfoAdapter.
     */
    @BindView(R.id.rv)
    RecyclerView rv;


    /**
     * Customer-service icon; a tap opens the same popup as the "联系客服" grid entry.
     */
    @BindView(R.id.iv_kefu)
    ImageView mIvKefu;

    /**
     * Tips banner, which getUserStateTips shows or hides on every loadDriverInfo call.
     * iv_tips_close hides it until the next refresh.
     */
    @BindView(R.id.rl_state_tips)
    RelativeLayout mRlStateTips;
    @BindView(R.id.tv_tips_content)
    TextView mTvTipsContent;

    /**
     * Set to true by loadDriverInfo for audited accounts; false until that response arrives.
     */
    private boolean isRenZheng = false;

    /**
     * Backing list for the grid. The adapter receives this list and the click handler looks
     * entries up in it by position, so both read the same order.
     */
    private List<DMyInfoFunctionBean> myInfoFunctions = new ArrayList<>();

    /**
     * Null until the first loadDriverInfo response. iv_set and phoneCall check for null, but
     * showCommonQuestion does not.
     */
    private DriverHeadInfoResponse driverInfoResponse;

    /**
     * Created in initMyFunction, which initView calls. The count callbacks in initMessageCount use
     * it without a null check, so they rely on initView having run first.
     */
    private DMyInfoAdapter myInfoAdapter = null;

    /**
     * Grid cell to highlight. showCommonQuestion sets it and initGuideView reads it, so it must be
     * set before the guide is built.
     */
    private View itemView;

    /**
     * Holder looked up by showCommonQuestion; only its itemView is used.
     */
    private RecyclerView.ViewHolder viewHolder;
    //string类型的userid，保存加油模块的用户id
    private String userId = "";
    //防控消费线
    private QueryriskLinesResponse.Data fengkongResponse;
    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_my_centre;
    }


    @Override
    public void initPresenter() {

    }

    /**
     * Builds the grid and registers the event listeners. Network loads are not started here;
     * onResume starts them, so they run again each time the fragment comes back.
     */
    @Override
    protected void initView() {
        // OIL_USER_ID is written by the mti_dianka flow. Until that flow has run once, the stored
        // default, an empty string, is used.
        userId = (String) SPUtils.get("OIL_USER_ID", "");
        initMyFunction();
        initCallback();
    }

    /**
     * Fires two independent requests, one per tile badge. Neither response depends on the other,
     * so the badges may update in either order.
     */
    private void initUpdateCount() {
        ApiRef.getDefault().unPayTip(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<UnPayTipResponse>(mContext) {
                    @Override
                    protected void _onNext(UnPayTipResponse unPayTipResponse) {
                        // When the response or its data is null, setRedCount is skipped and the
                        // tile keeps whatever count it showed before.
                        if (unPayTipResponse != null && unPayTipResponse.getData() != null) {
                            mti_gps_fee.setRedCount(unPayTipResponse.getData().getCount());
                        }
                    }
                });
        ApiRef.getDefault().queryCardExpireNum(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<QueryCardExpireNumResponse>(mContext) {
                    @Override
                    protected void _onNext(QueryCardExpireNumResponse baseResposeBean) {
                        if(baseResposeBean!=null && baseResposeBean.getData()!=null){
                            mti_update.setRedCount(baseResposeBean.getData().getCount());
                        }
                    }
                });
    }

    /**
     * Refreshes the header, tile badges and grid counts every time the fragment resumes, so
     * changes made in screens opened from here show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDriverInfo();
        initUpdateCount();
        initMessageCount();
    }

    /**
     * The String payload of both events is ignored; each event only triggers a reload.
     * "MY_CENTRERAGMENT" reloads the header and banner, and "MY_MESSAGE_COUNT1" reloads the grid
     * counts.
     */
    private void initCallback() {
        mRxManager.on("MY_CENTRERAGMENT", new Action1<String>() {
            @Override
            public void call(String o) {
                loadDriverInfo();
            }
        });

        mRxManager.on("MY_MESSAGE_COUNT1", new Action1<String>() {
            @Override
            public void call(String o) {
                initMessageCount();
            }
        });
    }

    /**
     * Loads two grid badges: the unread-message total and the fly-order count. Both go to
     * myInfoAdapter, which decides which cell shows them.
     */
    private void initMessageCount() {
        ApiRef.getDefault().getCountNoRead(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<GetcountNoReadResponse>(mContext, false, false) {
                    @Override
                    protected void _onNext(GetcountNoReadResponse getcountNoReadResponse) {
                        //未读消息条数
                        int sum = 0;
                        // Adds up the totals of every category. For example, totals 3 and 2 give a
                        // badge of 5, and an empty list gives 0. getData() must not be null, or
                        // the loop throws NullPointerException.
                        for(GetcountNoReadResponse.DataBean datum:getcountNoReadResponse.getData()){
                            sum += datum.getTotal();
                        }
                        myInfoAdapter.notifyMessageCount(sum);
                    }
                });


        ApiRef.getDefault().driverFlyOrderTip(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<FlyOrderTipResponse>(mContext) {
                    @Override
                    protected void _onNext(FlyOrderTipResponse orderTipResponse) {
                        // Starts at 0, so a missing response or missing data clears the badge
                        // instead of leaving an old count.
                        int currentCount = 0;
                        if(orderTipResponse!=null && orderTipResponse.getData()!=null){
                            currentCount = orderTipResponse.getData().getCount();
                        }
                        myInfoAdapter.notifyFlyOrderCount(currentCount);
                    }
                });

    }


    /**
     * Picks the grid cell for the guide overlay and defers the overlay until the cell can be
     * measured.
     */
    private void showCommonQuestion() {
        // These two indices differ by one because loadDriverInfo removes "个体工商" when
        // isIndividualBusinessStatus is false, which moves every later item down one place. This
        // needs driverInfoResponse from loadDriverInfo; before the first response getData() throws
        // NullPointerException.
        if (driverInfoResponse.getData().isIndividualBusinessStatus()) {
            viewHolder = myInfoAdapter.getViewHolderMap().get(9);
        } else {
            viewHolder = myInfoAdapter.getViewHolderMap().get(8);
        }
        itemView = viewHolder.itemView;
        // post queues initGuideView until after the current layout pass, so the guide reads the
        // cell's on-screen position once it has been placed.
        itemView.post(new Runnable() {
            @Override
            public void run() {
                initGuideView();
            }
        });
    }

    //添加功能
    private void initMyFunction() {
        // Order matters: showCommonQuestion picks adapter entries by index, and "个体工商" is the only
        // item loadDriverInfo may remove.
        myInfoFunctions.add(new DMyInfoFunctionBean("个性设置", R.drawable.my_setting));
        myInfoFunctions.add(new DMyInfoFunctionBean("消息中心", R.drawable.my_notice));
        myInfoFunctions.add(new DMyInfoFunctionBean("消息接收配置", R.drawable.message_config));
        myInfoFunctions.add(new DMyInfoFunctionBean("交易记录", R.drawable.driver_paylist));
        myInfoFunctions.add(new DMyInfoFunctionBean("撤单记录", R.drawable.my_cancle_list));
        myInfoFunctions.add(new DMyInfoFunctionBean("评价中心", R.drawable.evaluate));
        myInfoFunctions.add(new DMyInfoFunctionBean("投诉与反馈", R.drawable.complain));
        myInfoFunctions.add(new DMyInfoFunctionBean("个体工商", R.drawable.my_gongshang));
        myInfoFunctions.add(new DMyInfoFunctionBean("常见问题", R.drawable.centre_question));
        // Last entry: index 9 while all ten items are present, and index 8 once loadDriverInfo has
        // removed "个体工商".
        myInfoFunctions.add(new DMyInfoFunctionBean("联系客服", R.drawable.lianxi));


        // The adapter is given this same list instance, which removeFunction later changes before
        // it calls notifyDataSetChanged.
        myInfoAdapter = new DMyInfoAdapter(mContext, myInfoFunctions);

        // Four columns: ten entries fill rows of 4, 4 and 2, and nine entries after the removal
        // fill rows of 4, 4 and 1.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));

        rv.setAdapter(myInfoAdapter);

        // Dispatch matches the entry's name string, not its position, so removing "个体工商" does not
        // change which screen each remaining entry opens.
        myInfoAdapter.setItemClick(new DMyInfoAdapter.ItemClick() {
            @Override
            public void click(int position) {
                // The position maps into myInfoFunctions, the same list the adapter draws, so the
                // name read here is the one shown in the tapped cell.
                DMyInfoFunctionBean myInfoFunction = myInfoFunctions.get(position);
                //item的name
                String name = myInfoFunction.getName();
                // Each name matches at most one branch, so the separate if statements that start
                // here and at the next two tests behave like one chain.
                if ("撤单记录".equals(name)) {
                    // This guard repeats in most branches. Until a loadDriverInfo response has
                    // reported an audited account, a toast is shown and the handler returns
                    // without opening anything.
                    if (!isRenZheng) {
                        CommonUtil.showSingleToast("账户未通过审核");
                        return;
                    }
                    Intent intent = new Intent(mContext, RevokeActivity.class);
                    startActivity(intent);
                }

                if ("青春向党".equals(name)) {
                    Intent intent = new Intent(mContext, PartiActivity.class);
                    // PartiActivity is shared by several entries; the "title" extra tells it which
                    // one was tapped.
                    intent.putExtra("title", "青春向党");
                    startActivity(intent);
                }
                if ("百年风华".equals(name)) {
                    Intent intent = new Intent(mContext, PartiActivity.class);
                    intent.putExtra("title", "百年风华");
                    startActivity(intent);
                } else if ("自动抢单".equals(name)) {
                    if (!isRenZheng) {
                        CommonUtil.showSingleToast("账户未通过审核");
                        return;
                    }
                    startActivity(AutoGrabillActivity.class);
                } else if ("消息中心".equals(name)) {
                    if (!isRenZheng) {
                        CommonUtil.showSingleToast("账户未通过审核");
                        return;
                    }
                    Intent intent = new Intent(mContext, MessageCentreActivity.class);
                    startActivity(intent);
                } else if ("个性设置".equals(name)) {
                    if (!isRenZheng) {
                        CommonUtil.showSingleToast("账户未通过审核");
                        return;
                    }
                    Intent intent = new Intent(mContext, PersonalSettingActivity.class);
                    startActivity(intent);

                } else if ("个体工商".equals(name)) {
                    if (!isRenZheng) {
                        CommonUtil.showSingleToast("账户未通过审核");
                        return;
                    }
                    Intent intent = new Intent(mContext, IndividualIndustrialActivity.class);
                    // Started through mContext rather than the fragment's own startActivity,
                    // unlike most branches.
                    mContext.startActivity(intent);
                } else if ("评价中心".equals(name)) {
                    if (!isRenZheng) {
                        CommonUtil.showSingleToast("账户未通过审核");
                        return;
                    }
                    Intent intent = new Intent(mContext, EvaluateActivity.class);
                    startActivity(intent);
                } else if ("投诉与反馈".equals(name)) {
                    if (!isRenZheng) {
                        CommonUtil.showSingleToast("账户未通过审核");
                        return;
                    }
                    Intent intent = new Intent(mContext, ComplainActivity.class);
                    // Sends the displayed phone text, which is "--" when the header had no phone.
                    intent.putExtra("phoneNumber",tv_user_phone.getText().toString());
                    startActivity(intent);
                } else if ("联系客服".equals(name)) {
                    // Not gated by isRenZheng: customer service opens whether or not the account
                    // is audited.
                    phoneCall();
                } else if ("交易记录".equals(name)) {
                    if (!isRenZheng) {
                        CommonUtil.showSingleToast("账户未通过审核");
                        return;
                    }
                    Intent intent = new Intent(mContext, TradingRecordActivity.class);
                    startActivity(intent);

                } else if ("消息接收配置".equals(name)) {
                    if (!isRenZheng) {
                        CommonUtil.showSingleToast("账户未通过审核");
                        return;
                    }
                    Intent intent = new Intent(mContext, MessageConfigActivity.class);
                    startActivity(intent);
                } else if ("版本更新".equals(name)) {
                    // Runs the manual update check directly, without an audit check.
                    UpdateUtils.checkUpdateManually(mContext);
                } else if ("飞单管理".equals(name)) {
                    if (!isRenZheng) {
                        CommonUtil.showSingleToast("账户未通过审核");
                        return;
                    }
                    Intent intent = new Intent(mContext, FlyOrderListActivity.class);
                    startActivity(intent);
                } else if ("运费提前收".equals(name)) {
                    if (!isRenZheng) {
                        CommonUtil.showSingleToast("账户未通过审核");
                        return;
                    }
                    Intent intent = new Intent(mContext, PingAnLoansActivity.class);
                    startActivity(intent);
                } else if ("六一活动".equals(name)) {
                    Intent intent = new Intent(mContext, PartiActivity.class);
                    intent.putExtra("title", "六一活动");
                    startActivity(intent);
                } else if ("常见问题".equals(name)) {
                    // Not gated by isRenZheng either: the question list opens for unaudited
                    // accounts too.
                    Intent intent = new Intent(mContext, FrequentlyQuestionActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Sends two requests: the header info, which fills the name, phone, plate and tile states, and
     * the state tips, which fill the banner. They complete independently.
     */
    private void loadDriverInfo() {
        ApiRef.getDefault().getDriverHearInfo(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<DriverHeadInfoResponse>(mContext, true) {

                    @Override
                    protected void _onNext(DriverHeadInfoResponse o) {
                        // Stored first, so that iv_set, phoneCall and showCommonQuestion read the
                        // newest response.
                        driverInfoResponse = o;

                        // An empty or null user info shows "尊敬的司机" in its place.
                        tvName.setText(TextUtils.isEmpty(o.getData().getUserInfo()) ? "尊敬的司机" : o.getData().getUserInfo());

                        tv_user_phone.setText(TextUtils.isEmpty(o.getData().getPhone()) ? "--" : o.getData().getPhone());

                        tv_car_number.setText(!TextUtils.isEmpty(o.getData().getVehicleNum()) ? o.getData().getVehicleNum() : "--");

                        // Audited accounts get a status badge and a server blacklist check.
                        // Unaudited ones skip the check and have both tiles marked locally.
                        if (o.getData().getAuditStatus()) { //已经认证

                            // A value status of "2" selects R.drawable.tingyong; any other value,
                            // including null, selects R.drawable.certified.
                            if ("2".equals(o.getData().getValStatus())) {
                                iv_status.setImageResource(R.drawable.tingyong);
                            } else {
                                iv_status.setImageResource(R.drawable.certified);
                            }
                            // The flag is set before checkBlackUser, so gated entries open even
                            // while the blacklist request is still running.
                            isRenZheng = true;
                            checkBlackUser();
                        } else {
                            // Unaudited: both tiles get blacklist(…, 0) without asking the server.
                            iv_status.setImageResource(R.drawable.uncertified);
                            blacklist(mti_myinfo, 0);
                            blacklist(mti_mycar, 0);
                        }

                        // Runs on every refresh. Once the entry has been removed, later calls find
                        // nothing but still refresh the adapter.
                        if (!o.getData().isIndividualBusinessStatus()) {
                            removeFunction("个体工商");
                        }

                        // Maps "9", "1" and "0" to three status icons. Any other value, including
                        // null because "9".equals(null) is false, hides the icon with
                        // addPerfect(…, false, -1).
                        if ("9".equals(o.getData().getDriverAuditStatus())) { //审核不通过
                            addPerfect(mti_myinfo, true, R.drawable.icon_not_pass);
                        } else if ("1".equals(o.getData().getDriverAuditStatus())) { //审核中
                            addPerfect(mti_myinfo, true, R.drawable.icon_in_audit);
                        } else if ("0".equals(o.getData().getDriverAuditStatus())) {  //未完善
                            addPerfect(mti_myinfo, true, R.drawable.icon_imperfect);
                        } else {
                            addPerfect(mti_myinfo, false, -1);
                        }


                        // Same three-value mapping as the driver status, applied to the vehicle
                        // tile.
                        if ("9".equals(o.getData().getVehicAuditStatus())) { //　　审核不通过
                            addPerfect(mti_mycar, true, R.drawable.icon_not_pass);
                        } else if ("1".equals(o.getData().getVehicAuditStatus())) { // 审核中
                            addPerfect(mti_mycar, true, R.drawable.icon_in_audit);
                        } else if ("0".equals(o.getData().getVehicAuditStatus())) {  //未完善
                            addPerfect(mti_mycar, true, R.drawable.icon_imperfect);
                        } else {
                            addPerfect(mti_mycar, false, -1);
                        }


                        // Same mapping again, applied to the emission tile.
                        if ("9".equals(o.getData().getVehicleLvesAuditedStatus())) { //　　 审核不通过
                            addPerfect(mti_paifang, true, R.drawable.icon_not_pass);
                        } else if ("1".equals(o.getData().getVehicleLvesAuditedStatus())) { // 审核中
                            addPerfect(mti_paifang, true, R.drawable.icon_in_audit);
                        } else if ("0".equals(o.getData().getVehicleLvesAuditedStatus())) {  //未完善
                            addPerfect(mti_paifang, true, R.drawable.icon_imperfect);
                        } else {
                            addPerfect(mti_paifang, false, -1);
                        }

                    }
                });

        //用户审核状态提示
        ApiRef.getDefault().getUserStateTips(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<UserTipsResponse>(mContext,false) {


                    @Override
                    protected void _onNext(UserTipsResponse bean) {
                        // Cleared first because the text is later added with append. Without this,
                        // each refresh would add another copy of the tip to the banner.
                        mTvTipsContent.setText("");
                        String tips = "";
                        SpannableString info = null;
                        // "2" hides the banner. tips stays "" and info stays null, so the code at
                        // the end appends an empty string.
                        if ("2".equals(bean.getData().getAuditStatus())) {
                            mRlStateTips.setVisibility(View.GONE);
                        } else if ("9".equals(bean.getData().getAuditStatus())){
                            mRlStateTips.setVisibility(View.VISIBLE);
                            if (!bean.getData().isDriverInfo()) {
                                tips = "您的认证资料未审核通过，请前去重新提交";
                                info = new SpannableString(tips);
                                // The span runs from 15 to the length 19, so only the last four
                                // characters, "重新提交", are blue and tappable. Tapping them opens
                                // DriverInfoActivity.
                                info.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(Color.parseColor("#6495fe"));
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, DriverInfoActivity.class);
                                        startActivity(intent);
                                    }
                                }, 15, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else if (!bean.getData().isRgtVehicleAudit()) {
                                tips = "您的车辆资料未审核通过，请前去重新提交";
                                info = new SpannableString(tips);
                                // Same 15-to-19 span, here over the vehicle text, and it opens
                                // CarInfoActivity instead.
                                info.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(Color.parseColor("#6495fe"));
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, CarInfoActivity.class);
                                        startActivity(intent);
                                    }
                                }, 15, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            // Any other status shows "complete your data" wording. The banner is
                            // made visible first and hidden again at the end if neither flag
                            // produced a tip.
                            mRlStateTips.setVisibility(View.VISIBLE);
                            if (!bean.getData().isDriverInfo()) {
                                mRlStateTips.setVisibility(View.VISIBLE);
                                tips = "您的认证资料未完善，请完善资料";
                                info = new SpannableString(tips);
                                // The span runs from 11 to the length 15, which covers "完善资料", the
                                // last four characters of the 15-character text.
                                info.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(Color.parseColor("#6495fe"));
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, DriverInfoActivity.class);
                                        startActivity(intent);
                                    }
                                }, 11, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else if (!bean.getData().isVehicleInfo()) {
                                mRlStateTips.setVisibility(View.VISIBLE);
                                tips = "您的车辆资料未完善，请完善资料";
                                info = new SpannableString(tips);
                                // Same 11-to-15 span over the vehicle text, and it opens
                                // CarInfoActivity.
                                info.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(Color.parseColor("#6495fe"));
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, CarInfoActivity.class);
                                        startActivity(intent);
                                    }
                                }, 11, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            // Both data flags are set, so there is nothing to prompt and the
                            // banner is hidden again.
                            if(TextUtils.isEmpty(tips)){
                                mRlStateTips.setVisibility(View.GONE);
                            }
                        }

                        // info is null when no span was built. Wrapping tips, which may be "",
                        // gives append a non-null value.
                        if(info == null){
                            info = new SpannableString(tips);
                        }
                        // A transparent highlight keeps a tap on the span from painting a
                        // background behind it.
                        mTvTipsContent.setHighlightColor(Color.TRANSPARENT);
                        mTvTipsContent.append(info);
                        // LinkMovementMethod is what passes taps on to the ClickableSpan; without
                        // it onClick would never run.
                        mTvTipsContent.setMovementMethod(LinkMovementMethod.getInstance());
                    }

                    // A failed tips request leaves the banner exactly as the previous response
                    // left it.
                    @Override
                    protected void _onError(String message) {

                    }
                });


    }

    //查询黑名单
    private void checkBlackUser() {
        // Both tile timers are cleared before the request, so a timer left from an earlier check
        // does not run alongside the new result.
        mti_myinfo.clearTimer();
        mti_mycar.clearTimer();
        ApiRef.getDefault().checkBlackUser(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<CheckBlackUserResponse>(mContext,false) {
                    @Override
                    protected void _onNext(CheckBlackUserResponse bean) {
                        // Driver and vehicle flags are checked one after the other, and both set
                        // iv_black_user. The icon stays visible if either flag is set.
                        if (bean.getData().getBlackFlag().equals("Y")) {
                            iv_black_user.setVisibility(View.VISIBLE);
                            CommonUtil.showSingleToast("您的账号已被列为黑名单");
                            // The time string is divided by 1000 with integer division, so "90500"
                            // becomes 90. A value that is not numeric makes Long.parseLong throw
                            // NumberFormatException.
                            if(!TextUtils.isEmpty(bean.getData().getBlackDriverTime())){
                                blacklist(mti_myinfo, Long.parseLong(bean.getData().getBlackDriverTime()) / 1000) ;
                            }else{
                                blacklist(mti_myinfo, 0) ;
                            }

                        } else {
                            iv_black_user.setVisibility(View.GONE);
                            blacklist(mti_myinfo, 0);
                        }
                        // getVehicleFlag(), like getBlackFlag() above, must not be null; equals is
                        // called on the returned value.
                        if (bean.getData().getVehicleFlag().equals("Y")) {
                            iv_black_user.setVisibility(View.VISIBLE);
                            CommonUtil.showSingleToast("您的车辆已被列为黑名单");
                            if(!TextUtils.isEmpty(bean.getData().getBlackVehicleTime())){
                                blacklist(mti_mycar, Long.parseLong(bean.getData().getBlackVehicleTime()) / 1000);
                            }else{
                                blacklist(mti_mycar, 0);
                            }
                        } else {
                            if (!bean.getData().getBlackFlag().equals("Y")) {
                                iv_black_user.setVisibility(View.GONE);
                            }
                            blacklist(mti_mycar, 0);
                        }
                    }

                    // On error, only the vehicle tile is reset; the driver tile keeps its previous
                    // blacklist state.
                    @Override
                    protected void _onError(String message) {
                        iv_black_user.setVisibility(View.GONE);
                        blacklist(mti_mycar, 0);
                    }
                });
    }


    /**
     * Builds an overlay that highlights itemView. It must run after showCommonQuestion has set
     * itemView, which the post in that method ensures.
     */
    private void initGuideView() {
        GuideBuilder builder = new GuideBuilder();

        builder.setTargetView(itemView)
                .setAlpha(150)
                .setHighTargetCorner(16)
                .setHighTargetPadding(10)
                .setHighTargetPaddingTop(-30)
                .setHighTargetGraphStyle(1)
                .setOverlayTarget(false)
                .setAutoDismiss(true)
                .setOutsideTouchable(false);
        // When the guide is dismissed, COMMON_QUESTION is stored as true in SPUtils.
        // setAutoDismiss(true) lets a tap close it.
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                SPUtils.put("COMMON_QUESTION", true);
            }
        });
        // ShadeComponent supplies the content drawn beside the highlighted cell.
        builder.addComponent(new ShadeComponent());
        Guide guide = builder.createGuide();
        // setShouldCheckLocInWindow asks the guide to check the target's location in the window
        // before showing; show then attaches it to the host activity.
        guide.setShouldCheckLocInWindow(true);
        guide.show(getActivity());
    }

    /**
     * Handles the header icons and the shortcut tiles. Several tiles share the same audit guard as
     * the grid, while the map-search tiles and some information tiles are not gated.
     */
    @OnClick({R.id.iv_set,  R.id.iv_kefu,  R.id.mti_myinfo, R.id.mti_mycar, R.id.mti_shenfen,
            R.id.mti_xieyi, R.id.mti_paifang, R.id.mti_dianka,R.id.mti_update,
            R.id.mti_1, R.id.mti_2, R.id.mti_3, R.id.mti_4, R.id.mti_5, R.id.mti_6, R.id.mti_7,
            R.id.mti_8, R.id.mti_9, R.id.iv_tips_close,R.id.mti_gps_fee,R.id.mti_myicard,R.id.mti_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            // Scanning needs an audited account and camera permission, and it continues to the
            // consumption-limit check only when both are present.
            case R.id.mti_scan:
                if (!isRenZheng) {
                    CommonUtil.showSingleToast("账户未通过审核");
                    return;
                }
                // Without camera permission, a request is made with code 1, the same code the
                // call-permission request uses, and the tap ends there.
                if(!CommonUtil.jurisductionCamera(getActivity())){
                    int mRequestCode = 1;
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CAMERA},
                            mRequestCode);
                    return;
                }
                queryFengKongConsume();
                break;
            // Audited accounts open their bank cards. Others get a toast and are sent to
            // DriverInfoActivity to complete their data.
            case R.id.mti_myicard:
                if(isRenZheng){
                    Intent intent1 = new Intent(mContext, MyBankCardsActivity.class);
                    startActivity(intent1);
                    return;
                }
                CommonUtil.showSingleToast("您还未认证，请先完善我的信息！");
                startActivity(new Intent(mContext, DriverInfoActivity.class));
                break;
            // intent is declared in this case, and later cases reuse it through switch scope; each
            // of them assigns it before use.
            case R.id.iv_set:
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, DriverMySettingActivity.class);
                // The WeChat binding and nickname extras are added only when a header response has
                // arrived. Before that, the settings screen opens without them.
                if (driverInfoResponse != null && driverInfoResponse.getData() != null) {
                    intent.putExtra("ifBindWechat", driverInfoResponse.getData().getIfBindWechat());
                    intent.putExtra("nickName", driverInfoResponse.getData().getNickName());
                }
                startActivity(intent);
                break;

            // The sale-car icon and tile 1 share one branch.
            case R.id.iv_sale_car:
            case R.id.mti_1:
                toXinCheXiaoShouActivity();
                break;

            case R.id.mti_2: //加油站
                intent = new Intent(mContext, JiaYouZhanListActivity.class);
                startActivity(intent);
                break;

            // Tiles 3 to 9 all open PoiSeekActivity; the "flag" extra carries the place category
            // to search for.
            case R.id.mti_3: //物流园区
                intent = new Intent(mContext, PoiSeekActivity.class);
                intent.putExtra("flag", "物流园区");
                startActivity(intent);
                break;

            case R.id.mti_4: //餐馆
                intent = new Intent(mContext, PoiSeekActivity.class);
                intent.putExtra("flag", "餐馆");
                startActivity(intent);
                break;

            case R.id.mti_5: //服务区
                intent = new Intent(mContext, PoiSeekActivity.class);
                intent.putExtra("flag", "服务区");
                startActivity(intent);
                break;

            case R.id.mti_6: //银行
                intent = new Intent(mContext, PoiSeekActivity.class);
                intent.putExtra("flag", "银行");
                startActivity(intent);
                break;

            case R.id.mti_7: //超市
                intent = new Intent(mContext, PoiSeekActivity.class);
                intent.putExtra("flag", "超市");
                startActivity(intent);
                break;

            case R.id.mti_8: //停车场
                intent = new Intent(mContext, PoiSeekActivity.class);
                intent.putExtra("flag", "停车场");
                startActivity(intent);
                break;

            case R.id.mti_9: //汽车修理
                intent = new Intent(mContext, PoiSeekActivity.class);
                intent.putExtra("flag", "汽车修理");
                startActivity(intent);
                break;

            case R.id.mti_myinfo:  //我的信息
                intent = new Intent(mContext, DriverInfoActivity.class);
                startActivity(intent);
                break;

            // Hands off to LiveChannelUtil's list choice and does not check the audit status.
            case R.id.mti_shenfen:
                LiveChannelUtil.getInstance(mContext).liveListChoice();
                break;

            case R.id.mti_xieyi:
                if (!isRenZheng) {
                    CommonUtil.showSingleToast("账户未通过审核");
                    return;
                }
                toDXieYiGuanLiActivity();
                break;

            case R.id.mti_paifang:
                if (!isRenZheng) {
                    CommonUtil.showSingleToast("账户未通过审核");
                    return;
                }
                intent = new Intent(mContext, VehicleEmissionsActivity.class);
                startActivity(intent);
                break;

            // Opens the vehicle screen for any account, through mContext.
            case R.id.mti_mycar: //我的车辆
                intent = new Intent(mContext, CarInfoActivity.class);
                mContext.startActivity(intent);
                break;

            // Hides the banner only until the next loadDriverInfo call, because the tips response
            // sets its visibility again.
            case R.id.iv_tips_close:
                mRlStateTips.setVisibility(View.GONE);
                break;

            case R.id.mti_gps_fee: //gps服务费
                if (!isRenZheng) {
                    CommonUtil.showSingleToast("账户未通过审核");
                    return;
                }
                startActivity(new Intent(mContext, GpsFeeInfoActivity.class));
                break;
            // For audited accounts, fetches the oil-module user record first and opens the card
            // screen only after a successful response.
            case R.id.mti_dianka:
                if (!isRenZheng) {
                    CommonUtil.showSingleToast("账户未通过审核");
                    return;
                }
                //跳转到点卡页面
                OilApi.getDefault()
                        .getZzUser(CommonUtil.getRequestBody(new MyZzUserDetailRequest(userName)))
                        .compose(RxSchedulers.io_main())
                        .subscribe(new OilRxSubscriber<MyZzUserDetailResponse>(getContext(),false) {
                            @Override
                            protected void _onNext(MyZzUserDetailResponse myZzUserDetailResponse) {
                                // When data is null, nothing opens and no id is stored; errors are
                                // ignored the same way.
                                if(myZzUserDetailResponse.getData() != null){
                                    //保存加油模块的用户id
                                    SPUtils.put("OIL_USER_ID",""+myZzUserDetailResponse.getData().getId());
                                    // The id is saved before the screen opens, so a later
                                    // queryFengKongConsume call sends this id.
                                    Intent intent = new Intent(getContext(),JiaYouActivity.class);
                                    intent.putExtra("flag","我的点卡");
                                    // These texts may be the placeholders set by loadDriverInfo
                                    // ("尊敬的司机", "--") when the header fields were empty.
                                    intent.putExtra("loginName",tvName.getText().toString());
                                    intent.putExtra("userPhone",tv_user_phone.getText().toString());
                                    startActivity(intent);
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                            }
                        });
                break;
            // Opens the credentials update screen with type "qianyue"; no audit check.
            case R.id.mti_update:   //信息更新
                intent = new Intent(mContext, UpdateCredentialsActivity.class);
                intent.putExtra("type", "qianyue");
                startActivity(intent);
                break;

            case R.id.iv_kefu: //联系客服
                  phoneCall();
                break;
        }
    }

    private void toXinCheXiaoShouActivity() {
        Intent intent = new Intent(mContext, WebViewXinCheXiaoShouActivity.class);
        startActivity(intent);
    }

    private void toDXieYiGuanLiActivity() {
        Intent intent = new Intent(mContext, DXieYiGuanLiActivity.class);
        startActivity(intent);
    }

    /**
     * Shows a bottom popup with chat, call and cancel buttons while the activity window is dimmed.
     * The dismiss listener restores the window.
     */
    private void phoneCall() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_echat_layout, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置popWindow出现时的背景色
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Window alpha 0.7 dims the screen behind the popup; onDismiss sets it back to 1.
        params.alpha = 0.7f;
        getActivity().getWindow().setAttributes(params);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Setting a background drawable together with setFocusable lets a touch outside or the
        // back key dismiss the popup.
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        //控制popupwindow的显示位置
        window.showAtLocation((View) getActivity().findViewById(android.R.id.content), Gravity.BOTTOM,
                0, 0);
        Button bt_echat = view.findViewById(R.id.bt_echat);
        Button bt_call = view.findViewById(R.id.bt_call);
        Button bt_cancel = view.findViewById(R.id.bt_cancel);

        bt_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 动态申请拨打电话权限
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // When the user has already declined once, only a toast is shown; otherwise
                    // the permission is requested with code 1. mContext must be an Activity for
                    // these casts.
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.CALL_PHONE)) {
                        CommonUtil.showSingleToast("未获取拨打电话权限！");
                    } else {
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                } else {
                    // With permission granted, a confirmation dialog is shown before dialling.
                    SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                    builder.setContent("确定拨打电话吗？");
                    // The confirm action is on setNegativeButton and cancel on setPositiveButton;
                    // the labels, not the method names, decide what the user sees.
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still places the call there.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                            //启动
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
                    // The popup closes only on this granted path. While permission is missing, it
                    // stays open.
                    window.dismiss();
                }
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Uses driverInfoResponse from loadDriverInfo. The service button can open this popup before
        // the first response, in which case the driver fields are left unset.
        EchatUserInfoBean echatUserInfoBean = new EchatUserInfoBean();
        if (driverInfoResponse != null && driverInfoResponse.getData() != null) {
            echatUserInfoBean.setPhone(driverInfoResponse.getData().getPhone());

            // The vehicle number goes into the qq field of the chat user info.
            echatUserInfoBean.setQq(driverInfoResponse.getData().getVehicleNum());
        }
        // The host activity must be MainActivity; any other host makes this cast throw
        // ClassCastException.
        echatUserInfoBean.setUid(((MainActivity) getActivity()).userId);
        if (driverInfoResponse != null && driverInfoResponse.getData() != null) {
            // An empty user info falls back to the phone number as the chat display name.
            if (TextUtils.isEmpty(driverInfoResponse.getData().getUserInfo())) {
                echatUserInfoBean.setName(driverInfoResponse.getData().getPhone());
            } else {
                echatUserInfoBean.setName(driverInfoResponse.getData().getUserInfo());
            }

            if (driverInfoResponse.getData().getAuditStatus()) {
                echatUserInfoBean.setMemo("已认证");
            } else {
                echatUserInfoBean.setMemo("未认证");
            }
        }

        bt_echat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat login receives the bean built above, with whatever driver fields were
                // available when the popup opened.
                MyEchatUtils.loginAndopen(mContext, echatUserInfoBean);
                window.dismiss();

            }
        });
        //添加pop窗口关闭事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // Restores full window opacity, whichever path closed the popup: chat, cancel, the
            // call flow or a touch outside.
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
                //设置popWindow消失时的背景色
                WindowManager.LayoutParams params2 = getActivity().getWindow()
                        .getAttributes();
                params2.alpha = 1f;
                getActivity().getWindow().setAttributes(params2);
            }
        });

    }

    /**
     * Every call marks the tile as black; time is passed through unchanged, and callers use 0 when
     * no time is known.
     */
    private void blacklist(MixTextImage mti, long time) {
        mti.setBlack(true, time);
    }

    private void addPerfect(MixTextImage mti, boolean show, int iconRes) {
        // When show is false, -1 is passed as the icon.
        mti.setPerfect(show, iconRes);
    }

    private void removeFunction(String functionName) {
        // Removes entries with this name and then refreshes the whole adapter. loadDriverInfo calls this
        // on every refresh; once the item is gone, the loop finds nothing and only the notify
        // runs.
        for (int i = 0; i < myInfoFunctions.size(); i++) {
            if (myInfoFunctions.get(i).getName().equals(functionName)) {
                myInfoFunctions.remove(i);
            }
        }
        myInfoAdapter.notifyDataSetChanged();
    }

    //查询防控消费线
    private void queryFengKongConsume(){
        // Read again here, not taken from the value cached in initView, because the mti_dianka
        // flow may have stored a new id since then.
        userId = (String) SPUtils.get("OIL_USER_ID", "");
        GetAllRequest request = new GetAllRequest(userId);
        OilApi.getDefault().queryRiskLines(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new OilRxSubscriber<QueryriskLinesResponse>(mContext) {
                    @Override
                    protected void _onNext(QueryriskLinesResponse fk) {
                        // All seven limit fields empty means there are no limits to show, so the
                        // payment screen opens in scan mode. If any one is set, for example only a
                        // day maximum of "500", the dialog is shown instead. fk.getData() must not
                        // be null.
                        if(TextUtils.isEmpty(fk.getData().getDayAmountMax())&&TextUtils.isEmpty(fk.getData().getWeekAmountMax())
                                &&TextUtils.isEmpty(fk.getData().getMonthAmountMax())&&TextUtils.isEmpty(fk.getData().getDayAmountRemain())
                                &&TextUtils.isEmpty(fk.getData().getWeekAmountRemain())&&TextUtils.isEmpty(fk.getData().getMonthAmountRemain())
                                &&TextUtils.isEmpty(fk.getData().getPlatformAmount())){
                            Intent intent = new Intent(getContext(),PaymentActivity.class);
                            intent.putExtra("flag","加油扫码");
                            startActivity(intent);
                        }else {
                            //有消费限额数据
                            fengkongResponse =fk.getData();
                            // fengkongResponse is assigned just before this call because
                            // showFengKongDialog reads the field rather than taking a parameter.
                            showFengKongDialog();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    //显示防控消费线
    private void showFengKongDialog(){
        // Fills the limit dialog from fengkongResponse, so it may only be called after
        // queryFengKongConsume has set that field.
        FengKongConsumeDialog dialog = new FengKongConsumeDialog(mContext);
        // Empty maximums show "--". For example, an empty week maximum displays as "--".
        if(TextUtils.isEmpty(fengkongResponse.getDayAmountMax())){
            dialog.setMaxday("--");
        }else{
            dialog.setMaxday(fengkongResponse.getDayAmountMax());
        }
        if(TextUtils.isEmpty(fengkongResponse.getWeekAmountMax())){
            dialog.setMaxweek("--");
        }else{
            dialog.setMaxweek(fengkongResponse.getWeekAmountMax());
        }
        if(TextUtils.isEmpty(fengkongResponse.getMonthAmountMax())){
            dialog.setMaxmonth("--");
        }else{
            dialog.setMaxmonth(fengkongResponse.getMonthAmountMax());
        }

        // Empty remaining amounts show "0", unlike the maximums. An empty day remainder therefore
        // displays as "0", not "--".
        if(TextUtils.isEmpty(fengkongResponse.getDayAmountRemain())){
            dialog.setRestday("0");
        }else{
            dialog.setRestday(fengkongResponse.getDayAmountRemain());
        }
        if(TextUtils.isEmpty(fengkongResponse.getWeekAmountRemain())){
            dialog.setRestweek("0");
        }else{
            dialog.setRestweek(fengkongResponse.getWeekAmountRemain());
        }
        if(TextUtils.isEmpty(fengkongResponse.getMonthAmountRemain())){
            dialog.setRestmonth("0");
        }else{
            dialog.setRestmonth(fengkongResponse.getMonthAmountRemain());
        }
        // The dialog only displays the values; the scan flow does not go on to PaymentActivity
        // from this path.
        dialog.show();
    }

}
