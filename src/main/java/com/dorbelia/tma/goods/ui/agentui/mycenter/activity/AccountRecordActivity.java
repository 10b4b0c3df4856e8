/*
 * Shows a paged list of records fetched with brokerShareCapitalQuery, with five summary totals
 * above it and a right-hand drawer of filters. Every list load goes through query(). It sends the
 * single shared accountRecordRequest at 20 rows per page, appends each page to mList and rebinds
 * the adapter. Refresh, filter confirm and a successful withdrawal all clear mList and restart at
 * page 0, while load-more advances page until the stored response reports isLast. Filter pickers
 * write into the request as soon as they change, so every later query uses them. Row buttons open
 * a fly-order dialog or a payment detail popup; the withdraw button sums the checked rows,
 * confirms in an HTML dialog and posts their ids.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.AccountRecordRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.FlyOrderRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.ManualWithdrawRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.AccountRecordResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.adapter.AccountRecordAdapter;
import com.dorbelia.tma.goods.widget.dialog.AccountPayStatusDialog;
import com.dorbelia.tma.goods.widget.dialog.AccountStatusDialog;
import com.dorbelia.tma.goods.widget.dialog.FlyOrderDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleHtmlDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Holds the list state (mList, page, last response) and the shared request that every network call
 * reads, so any handler that restarts the list must clear mList and reset page before calling
 * query.
 */
public class AccountRecordActivity extends BaseActivity {

