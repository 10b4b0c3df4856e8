/*
 * Builds the broker's "my centre" screen: a four-column grid of function tiles, a profile header
 * with audit badge, and a tappable banner telling the user what to complete or resubmit. initView
 * fills the full tile list first, then trims it by role and server flags through removeFunction,
 * so later network callbacks can only remove, re-add or re-badge tiles. Three requests (owner
 * profile, state tips, broker menu) refresh shared state on onStart and whenever "AGENT_MY_INFO"
 * is posted. Tile clicks dispatch on the tile's name, and most targets need the audit status field
 * to equal "2".
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovio.base.BaseFragment;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.MyInfoFunction;
import com.dorbelia.tma.goods.bean.ref.requestbean.AllBrokerMenuRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.AgentOwnerInfoResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.AllBrokerMenuResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.BrokerBingCardSwitch;
import com.dorbelia.tma.goods.bean.ref.responsebean.TransportGetBorkerConfigResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.UserTipsResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AccountManageActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AccountRecordActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AgentBankAccountManagementActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AgentInfoActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AgentMyBankCardsNewActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AgentMyDriverActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AngentMyBankCardsActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AngentMyCarActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AngentMyLirunActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AngentMysettingActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AngentgongshangActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.ChengYunLuXianActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.CompanyInfoActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.MergePromoteActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.MyQrActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.PromoteManageActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.TransitDetailActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.TransitRestActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.XieYiGuanLiActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.YunTuanTuanTutorialActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.adapter.MyInfoAdapter;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.TradingRecordActivity;
import com.dorbelia.tma.goods.utils.LiveChannelUtil;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;
import com.dorbelia.tma.goods.widget.dialog.FenRunFangShi_Dialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 功能描述：经纪人 我的页面
 */
public class MyCentreFragment extends BaseFragment {

    /**
     * Grid bound to myInfoFunctions through myInfoAdapter; it has four columns, so the ten initial
     * tiles fill rows of 4, 4 and 2.
     */
    @butterknife.BindView(R.id.rv)
    RecyclerView rv;


    /**
     * Audit status from the owner query. It stays null until that response arrives, so every gate
     * that compares it with "2" shows the not-approved toast until then.
     */
    private String status;
    /**
     * Role string read from preferences in initButton; "GS" gets the reduced company menu and any
     * other non-empty value loads the broker menu. The "我的信息" click calls equals on it, so
     * initButton must have run before that tile is tapped.
     */
    private String userType;
    /**
     * Set to true only when the owner query reports audit status "2"; the bank tile checks it
     * after the status gate.
     */
    private boolean isRenZheng = false;
    @butterknife.BindView(R.id.iv_black_user)
    ImageView mIvBlackUser;
    @butterknife.BindView(R.id.iv_set)
    ImageView mIvSet;
    @butterknife.BindView(R.id.ll)
    LinearLayout mLl;
    @butterknife.BindView(R.id.iv_head_pic)
    ImageView mIvHeadPic;
    @butterknife.BindView(R.id.tv_name)
    TextView mTvName;
    @butterknife.BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @butterknife.BindView(R.id.tv_title)
    TextView mTvTitle;
    @butterknife.BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @butterknife.BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @butterknife.BindView(R.id.tv_zhushou)
    TextView tv_zhushou;
    @butterknife.BindView(R.id.iv_status)
    ImageView iv_status;
    @butterknife.BindView(R.id.rl_state_tips)
    RelativeLayout mRlStateTips;
    @butterknife.BindView(R.id.tv_tips_content)
    TextView mTvTipsContent;


    /**
     * Tile list the adapter shows. Tiles are removed and appended at run time, so a grid position
     * is valid only against the current contents.
     */
    private List<MyInfoFunction> myInfoFunctions = new ArrayList<>();
    /**
     * Created in initMyFunction. removeFunction and showPerfect call notifyDataSetChanged on it,
     * so it must exist before any of the init calls that trim tiles.
     */
    private MyInfoAdapter myInfoAdapter = null;