    @BindView(R.id.tv_youxiao)
    TextView tv_youxiao;
    @BindView(R.id.tv_wuxiao)
    TextView tv_wuxiao;
    @BindView(R.id.tv_daitixian)
    TextView tv_daitixian;
    @BindView(R.id.tv_yitixian)
    TextView tv_yitixian;
    @BindView(R.id.tv_yituikuan)
    TextView tv_yituikuan;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.dl_screen)
    DrawerLayout mDlScreen;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.ck_select)
    CheckBox ck_select;
    @BindView(R.id.et_publishShareId)
    EditText et_publishShareId;
    @BindView(R.id.et_delivry_num)
    EditText et_delivry_num;
    @BindView(R.id.et_start_plate)
    EditText et_start_plate;
    @BindView(R.id.et_end_plate)
    EditText et_end_plate;
    @BindView(R.id.et_vehicle_num)
    EditText et_vehicle_num;
    @BindView(R.id.et_creat_name)
    EditText et_creat_name;
    @BindView(R.id.tv_delivery_status)
    TextView tv_delivery_status;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.tv_pay_start_time)
    TextView tv_pay_start_time;
    @BindView(R.id.tv_pay_end_time)
    TextView tv_pay_end_time;
    @BindView(R.id.tv_tixian_start_time)
    TextView tv_tixian_start_time;
    @BindView(R.id.tv_tixian_end_time)
    TextView tv_tixian_end_time;
    @BindView(R.id.tv_tui_start_time)
    TextView tv_tui_start_time;
    @BindView(R.id.tv_tui_end_time)
    TextView tv_tui_end_time;
    @BindView(R.id.tv_creat_start_time)
    TextView tv_creat_start_time;
    @BindView(R.id.tv_creat_end_time)
    TextView tv_creat_end_time;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.ll_invalid_or_validCount)
    LinearLayout ll_invalid_or_validCount;
    /**
     * Popup for payment details and its inflated content; a new pair is built each time
     * showPopwindow runs while no popup is showing.
     */
    private View contentView;
    private PopupWindow popupWindow;

    /**
     * Rows of every page loaded so far, in load order. Adapter positions index straight into it,
     * so it must be the adapter's data for row clicks to hit the right entry.
     */
    private List<AccountRecordResponse.Data.Content> mList = new ArrayList<>();
    /**
     * Most recent successful response. Load-more reads its isLast flag to decide whether to ask
     * for another page; it stays null until the first page succeeds.
     */
    private AccountRecordResponse mAccountRecordResponse;

    /**
     * Single request reused for all list queries. Pickers, commit and resetAllData edit it in
     * place, and query only overwrites its page and page size.
     */
    private AccountRecordRequest accountRecordRequest = new AccountRecordRequest();
    private AccountRecordAdapter accountRecordAdapter = null;
    /**
     * Index of the page most recently requested, starting at 0. Load-more increments it before the
     * call, and the error callback steps it back when that page fails.
     */
    private int page = 0;
    private boolean drawerFlag = false;   //抽屉是否打开
    /**
     * Formats the epoch-millisecond payment, refund and withdrawal times in the detail popup, in
     * the device's default time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Ids of the checked rows, filled when the withdraw button is tapped and read by
     * manualWithdraw once the dialog is confirmed; cleared after a successful submission or on the
     * next withdraw tap.
     */
    private List<String> shareCapitalIds = new ArrayList<>();

    @Override
    public int getLayoutId() {

        return R.layout.activity_account_record;
    }

    @Override
    public void initView() {

        setTitle("推广记录");

        // Locked closed so the drawer cannot be swiped open; it opens only through openDrawer from
        // the search and select buttons, and code can still close it.
        mDlScreen.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // When started with a publishShareId extra, the list is pre-filtered by it and the
        // valid/invalid count row is made visible; without one that row keeps its layout
        // visibility.
        String publishShareId = getIntent().getStringExtra("publishShareId");
        if (!TextUtils.isEmpty(publishShareId)){
            accountRecordRequest.setPublishShareId(publishShareId);
            ll_invalid_or_validCount.setVisibility(View.VISIBLE);
        }

        // The adapter is given mList itself, so rows appended later only appear once setNewData
        // rebinds it.
        accountRecordAdapter = new AccountRecordAdapter(mList);
        mRecyclerView.setAdapter(accountRecordAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        initListener();

        // The first page is requested as soon as setup ends; the listeners are attached before
        // this so the refresh layout and row clicks are ready when results arrive.
        page = 0;
        query(page);
    }

    /**
     * Wires pull-to-refresh, load-more, drawer tracking and row child buttons; it needs the
     * adapter to exist already because it sets the adapter's child click listener.
     */
    private void initListener() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh drops all loaded rows and resets the totals before asking again for page
                // 0, so the new first page is not appended after old data.
                mList.clear();
                clearUi();

                page = 0;
                query(page);
            }
        });

        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // No successful response yet (first load still pending or failed), so there is no
                // isLast to check; the spinner is just stopped.
                if (mAccountRecordResponse == null) {
                    mSrl.finishLoadMore();
                    return;
                }
                // page is advanced before the isLast check. On the last page it is set back to 0,
                // so each further pull repeats the same check and shows the toast again without a
                // request.
                page += 1;
                if (mAccountRecordResponse.getData() != null) {
                    if (mAccountRecordResponse.getData().isLast()) {
                        page = 0;
                        mSrl.finishLoadMore();
                        CommonUtil.showSingleToast("已无更多数据!");
                    } else {
                        query(page);
                    }
                } else {
                    // Without a data block there is no isLast flag, so the next page is requested
                    // anyway.
                    query(page);
                }
            }
        });

        //抽屉监听
        mDlScreen.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                drawerFlag = true;
                Log.d("DriverMySettingActivity", "侧拉菜单打开了");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                Log.d("DriverMySettingActivity", "侧拉菜单关闭了");
                drawerFlag = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Only the fly-order and payment-detail child views are handled; position indexes mList
        // directly, which matches the rows only while the adapter holds mList.
        accountRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_fly_order) {
                    showFlyOrderDialog(mList.get(position).getDeliveryId());
                } else if (view.getId() == R.id.tv_pay_deatil) {
                    showPopwindow(position);
                }
            }
        });
    }

    //调度单飞单弹窗
    private void showFlyOrderDialog(String deliveryId) {
        // Builds the fly-order dialog. The publishShareId the user enters comes back through
        // AgreeClickListener and is posted as FlyOrderRequest with this row's deliveryId; success
        // only shows a toast and the list is not reloaded.
        FlyOrderDialog dialog = new FlyOrderDialog();
        dialog.setTitle("调度单飞单");
        dialog.setContent("推广单ID：");
        dialog.setNotice("系统会撤销当前调度单,并基于您输入的推广单ID帮司机生成新的调度单,此过程需要司机确认");

        dialog.show(mContext);
        dialog.setListener(new FlyOrderDialog.AgreeClickListener() {
            @Override
            public void agreeClick(String publishShareId) {

                ApiRef.getDefault().addFlyOrder(CommonUtil.getRequestBody(new FlyOrderRequest(publishShareId,deliveryId)))
                        .compose(RxSchedulers.io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean baseResponse) {
                                CommonUtil.showSingleToast("调度单飞单申请发起成功");
                            }
                        });
            }
        });
    }

    //函数传入int 类型  打开PopupWindow
    private void showPopwindow(int pos) {
        // The detail button toggles: if a popup is still showing, this tap just closes it and no
        // new one is built.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }

        //设置PopupWindow显示内容
        contentView = LayoutInflater.from(mContext).inflate(R.layout.account_record_pop, null);

        //创建PopupWindow
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a non-null transparent background lets an outside tap or the back key
        // close the popup, and any close runs the dismiss listener set below.
        popupWindow.setFocusable(true);//获取焦点
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置背景透明色

        //点击外部PopupWindow消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //居中显示
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // 设置窗口背景透明度
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Dims the whole activity window to 40% opacity while the popup is up; the dismiss
        // listener restores 1.0, so every way of closing the popup undims the window.
        layoutParams.alpha = 0.4f;
        //更新窗口显示(效果)
        getWindow().setAttributes(layoutParams);

        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        TextView tv_pay_name = contentView.findViewById(R.id.tv_pay_name);
        TextView tv_card_num = contentView.findViewById(R.id.tv_card_num);
        TextView tv_pay_time = contentView.findViewById(R.id.tv_pay_time);
        TextView tv_tui_time = contentView.findViewById(R.id.tv_tui_time);
        TextView tv_tixian_time = contentView.findViewById(R.id.tv_tixian_time);
        // Empty fields show "--". The three time fields hold epoch milliseconds as strings, which
        // are parsed to a long and formatted with sdf.
        tv_card_num.setText(TextUtils.isEmpty(mList.get(pos).getBankNum()) ? "--" : mList.get(pos).getBankNum());
        tv_pay_name.setText(TextUtils.isEmpty(mList.get(pos).getPayedName()) ? "--" : mList.get(pos).getPayedName());
        tv_pay_time.setText(TextUtils.isEmpty(mList.get(pos).getPayedTime()) ? "--" : sdf.format(new Date(new Long(mList.get(pos).getPayedTime()))));
        tv_tui_time.setText(TextUtils.isEmpty(mList.get(pos).getRefundTime()) ? "--" : sdf.format(new Date(new Long(mList.get(pos).getRefundTime()))));
        tv_tixian_time.setText(TextUtils.isEmpty(mList.get(pos).getAccountTime()) ? "--" : sdf.format(new Date(new Long(mList.get(pos).getAccountTime()))));
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // 关闭时恢复窗口背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });
    }
    /**
     * Requests one page with the current filters. The page parameter shadows the field, so the
     * callbacks compare against the value this call was made with, not the field's later value.
     */
    private void query(int page) {
        // Page size is fixed at 20 and rewritten on every call together with the page index; all
        // other request fields keep what the filters set.
        accountRecordRequest.setSizePerPage(20);
        accountRecordRequest.setPage(page);

        ApiRef.getDefault().brokerShareCapitalQuery(CommonUtil.getRequestBody(accountRecordRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<AccountRecordResponse>(mContext) {
                    @Override
                    protected void _onNext(AccountRecordResponse accountRecordResponse) {
                        // Stored even when it has no data block, in which case load-more falls
                        // through to requesting the next page.
                        mAccountRecordResponse = accountRecordResponse;
                        if (mAccountRecordResponse.getData() != null) {

                            // Totals are rewritten from every page's response, not only page 0,
                            // with "--" for any empty value; if the all block is missing the
                            // labels keep what they held.
                            if (mAccountRecordResponse.getData().getAll() != null) {
                                tv_youxiao.setText(TextUtils.isEmpty(mAccountRecordResponse.getData().getAll().getValidCount()) ? "--" : mAccountRecordResponse.getData().getAll().getValidCount());
                                tv_wuxiao.setText(TextUtils.isEmpty(mAccountRecordResponse.getData().getAll().getInvalidCount()) ? "--" : mAccountRecordResponse.getData().getAll().getInvalidCount());
                                tv_daitixian.setText(TextUtils.isEmpty(mAccountRecordResponse.getData().getAll().getUnWithdrawAmountSum()) ? "--" : mAccountRecordResponse.getData().getAll().getUnWithdrawAmountSum());
                                tv_yitixian.setText(TextUtils.isEmpty(mAccountRecordResponse.getData().getAll().getWithdrawAmountSum()) ? "--" : mAccountRecordResponse.getData().getAll().getWithdrawAmountSum());
                                tv_yituikuan.setText(TextUtils.isEmpty(mAccountRecordResponse.getData().getAll().getRefundAmountSum()) ? "--" : mAccountRecordResponse.getData().getAll().getRefundAmountSum());
                            }

                            // A non-empty page is appended and the whole list rebound with
                            // setNewData(mList), which also hands mList back to the adapter after
                            // clearUi gave it null.
                            if (mAccountRecordResponse.getData().getContent() != null && mAccountRecordResponse.getData().getContent().size()>0) {
                                mList.addAll(mAccountRecordResponse.getData().getContent());

                                accountRecordAdapter.setNewData(mList);
                                mSrl.setEnableLoadMore(true);
                            } else {
                                // An empty page ends paging: load-more is switched off until a
                                // later load brings rows. On page 0 the empty layout is shown;
                                // otherwise loaded rows stay and a toast says there is no more
                                // data.
                                mSrl.setEnableLoadMore(false);
                                if (page == 0) {
                                    accountRecordAdapter.setNewData(null);
                                    accountRecordAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                                } else {
                                    CommonUtil.showSingleToast("已无更多数据!");
                                    Log.e("加载更多：","last非true,但content无数据");
                                }
                            }
                        }

                        // Both indicators are finished on every success path, including a response
                        // with no data block, so neither spinner is left running.
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On a first-page failure the list shows the invalid layout instead of the
                        // empty one. A later page failure keeps the loaded rows and steps page back.
                        if (page == 0) {
                            accountRecordAdapter.setNewData(null);
                            accountRecordAdapter.setEmptyView(R.layout.layout_invalid, mRecyclerView);
                        } else if (AccountRecordActivity.this.page == page) {
                            AccountRecordActivity.this.page = page - 1;
                        }
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }

    /**
     * Resets the five totals to "--", shows the empty layout with no rows and stops both spinners.
     * Callers clear mList first and then query page 0, whose rows refill the adapter.
     */
    private void clearUi() {
        tv_youxiao.setText("--");
        tv_wuxiao.setText("--");
        tv_daitixian.setText("--");
        tv_yitixian.setText("--");
        tv_yituikuan.setText("--");

        accountRecordAdapter.setNewData(null);
        accountRecordAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.tv_search, R.id.tv_screen_detail_reset, R.id.tv_screen_detail_sure, R.id.tv_tixian, R.id.tv_select, R.id.tv_tixian_start_time, R.id.tv_tixian_end_time, R.id.ll_pay_status, R.id.tv_pay_start_time, R.id.tv_pay_end_time, R.id.tv_tui_start_time, R.id.tv_tui_end_time, R.id.tv_creat_start_time, R.id.tv_creat_end_time, R.id.ll_delivery_status, R.id.ll_select})
    public void onViewClicked(View view) {
        // Drawer controls, pickers and the withdraw button all share this handler; any other id
        // falls to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_search:
            case R.id.tv_select:
                mDlScreen.openDrawer(Gravity.RIGHT);
                break;
            // Tapping the whole row simulates a click on the checkbox, toggling it as if the box
            // itself were tapped.
            case R.id.ll_select:
                ck_select.performClick();
                break;
            case R.id.tv_screen_detail_reset:
                // Reset only clears the form and request filters; the list is not reloaded until
                // the user confirms.
                resetAllData();

                break;
            // Confirm closes the drawer, then commit copies the text fields into the request and
            // reloads from page 0.
            case R.id.tv_screen_detail_sure:
                mDlScreen.closeDrawer(Gravity.RIGHT);
                commit();

                break;
            case R.id.ll_pay_status:
                showPayStatusDialog();
                break;
            case R.id.ll_delivery_status:
                showStatusDialog();
                break;
            case R.id.tv_pay_start_time:
                selectTime("pay_start");
                break;
            case R.id.tv_pay_end_time:
                selectTime("pay_end");
                break;
            case R.id.tv_tixian_start_time:
                selectTime("tixian_start");
                break;
            case R.id.tv_tixian_end_time:
                selectTime("tixian_end");
                break;
            case R.id.tv_tui_start_time:
                selectTime("tui_start");
                break;
            case R.id.tv_tui_end_time:
                selectTime("tui_end");
                break;
            case R.id.tv_creat_start_time:
                selectTime("creat_start");
                break;
            case R.id.tv_creat_end_time:
                selectTime("creat_end");
                break;
            // Scans every loaded row, counting the checked ones, summing their info fee and
            // collecting their ids into shareCapitalIds, then asks for confirmation; with nothing
            // checked only a toast is shown.
            case R.id.tv_tixian:
                if (checkSize()){
                    int countSize = 0;
                    BigDecimal countFee = BigDecimal.ZERO;
                    shareCapitalIds.clear();
                    for (AccountRecordResponse.Data.Content content :mList){
                        if (content.isCheckedFlag()){
                            countSize++;
                            // Going through String.valueOf builds each BigDecimal from the printed
                            // value, so a double such as 0.1 is summed as exactly 0.1 rather than
                            // its binary expansion.
                            countFee = countFee.add(new BigDecimal(String.valueOf(content.getInfoFeeAmount())));
                            shareCapitalIds.add(content.getShareCapitalId());
                        }
                    }
                    // countFee is a decimal sum shown as it is. For example, two checked rows of
                    // 12.5 and 30 give "合计2单,共42.5元". The red numbers depend on the dialog
                    // rendering the text as HTML.
                    getDialog("合计<font color='red'>"+countSize+"</font>单,共<font color='red'>"+countFee.toPlainString()+"</font>元,确认发起提现吗?");
                }else {
                    CommonUtil.showSingleToast("请至少选择一单提现单据!");
                }


                break;
            default:
                break;
        }
    }

    /**
     * True as soon as one loaded row is checked; false for an empty list or when no row is
     * checked.
     */
    private boolean checkSize() {
        if (mList.size()>0){
            for (AccountRecordResponse.Data.Content content :mList){
                if (content.isCheckedFlag()){
                    return true;
                }
            }
        }

        return false;
    }

    //初始化提现dialog
    private void getDialog(String htmlContent) {
        // Builds the confirm dialog from the HTML text assembled by the withdraw button handler.
        SimpleHtmlDialog.Builder builder = new SimpleHtmlDialog.Builder(mContext);
        builder.setHtmlContent(htmlContent);

        // The negative button carries the confirm label and starts manualWithdraw after
        // dismissing; the positive button carries the cancel label and only dismisses, leaving
        // shareCapitalIds filled.
        builder.setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        manualWithdraw();
                    }
                });

        builder.setPositiveButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    private void manualWithdraw() {
        // Sends the ids collected at tap time. On success the ids and rows are cleared and the
        // list restarts at page 0; on failure nothing on this screen changes.
        ApiRef.getDefault().manualWithdraw(CommonUtil.getRequestBody(new ManualWithdrawRequest(shareCapitalIds)))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("提现申请提交成功!");
                        shareCapitalIds.clear();
                        mList.clear();
                        clearUi();

                        page = 0;
                        query(page);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Delivery status picker: the callback hands back display text for the label and a position
     * code for the request. The choice reaches the server on the next query of any kind, including
     * refresh or load-more, not only on confirm.
     */
    private void showStatusDialog() {
        AccountStatusDialog.Builder builder = new AccountStatusDialog.Builder(mContext);
        builder.setSeletType(new AccountStatusDialog.ItemSeletType() {
            @Override
            public void itemPosition(String result, String position) {
                accountRecordRequest.setDeliveryStatus(position);
                tv_delivery_status.setText(result);
            }
        });

        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * Same flow as showStatusDialog, but the code goes into businessStatus and the text into the
     * pay status label.
     */
    private void showPayStatusDialog() {
        AccountPayStatusDialog.Builder builder = new AccountPayStatusDialog.Builder(mContext);
        builder.setSeletType(new AccountPayStatusDialog.ItemSeletType() {
            @Override
            public void itemPosition(String result, String position) {
                accountRecordRequest.setBusinessStatus(position);
                tv_pay_status.setText(result);
            }
        });

        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Opens a date picker. type is fixed per button in onViewClicked and decides which label and
     * which request field receive the result; an unmatched type changes nothing.
     */
    private void selectTime(final String type) {
        OnDateSetListener listener = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                String text = getDateToString(millseconds);
                // The label gets the day as yyyy-MM-dd while the request gets the raw milliseconds
                // as a decimal string; start and end are stored separately and never compared with
                // each other.
                if (TextUtils.equals(type, "pay_start")) {
                    tv_pay_start_time.setText(text);
                    accountRecordRequest.setPayedTimeStart(String.valueOf(millseconds));
                } else if (TextUtils.equals(type, "pay_end")) {
                    tv_pay_end_time.setText(text);
                    accountRecordRequest.setPayedTimeEnd(String.valueOf(millseconds));
                } else if (TextUtils.equals(type, "tixian_start")) {
                    tv_tixian_start_time.setText(text);
                    accountRecordRequest.setAccountTimeStart(String.valueOf(millseconds));
                } else if (TextUtils.equals(type, "tixian_end")) {
                    tv_tixian_end_time.setText(text);
                    accountRecordRequest.setAccountTimeEnd(String.valueOf(millseconds));
                } else if (TextUtils.equals(type, "tui_start")) {
                    tv_tui_start_time.setText(text);
                    accountRecordRequest.setRefundTimeStart(String.valueOf(millseconds));
                } else if (TextUtils.equals(type, "tui_end")) {
                    tv_tui_end_time.setText(text);
                    accountRecordRequest.setRefundTimeEnd(String.valueOf(millseconds));
                } else if (TextUtils.equals(type, "creat_start")) {
                    tv_creat_start_time.setText(text);
                    accountRecordRequest.setCreatedTimeStart(String.valueOf(millseconds));
                } else if (TextUtils.equals(type, "creat_end")) {
                    tv_creat_end_time.setText(text);
                    accountRecordRequest.setCreatedTimeEnd(String.valueOf(millseconds));
                }
            }
        };

        // Year, month and day wheels only, non-cyclic; the callback receives the chosen moment as
        // epoch milliseconds.
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(listener)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(0xFF888888)
                .setWheelItemTextSelectorColor(0xFF000000)
                .setWheelItemTextSelectorSize(14)
                .build();
        // A fresh dialog is built on each tap and shown through the support fragment manager under
        // the tag "all".
        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    /**
     * Formats the date part only, dropping the time of day; a new formatter is created on each
     * call.
     */
    public String getDateToString(long milSecond) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(new Date(milSecond));
    }

    /**
     * Applies the drawer's text fields and checkbox to the request and reloads from page 0; picker
     * choices are already in the request.
     */
    private void commit() {

        // Each field is trimmed, or set to "" when empty. publishShareId is also read from its
        // field, so a value that came from the intent is replaced by whatever the field holds.
        accountRecordRequest.setPublishShareId(TextUtils.isEmpty(et_publishShareId.getText().toString()) ? "" : et_publishShareId.getText().toString().trim());
        accountRecordRequest.setDocuNum(TextUtils.isEmpty(et_delivry_num.getText().toString()) ? "" : et_delivry_num.getText().toString().trim());
        accountRecordRequest.setStartPlate(TextUtils.isEmpty(et_start_plate.getText().toString()) ? "" : et_start_plate.getText().toString().trim());
        accountRecordRequest.setEndPlate(TextUtils.isEmpty(et_end_plate.getText().toString()) ? "" : et_end_plate.getText().toString().trim());
        accountRecordRequest.setVehicleNum(TextUtils.isEmpty(et_vehicle_num.getText().toString()) ? "" : et_vehicle_num.getText().toString().trim());
        accountRecordRequest.setShareCreatedName(TextUtils.isEmpty(et_creat_name.getText().toString()) ? "" : et_creat_name.getText().toString().trim());
        // The checkbox maps to "1" when checked and "0" otherwise.
        accountRecordRequest.setManualFlag(ck_select.isChecked() ? "1":"0");

        // Same restart as refresh: clear rows and totals, then query page 0 with the updated
        // filters.
        mList.clear();
        clearUi();

        page = 0;
        query(page);

    }

    /**
     * Blanks every filter widget and the matching request fields and unchecks the box with
     * manualFlag "0". publishShareId is left in the request here; the next commit overwrites it
     * from the now-empty field.
     */
    private void resetAllData() {
        et_publishShareId.setText("");
        et_delivry_num.setText("");
        et_start_plate.setText("");
        et_end_plate.setText("");
        et_vehicle_num.setText("");
        et_creat_name.setText("");
        tv_delivery_status.setText("");
        tv_pay_status.setText("");
        ck_select.setChecked(false);

        tv_pay_start_time.setText("");
        tv_pay_end_time.setText("");
        tv_tixian_start_time.setText("");
        tv_tixian_end_time.setText("");
        tv_tui_start_time.setText("");
        tv_tui_end_time.setText("");
        tv_creat_start_time.setText("");
        tv_creat_end_time.setText("");

        accountRecordRequest.setDocuNum("");
        accountRecordRequest.setStartPlate("");
        accountRecordRequest.setEndPlate("");
        accountRecordRequest.setVehicleNum("");
        accountRecordRequest.setShareCreatedName("");
        accountRecordRequest.setManualFlag("0");
        accountRecordRequest.setDeliveryStatus("");
        accountRecordRequest.setBusinessStatus("");
        accountRecordRequest.setPayedTimeStart("");
        accountRecordRequest.setPayedTimeEnd("");
        accountRecordRequest.setAccountTimeStart("");
        accountRecordRequest.setAccountTimeEnd("");
        accountRecordRequest.setRefundTimeStart("");
        accountRecordRequest.setRefundTimeEnd("");
        accountRecordRequest.setCreatedTimeStart("");
        accountRecordRequest.setCreatedTimeEnd("");

    }

    /**
     * Back closes the filter drawer when the drawer listener has marked it open; otherwise the
     * activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (this.drawerFlag) {
            mDlScreen.closeDrawer(Gravity.RIGHT);
        } else {
            finish();
        }
    }
}