    @Override
    public void initPresenter() {
    }

    /**
     * Inflated by the base fragment; the ButterKnife bindings below refer to ids in this layout.
     */
    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_my_agent_centre;
    }

    /**
     * Runs once per view creation. initMyFunction must come first because it creates the adapter
     * that the other init calls notify.
     */
    @Override
    protected void initView() {
        // On API 21 and later, the layout flags let content extend under the status and navigation
        // bars, and the status bar is then tinted main_blue to match the header.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getActivity() != null && getActivity().getWindow() != null) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.main_blue));

            }
        }
        // initUserStatus and initUserHeadPic start asynchronous requests, and initButton may start
        // one. Their callbacks edit the tile list later, in whatever order the responses arrive.
        initMyFunction();
        initUserStatus();
        initUserHeadPic();
        initButton();

        initCallback();
    }

    /**
     * 初始化功能列表
     */
    private void initMyFunction() {
        // Full tile set before trimming. initButton and the owner-query callback later remove the
        // entries this user may not see.
        myInfoFunctions.add(new MyInfoFunction("我的信息", R.drawable.my_info));


        myInfoFunctions.add(new MyInfoFunction("我的车辆", R.drawable.my_car));
        myInfoFunctions.add(new MyInfoFunction("我的司机", R.drawable.my_driver));
        myInfoFunctions.add(new MyInfoFunction("银行信息", R.drawable.icon_bank));
        myInfoFunctions.add(new MyInfoFunction("利益分配", R.drawable.my_fenpei));
        myInfoFunctions.add(new MyInfoFunction("协议管理", R.drawable.my_xieyi_agent));
        myInfoFunctions.add(new MyInfoFunction("承运路线", R.drawable.my_route));
        myInfoFunctions.add(new MyInfoFunction("交易记录", R.drawable.paylist));
        myInfoFunctions.add(new MyInfoFunction("签约二维码", R.drawable.qianyue_qrcode));
        myInfoFunctions.add(new MyInfoFunction("身份验证", R.drawable.live_widget));


        myInfoAdapter = new MyInfoAdapter(mContext, myInfoFunctions);
        // Four tiles per row; the grid reflows whenever removeFunction or initBrokerMenu changes
        // the list.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv.setAdapter(myInfoAdapter);
        // The listener looks up the tile by its current position and then branches on its name.
        // Name-based dispatch keeps clicks correct after removals or re-appends have shifted
        // positions.
        myInfoAdapter.setItemClick(new MyInfoAdapter.ItemClick() {
            @Override
            public void click(int position) {
                MyInfoFunction myInfoFunction = myInfoFunctions.get(position);
                String funcName = myInfoFunction.getName();

                if ("我的信息".equals(funcName)) {
                    Intent intent;
                    // Company ("GS") users edit company details; everyone else opens the personal
                    // broker profile.
                    if (userType.equals("GS")) {
                        intent = new Intent(mContext, CompanyInfoActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(mContext, AgentInfoActivity.class);
                        startActivity(intent);
                    }

                } else if ("我的车辆".equals(funcName)) {
                    // Same gate used by most tiles below: any status other than "2", including
                    // null before the owner query returns, shows a toast and opens nothing.
                    if (!"2".equals(status)) {
                        CommonUtil.showSingleToast("你的信息未审核通过");
                        return;
                    }
                    Intent intent = new Intent(mContext, AngentMyCarActivity.class);
                    startActivity(intent);
                } else if ("我的司机".equals(funcName)) {
                    if (!"2".equals(status)) {
                        CommonUtil.showSingleToast("你的信息未审核通过");
                        return;
                    }
                    Intent intent = new Intent(mContext, AgentMyDriverActivity.class);
                    startActivity(intent);
                } else if ("银行信息".equals(funcName)) {
                    if (!"2".equals(status)) {
                        CommonUtil.showSingleToast("你的信息未审核通过");
                        return;
                    }
                    // The bank tile needs two checks: status "2" and isRenZheng. Only "JJR" users
                    // then query the card switch, so other approved roles get no response from
                    // this tile.
                    if (isRenZheng) {
                        //经纪人
                        if ("JJR".equals(userType)) {
                            // The screen is chosen from the server switch inside
                            // getBrokerBingCardSwitch, not here.
                            getBrokerBingCardSwitch();
                        }


                    } else {
                        CommonUtil.showSingleToast("请认证通过后再绑定银行卡！");
                    }
                } else if ("利益分配".equals(funcName)) {
                    if (!"2".equals(status)) {
                        CommonUtil.showSingleToast("你的信息未审核通过");
                        return;
                    }
                    Intent intent = new Intent(mContext, AngentMyLirunActivity.class);
                    startActivity(intent);
                } else if ("个体工商".equals(funcName)) {
                    if (!"2".equals(status)) {
                        CommonUtil.showSingleToast("你的信息未审核通过");
                        return;
                    }
                    Intent intent = new Intent(mContext, AngentgongshangActivity.class);
                    startActivity(intent);
                } else if ("协议管理".equals(funcName)) {
                    if (!"2".equals(status)) {
                        CommonUtil.showSingleToast("你的信息未审核通过");
                        return;
                    }
                    Intent intent = new Intent(mContext, XieYiGuanLiActivity.class);
                    startActivity(intent);
                } else if ("承运路线".equals(funcName)) {
                    if (!"2".equals(status)) {
                        CommonUtil.showSingleToast("你的信息未审核通过");
                        return;
                    }
                    Intent intent = new Intent(mContext, ChengYunLuXianActivity.class);
                    startActivity(intent);
                } else if ("交易记录".equals(funcName)) {
                    if (!"2".equals(status)) {
                        CommonUtil.showSingleToast("你的信息未审核通过");
                        return;
                    }
                    Intent intent = new Intent(mContext, TradingRecordActivity.class);
                    startActivity(intent);
                } else if ("签约二维码".equals(funcName)) {
                    if (!"2".equals(status)) {
                        CommonUtil.showSingleToast("你的信息未审核通过");
                        return;
                    }
                    Intent intent = new Intent(mContext, MyQrActivity.class);
                    intent.putExtra("type", "qianyue");
                    startActivity(intent);
                } else if ("身份验证".equals(funcName)) {
                    // Identity verification is not gated by audit status and is handed off to
                    // LiveChannelUtil.
                    LiveChannelUtil.getInstance(mContext).liveListChoice();
                } else if ("推广货源管理".equals(funcName)) {
                    if (!"2".equals(status)) {
                        CommonUtil.showSingleToast("你的信息未审核通过");
                        return;
                    }

                    Intent intent = new Intent(mContext, PromoteManageActivity.class);
                    startActivity(intent);
                } else if ("合并推广单".equals(funcName)) {
                    if (!"2".equals(status)) {
                        CommonUtil.showSingleToast("你的信息未审核通过");
                        return;
                    }

                    Intent intent = new Intent(mContext, MergePromoteActivity.class);
                    startActivity(intent);
                } else if ("推广记录".equals(funcName)) {
                    if (!"2".equals(status)) {
                        CommonUtil.showSingleToast("你的信息未审核通过");
                        return;
                    }

                    Intent intent = new Intent(mContext, AccountRecordActivity.class);
                    startActivity(intent);

                } else if ("账户收纳管理".equals(funcName)) {
                    if (!"2".equals(status)) {
                        CommonUtil.showSingleToast("你的信息未审核通过");
                        return;
                    }

                    Intent intent = new Intent(mContext, AccountManageActivity.class);
                    startActivity(intent);
                } else if ("开户管理".equals(funcName)) {
                    if (!"2".equals(status)) {
                        CommonUtil.showSingleToast("你的信息未审核通过");
                        return;
                    }

                    Intent intent = new Intent(mContext, AgentBankAccountManagementActivity.class);
                    startActivity(intent);
                } else if ("运团团".equals(funcName)) {
                    if (!"2".equals(status)) {
                        CommonUtil.showSingleToast("你的信息未审核通过");
                        return;
                    }

                    Intent intent = new Intent(mContext, YunTuanTuanTutorialActivity.class);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * @Description 查询经纪人绑卡开关，进入对应的银行卡页面:
     */

    private void getBrokerBingCardSwitch() {
        // Posts an empty base request. A response whose data is true opens the newer bank-card
        // screen, and a null response or false opens the older one.
        ApiRef.getDefault().getBrokerBingCardSwitch(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BrokerBingCardSwitch>(mContext, false) {
                    @Override
                    protected void _onNext(BrokerBingCardSwitch bingCardSwitch) {
                        if (bingCardSwitch != null && bingCardSwitch.getData()) {
                            startActivity(new Intent(mContext, AgentMyBankCardsNewActivity.class));
                        } else {
                            startActivity(new Intent(mContext, AngentMyBankCardsActivity.class));
                        }


                    }

                    // Errors are swallowed and nothing opens, so a failed request leaves the tap
                    // with no visible result.
                    @Override
                    protected void _onError(String message) {
                    }
                });

    }


    /**
     * Refreshes the profile header, tile badges and tips banner each time the fragment becomes
     * visible, so changes made in child screens show up on return.
     */
    @Override
    public void onStart() {
        super.onStart();
        initUserHeadPic();
        initUserStatus();
    }

    //相关回调绑定
    private void initCallback() {
        // Whenever "AGENT_MY_INFO" is posted, reloads the profile, tips and role-dependent menu,
        // the same work initView does apart from rebuilding the base tile list.
        mRxManager.on("AGENT_MY_INFO", new Action1<String>() {
            @Override
            public void call(String s) {
                initUserHeadPic();
                initUserStatus();
                initButton();
            }
        });
    }


    private void initButton() {

        // Stores the role in the userType field, which the "我的信息" click branch reads. An empty
        // preference leaves both branches below untouched and the full tile list stays visible.
        userType = (String) SPUtils.get("USER_TYPE", "");
        if (!TextUtils.isEmpty(userType)) {
            // Company users lose every broker-only tile in one pass, and the QR icon in the header
            // is hidden. Each removeFunction call refreshes the adapter, so this block triggers
            // thirteen refreshes.
            if (userType.equals("GS")) {
                removeFunction("利益分配");
                removeFunction("身份验证");
                removeFunction("协议管理");
                removeFunction("银行信息");
                removeFunction("承运路线");
                removeFunction("个体工商");
                removeFunction("签约二维码");
                removeFunction("推广货源管理");
                removeFunction("合并推广单");
                removeFunction("推广记录");
                removeFunction("账户收纳管理");
                //去除开户管理
                removeFunction("开户管理");
                //去除运团团
                removeFunction("运团团");
                tv_zhushou.setText("物流公司助手");
                ivQrcode.setVisibility(View.GONE);
            } else {
                // Brokers keep their tiles here; the signing-QR tile is then shown or withheld by
                // the server menu query.
                initBrokerMenu();
            }


        }
    }


    /**
     * @Description 全部菜单查询:
     */

    private void initBrokerMenu() {
        // Asks the server which broker menu entries are enabled, passing "1" in the request. Only
        // the entry with id "3091" is acted on below.
        ApiRef.getDefault().queryAllBrokerMenu(CommonUtil.getRequestBody(new AllBrokerMenuRequest("1")))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<AllBrokerMenuResponse>(mContext, false) {
                    @Override
                    protected void _onNext(AllBrokerMenuResponse brokerMenuResponse) {
                        if (brokerMenuResponse != null && brokerMenuResponse.getData() != null) {
                            // Each pass removes the signing-QR tile before checking the id. For
                            // data [A, "3091"], pass A removes it, pass "3091" finds nothing to
                            // remove, appends it at the end of the grid and breaks. Without "3091"
                            // the tile stays removed, and empty data leaves it untouched.
                            for (AllBrokerMenuResponse.Data brokerMenu : brokerMenuResponse.getData()) {
                                //先移除签约二维码，在重新赋值显示；
                                removeFunction("签约二维码");
                                if (TextUtils.equals(brokerMenu.getBrokerMenuId(), "3091")) {
                                    myInfoFunctions.add(new MyInfoFunction("签约二维码", R.drawable.qianyue_qrcode));
                                    myInfoAdapter.notifyDataSetChanged();
                                    // Breaking right after the append stops a later iteration from
                                    // removing the tile just added.
                                    break;
                                }
                            }

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    //获取用户信息，审核状态
    private void initUserHeadPic() {
        //判断是否是物流人员登录
        if (TextUtils.equals((String) SPUtils.get("USER_TYPE", ""), "GS")) {
            //物流所属公司移除交易记录
            removeFunction("交易记录");
        }
        // The owner query drives the header, the "我的信息" badge and the permission-based trimming.
        // The callback calls bean.getData() with no null check, so it depends on the response
        // carrying data.
        ApiRef.getDefault().ownerQuery(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<AgentOwnerInfoResponse>(mContext, false) {
                    @Override
                    protected void _onNext(AgentOwnerInfoResponse bean) {
                        // Written before any branching so the click gates see the newest status.
                        // The values "0", "1" and "9" each get their own badge drawable with
                        // isPerfect false; any other value sets isPerfect true.
                        status = bean.getData().getAuditStatus();
                        if ("0".equals(status)) {
                            showPerfect("我的信息", false, R.drawable.icon_imperfect);
                            removeFunction("个体工商");
                        } else if ("1".equals(status)) {
                            showPerfect("我的信息", false, R.drawable.icon_in_audit);
                            removeFunction("个体工商");
                        } else if ("9".equals(status)) {
                            showPerfect("我的信息", false, R.drawable.icon_not_pass);
                            removeFunction("个体工商");
                        } else {
                            showPerfect("我的信息", true, R.drawable.icon_imperfect);
                        }
                        // Only status "2" marks the user certified. Within that case, valStatus
                        // "2" selects the tingyong drawable and anything else the certified one.
                        if ("2".equals(status)) {
                            isRenZheng = true;
                            if ("2".equals(bean.getData().getValStatus())) {
                                iv_status.setImageResource(R.drawable.tingyong);
                            } else {
                                iv_status.setImageResource(R.drawable.certified);
                            }
                        } else {
                            iv_status.setImageResource(R.drawable.uncertified);
                        }
                        mTvName.setText(bean.getData().getUserInfo());
                        tvUserPhone.setText(bean.getData().getPhone());
                        //存储用户电话
                        if (!TextUtils.isEmpty(bean.getData().getPhone())) {
                            // The phone is always written, with "" when the server sends none, so
                            // a stale number from an earlier login does not survive in
                            // "USER_MOBILE".
                            SPUtils.put("USER_MOBILE", bean.getData().getPhone());
                        } else {
                            SPUtils.put("USER_MOBILE", "");
                        }
                        // The profit tile disappears for special users. For others it and identity
                        // verification stay only when if_admin is "Y".
                        if (bean.getData().getIfSpecial()) {
                            //特殊用户隐藏利益分配
                            removeFunction("利益分配");
                        } else {
                            if (!"Y".equals(if_admin)) {//子账号不显示利益分配和实名认证
                                //普通隐藏利益分配和实名认证
                                removeFunction("利益分配");
                                removeFunction("身份验证");
                            }
                        }
                        // The bank tile disappears when the server asks to hide it. Otherwise it
                        // stays only when if_admin is "Y", so a non-admin never keeps it.
                        if (bean.getData().getIfHideBankCard()) {
                            //隐藏银行卡信息
                            removeFunction("银行信息");
                        } else {
                            if (!"Y".equals(if_admin)) {//子账号不显示银行信息
                                //普通隐藏银行卡信息
                                removeFunction("银行信息");
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    //获取完善详情
    private void initUserStatus() {
        // Fills the tips banner. Each message ends in a clickable span that opens the screen where
        // the missing data is entered.
        ApiRef.getDefault().getUserStateTips(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<UserTipsResponse>(mContext, false) {
                    @Override
                    protected void _onNext(UserTipsResponse bean) {

                        // content stays "" and info stays null when no branch matches; the tail of
                        // the callback relies on both defaults.
                        String content = "";
                        SpannableString info = null;
                        // Cleared first because the text is later added with append. Without this,
                        // each onStart or event refresh would add another copy of the message.
                        mTvTipsContent.setText("");
                        // Approved users never see the banner. The "9" branch below leaves
                        // visibility as it was and only changes the text.
                        if ("2".equals(bean.getData().getAuditStatus())) {
                            mRlStateTips.setVisibility(View.GONE);
                        } else if ("9".equals(bean.getData().getAuditStatus())) {
                            //未通过审核
                            if (!bean.getData().isDriverInfo()) {
                                content = "您的认证资料未审核通过，请前去重新提交";
                                info = new SpannableString(content);
                                // Offset 15 starts the link at "重新提交": in this 19-character
                                // string, indices 0 to 14 hold "您的认证资料未审核通过，请前去", so the span
                                // covers indices 15 to 18.
                                info.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(Color.parseColor("#6495fe"));
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        Intent intent = new Intent();
                                        if (((String) SPUtils.get("USER_TYPE", "")).equals("GS")) {
                                            intent.setClass(mContext, CompanyInfoActivity.class);
                                        } else {
                                            intent.setClass(mContext, AgentInfoActivity.class);
                                        }
                                        startActivity(intent);
                                    }
                                }, 15, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else if (!bean.getData().isRgtVehicleAudit()) {
                                content = "您的车辆资料未审核通过，请前去重新提交";
                                info = new SpannableString(content);
                                info.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(Color.parseColor("#6495fe"));
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, AngentMyCarActivity.class);
                                        startActivity(intent);
                                    }
                                }, 15, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }


                        } else {
                            // Any status other than "2" or "9" lands here. The banner is shown
                            // first and hidden again below if neither check produced a message.
                            mRlStateTips.setVisibility(View.VISIBLE);

                            if (!bean.getData().isDriverInfo()) {
                                mRlStateTips.setVisibility(View.VISIBLE);
                                content = "您的认证资料未完善，请完善资料";
                                info = new SpannableString(content);
                                // Offset 11 starts the link at "完善资料": the 15-character string has
                                // "您的认证资料未完善，请" in indices 0 to 10.
                                info.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(Color.parseColor("#6495fe"));
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        Intent intent = new Intent();
                                        if (((String) SPUtils.get("USER_TYPE", "")).equals("GS")) {
                                            intent.setClass(mContext, CompanyInfoActivity.class);
                                        } else {
                                            intent.setClass(mContext, AgentInfoActivity.class);
                                        }
                                        startActivity(intent);
                                    }
                                }, 11, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else if (!bean.getData().isVehicleInfo()) {
                                mRlStateTips.setVisibility(View.VISIBLE);
                                content = "您的车辆资料未完善，请完善资料";
                                info = new SpannableString(content);
                                info.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(Color.parseColor("#6495fe"));
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, AngentMyCarActivity.class);
                                        startActivity(intent);
                                    }
                                }, 11, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            // When both driverInfo and vehicleInfo are true, content is still ""
                            // and the banner is hidden.
                            if (TextUtils.isEmpty(content)) {
                                mRlStateTips.setVisibility(View.GONE);
                            }
                        }
                        // Wraps content as plain text when no span was built, so the append below
                        // always gets a non-null value, even if it is empty.
                        if (info == null) {
                            info = new SpannableString(content);
                        }
                        // A transparent highlight keeps the link from painting a coloured
                        // background when it is tapped.
                        mTvTipsContent.setHighlightColor(Color.TRANSPARENT);
                        mTvTipsContent.append(info);
                        // LinkMovementMethod is what routes taps to the ClickableSpan; without it
                        // the link text is drawn but does nothing.
                        mTvTipsContent.setMovementMethod(LinkMovementMethod.getInstance());

                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }



    /**
     * One handler serves the header icons, the two transit entries and the banner's close button.
     */
    @butterknife.OnClick({R.id.iv_set, R.id.iv_qrcode, R.id.iv_kefu, R.id.mti_transitDetail, R.id.mti_transit_rest, R.id.iv_tips_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_set://设置
                Intent intent = new Intent(mContext, AngentMysettingActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_qrcode:
                getErWeiMa();
                break;
            case R.id.iv_kefu://客服
                phoneCall();
                break;

            case R.id.mti_transitDetail://中转明细
                // Reuses the intent variable declared in the iv_set case; all cases of a switch
                // share one scope, so it is assigned here rather than declared again.
                intent = new Intent(mContext, TransitDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.mti_transit_rest://中转剩余
                intent = new Intent(mContext, TransitRestActivity.class);
                startActivity(intent);
                break;
            // Hides the banner only until the next initUserStatus run, which can show it again.
            case R.id.iv_tips_close:
                mRlStateTips.setVisibility(View.GONE);
                break;


        }
    }


    /**
     * @Description 获取二维码:
     */

    private void getErWeiMa() {
        // Special users skip the server round trip and open the QR screen with fangshi 2 and num
        // "1".
        boolean ifSpecial = (boolean) SPUtils.get("IfSpecial", false);
        if (ifSpecial) {
            Intent intent1 = new Intent(mContext, MyQrActivity.class);
            intent1.putExtra("fangshi", 2);
            intent1.putExtra("num", "1");
            startActivity(intent1);
        } else {
            // Otherwise the broker toll configuration decides the extras. This subscriber uses the
            // two-argument constructor, unlike the other requests in this class, which pass false.
            ApiRef.getDefault().transportGetBrokerConfig(CommonUtil.getRequestBody(new BaseRequestBean()))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<TransportGetBorkerConfigResponse>(mContext) {
                        @Override
                        protected void _onNext(TransportGetBorkerConfigResponse body) {
                            TransportGetBorkerConfigResponse.DataBean bean = body.getData();

                            // A null valStatus or "0" skips QR generation entirely and falls
                            // through to the admin or notice branches below.
                            if (bean.getValStatus() != null && !"0".equals(bean.getValStatus())) {
                                // Admins choose the profit-sharing mode in a dialog.
                                // canChange(false) and the listener are applied after show(), and
                                // the listener forwards the chosen fangshi, num and jiacha with
                                // type "geren".
                                if ("Y".equals(if_admin)) {
                                    FenRunFangShi_Dialog.Builder builder = new FenRunFangShi_Dialog.Builder(mContext);
                                    builder.setmBean(body.getData(), null, 0);
                                    builder.create().show();
                                    builder.canChange(false);
                                    builder.setListener(new FenRunFangShi_Dialog.MyItemClickListener() {
                                        @Override
                                        public void fengRun(int fangshi, String num, String jiacha) {
                                            Intent intent = new Intent(mContext, MyQrActivity.class);
                                            intent.putExtra("type", "geren");
                                            intent.putExtra("fangshi", fangshi);
                                            intent.putExtra("num", num);
                                            intent.putExtra("num2", jiacha);
                                            startActivity(intent);

                                        }
                                    });
                                } else {
                                    // Non-admins get the extras from the stored configuration.
                                    // num2 defaults to "0" and changes only in the fallback
                                    // branch.
                                    String num = "";
                                    int fangshi = 0;
                                    String jiacha = "0";
                                    // brokerTollType "1" sends the amount, and "2" sends the
                                    // ratio. For example, type "2" with ratio "5" produces fangshi
                                    // 2, num "5" and num2 "0".
                                    if ("1".equals(bean.getBrokerTollType())) {
                                        fangshi = 1;
                                        num = bean.getBrokerTollAmount();
                                    } else if ("2".equals(bean.getBrokerTollType())) {
                                        fangshi = 2;
                                        num = bean.getBrokerTollRatio();
                                    } else {
                                        // Any other type, including null, is treated as mode 3 and
                                        // sends both the amount and the price difference.
                                        fangshi = 3;
                                        num = bean.getBrokerTollAmount();
                                        jiacha = bean.getBrokerTollPriceDiff();
                                    }

                                    Intent intent = new Intent(mContext, MyQrActivity.class);
                                    intent.putExtra("fangshi", fangshi);
                                    intent.putExtra("num", num);
                                    intent.putExtra("num2", jiacha);
                                    startActivity(intent);
                                }
                            } else if ("Y".equals(if_admin)) {
                                Intent intent = new Intent(mContext, AngentMyLirunActivity.class);
                                startActivity(intent);
                            } else {
                                // Non-admins get a dialog that cannot be cancelled, telling them
                                // to ask the main account to configure sharing first.
                                BasicDialog d = new BasicDialog(mContext);
                                d.setTitle("提示");
                                d.noCancle();
                                d.setMyContent("未设置分润方式，请联系总账号经纪人设置分润方式后在生成二维码");
                                d.show();
                            }
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });


        }

    }


    /**
     * 用意图去打电话
     */
    private void phoneCall() {
        String phone;
        phone = "4000000000";
        // Without CALL_PHONE this requests the permission with request code 1 and shows no dialog.
        // Casting mContext to Activity needs the fragment to be attached to an Activity. The
        // confirm dialog appears only when permission is already granted.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            showPhoneDialog(phone);

        }
    }

    private void showPhoneDialog(final String phone) {
        // Guards the dialog: an empty number gets a toast instead.
        if (TextUtils.isEmpty(phone)) {
            CommonUtil.showSingleToast("抱歉，暂无联系方式");
            return;
        }
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);

        builder.setContent("确定拨打电话吗？");
        // The negative-button slot carries the confirm label and performs the dial. It uses
        // ACTION_DIAL, which opens the dialer with "tel:" plus the number filled in.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });

        // The positive-button slot carries the cancel label and only dismisses the dialog.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Removes tiles whose name matches and then refreshes the whole grid. A name that is not
     * present still causes a refresh, so repeated calls are harmless but each one redraws.
     */
    private void removeFunction(String functionName) {
        for (int i = 0; i < myInfoFunctions.size(); i++) {
            if (myInfoFunctions.get(i).getName().equals(functionName)) {
                myInfoFunctions.remove(i);
            }
        }

        myInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the completion flag and badge drawable on tiles with the given name, then refreshes.
     * Only "我的信息" is passed in, from the owner-query callback.
     */
    private void showPerfect(String functionName, boolean isPerfect, int pirfectDrawble) {
        for (int i = 0; i < myInfoFunctions.size(); i++) {
            if (myInfoFunctions.get(i).getName().equals(functionName)) {
                myInfoFunctions.get(i).setPerfect(isPerfect);
                myInfoFunctions.get(i).setPirfectDrawble(pirfectDrawble);
            }
        }

        myInfoAdapter.notifyDataSetChanged();

    }
}
