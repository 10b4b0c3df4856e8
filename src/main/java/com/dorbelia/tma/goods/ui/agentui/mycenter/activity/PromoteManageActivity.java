/*
 * Shows promoted goods listings in five tabbed pages, with a right-side filter drawer and handlers
 * for the actions picked in an operation dialog. Tabs and pager follow each other both ways, and
 * each page change posts a refresh event on the RxBus named after that page. An action arrives as
 * an "OprateDialog" event whose bundle carries an action code and the chosen listing. The listing
 * is stored in the shared content field before the matching handler reads it. Enable, disable and
 * vehicle-count changes call the API and post refresh events when they succeed. The drawer's
 * confirm button copies its fields into two request objects and posts both together under
 * "promoteManage".
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.IncreaseRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.OperateRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.PromoteManageRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.PromoteManageTotalRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.AdjustRangeResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.PromoteManageResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.fragment.PromoteAllFragment;
import com.dorbelia.tma.goods.ui.agentui.mycenter.fragment.PromoteAnnulerFragment;
import com.dorbelia.tma.goods.ui.agentui.mycenter.fragment.PromoteInvalideFragment;
import com.dorbelia.tma.goods.ui.agentui.mycenter.fragment.PromoteStopFragment;
import com.dorbelia.tma.goods.ui.agentui.mycenter.fragment.PromoteValideFragment;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.activity.PromoteAgentResourceActivity;
import com.dorbelia.tma.goods.widget.dialog.PromoteAddDialog;
import com.dorbelia.tma.goods.widget.dialog.UMengShareDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.RequestBody;
import rx.functions.Action1;

/**
 * Filter criteria live in the two request fields and persist between searches until reset, so each
 * new search starts from the previous one.
 */
public class PromoteManageActivity extends BaseActivity {

    @BindView(R.id.tl_promote)
    TabLayout tabLayout;
    @BindView(R.id.vp_promote)
    ViewPager mViewPager;
    @BindView(R.id.dl_screen)
    DrawerLayout mDlScreen;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.et_link_id)
    EditText et_link_id;
    @BindView(R.id.et_publish_num)
    EditText et_publish_num;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.et_start_plate)
    EditText et_start_plate;
    @BindView(R.id.et_end_plate)
    EditText et_end_plate;
    @BindView(R.id.et_remark)
    EditText et_remark;

    /**
     * Page order here is the position order used by the pager and by onPageSelected, so indexes 0
     * to 4 must stay in step with the event names posted there.
     */
    private List<Fragment> mFragmentList;
    private PagerAdapter mPagerAdapter;
    /**
     * Both request objects always get the same filter values; they are sent side by side in one
     * bundle.
     */
    private PromoteManageTotalRequest promoteManageTotalRequest = new PromoteManageTotalRequest();
    private PromoteManageRequest promoteManageRequest = new PromoteManageRequest();
    /**
     * Listing from the most recent "OprateDialog" event; every action handler and uMengshare read
     * it rather than taking a parameter, so it always reflects the last event received.
     */
    private PromoteManageResponse.Data.Content content;

    /**
     * Set only by the drawer listener; onBackPressed uses it to close the drawer instead of
     * leaving the screen.
     */
    private boolean drawerFlag = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_promote_manage;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("推广货源管理");

        mFragmentList = new ArrayList<>();

        // Positions 0 to 4: all, valid, invalid, stopped, cancelled, matching the refresh events
        // in onPageSelected.
        mFragmentList.add(new PromoteAllFragment());
        mFragmentList.add(new PromoteValideFragment());
        mFragmentList.add(new PromoteInvalideFragment());
        mFragmentList.add(new PromoteStopFragment());
        mFragmentList.add(new PromoteAnnulerFragment());

        mPagerAdapter = new PagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mPagerAdapter);
        // These two listeners link the tabs and the pager in both directions: swiping moves the
        // tab indicator and tapping a tab turns the page.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // A third pager listener that only acts on selection; the scroll callbacks are
        // intentionally empty.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: swiping to position 2 posts "PromoteInvalideRefresh" with an empty
                // payload; a position above 4 posts nothing.
                if (position == 0) {
                    RxBus.getInstance().post("PromoteAllRefresh", "");
                } else if (position == 1) {
                    RxBus.getInstance().post("PromoteValideRefresh", "");
                } else if (position == 2) {
                    RxBus.getInstance().post("PromoteInvalideRefresh", "");
                }else if (position == 3) {
                    RxBus.getInstance().post("PromoteStopRefresh", "");
                } else if (position == 4) {
                    RxBus.getInstance().post("PromoteAnnulerRefresh", "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //默认显示第二个界面
        mViewPager.setCurrentItem(1);
        // Keeps up to three pages on each side alive, so from page 1 all five pages stay loaded,
        // while from page 0 page 4 may be torn down.
        mViewPager.setOffscreenPageLimit(3); //预加载
        //侧拉菜单监听
        initListener();
        //接收回调
        inteCallBack();
    }

    /**
     * Mirrors the drawer's open and closed state into drawerFlag; slide and state-change callbacks
     * do nothing.
     */
    private void initListener() {
        mDlScreen.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerFlag = true;
                Log.d("DriverMySettingActivity", "侧拉菜单打开了");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Log.d("DriverMySettingActivity", "侧拉菜单关闭了");
                drawerFlag = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }


    /**
     * Subscribes to "OprateDialog" events and sends each one to the handler for its action code.
     */
    private void inteCallBack() {
        mRxManager.on("OprateDialog", new Action1<Bundle>() {
            @Override
            public void call(Bundle bundle) {
                // Code "4" opens the account record screen for the listing; a missing key yields
                // "", which matches no case, so nothing runs.
                String index = bundle.getString("OprateDialogItem", "");//0：启用，1：停用，2：调整范围，3：转发，5：重新转发
                // Overwritten on every event, even one with an unknown code, so later reads
                // (including a deferred share) see this listing.
                content = (PromoteManageResponse.Data.Content) bundle.getSerializable("PromoteManageContent");

                switch (index) {
                    case "0":
                        operateStart();
                        break;
                    case "1":
                        operateStop();
                        break;
                    case "2":
                        adjustRange();
                        break;
                    case "3":
                        // Shares at once only when both storage permissions are granted; otherwise
                        // it asks for both with request code 2, and the share runs later from
                        // onRequestPermissionsResult.
                        if (ContextCompat.checkSelfPermission(mContext,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED&&
                                ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            //执行分享操作

                            uMengshare();
                        } else {
                            //没有权限申请权限
                            ActivityCompat.requestPermissions((Activity) mContext,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                        }
                        break;
                    case "4":
                        // Passes only the share id to the account record screen.
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("publishShareId",content.getPublishShareId());
                        startActivity(AccountRecordActivity.class,bundle1);
                        break;
                    case "5":

                        // Hands the listing's fields to the resource screen so it can prefill a
                        // new forward of the same listing.
                        Bundle bundle2 = new Bundle();

                        bundle2.putSerializable("PUBLISHID",content.getPublishId());
                        bundle2.putSerializable("publishShareId",content.getPublishShareId());
                        bundle2.putSerializable("publishNum",content.getPublishNum());
                        bundle2.putSerializable("ownerName",content.getOwnerName());
                        bundle2.putSerializable("endPlate",content.getEndPlate());
                        bundle2.putSerializable("startPlate",content.getStartPlate());
                        bundle2.putSerializable("catalogName",content.getCatalogName());
                        bundle2.putSerializable("prodDesc",content.getProdDesc());
                        // Tells the resource screen this is a re-forward rather than a first
                        // forward.
                        bundle2.putSerializable("reShareFlag","1");
                        startActivity(PromoteAgentResourceActivity.class,bundle2);
                        break;
                }
            }
        });
    }

    /**
     * Sends the share id with state "1" to the operate endpoint; operateStop sends "0" to the same
     * endpoint. On success it refreshes the all, valid and invalid pages only; the error callback
     * is empty.
     */
    private void operateStart() {  //启用
        RequestBody requestBody = CommonUtil.getRequestBody(new OperateRequest(content.getPublishShareId(), "1"));
        ApiRef.getDefault().operate(requestBody)
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        RxBus.getInstance().post("PromoteAllRefresh", "");
                        RxBus.getInstance().post("PromoteValideRefresh", "");
                        RxBus.getInstance().post("PromoteInvalideRefresh", "");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Same request shape as operateStart but with state "0". On success it refreshes the same
     * three pages, not the stopped page.
     */
    private void operateStop() {  //停用
        RequestBody requestBody = CommonUtil.getRequestBody(new OperateRequest(content.getPublishShareId(), "0"));
        ApiRef.getDefault().operate(requestBody)
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        RxBus.getInstance().post("PromoteAllRefresh", "");
                        RxBus.getInstance().post("PromoteValideRefresh", "");
                        RxBus.getInstance().post("PromoteInvalideRefresh", "");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Fetches a notice text for the listing, then always opens the vehicle-count dialog. A null
     * response, an empty text or an error all lead to an empty notice.
     */
    private void adjustRange() {

        // Captured as a final local so the dialog's later confirm uses this listing even if
        // another event replaces content in the meantime.
        final String publishShareId = content.getPublishShareId();

        ApiRef.getDefault().adjustRange(content.getPublishShareId())
                .compose(RxSchedulers.<AdjustRangeResponse>io_main())
                .subscribe(new RxSubscriber<AdjustRangeResponse>(mContext) {
                    @Override
                    protected void _onNext(AdjustRangeResponse rangeResponse) {
                        if (rangeResponse != null && !TextUtils.isEmpty(rangeResponse.getData())) {
                            showPromoteAddDialog(rangeResponse.getData(), publishShareId);
                        } else {
                            showPromoteAddDialog("", publishShareId);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        showPromoteAddDialog("", publishShareId);
                    }
                });
    }

    /**
     * Builds the vehicle-count dialog. When the user confirms, the entered number is sent as typed
     * together with the share id. On success all five pages are refreshed, since the new count can
     * move a listing between them.
     */
    private void showPromoteAddDialog(String notice, final String publishShareId) {
        PromoteAddDialog dialog = new PromoteAddDialog();
        dialog.setTitle("调整车数");
        dialog.setContent("调整车数：");
        dialog.setNotice(notice);
        dialog.show(mContext);
        dialog.setListener(new PromoteAddDialog.AgreeClickListener() {
            @Override
            public void agreeClick(String num) {

                ApiRef.getDefault().increase(CommonUtil.getRequestBody(new IncreaseRequest(publishShareId, num)))
                        .compose(RxSchedulers.<BaseResposeBean>io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean baseResposeBean) {
                                RxBus.getInstance().post("PromoteAllRefresh", "");
                                RxBus.getInstance().post("PromoteValideRefresh", "");
                                RxBus.getInstance().post("PromoteInvalideRefresh", "");
                                RxBus.getInstance().post("PromoteStopRefresh", "");
                                RxBus.getInstance().post("PromoteAnnulerRefresh", "");
                            }
                            @Override
                            protected void _onError(String message) {
                            }
                        });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 2 is the one used when asking for storage permissions before sharing; this
        // branch does not read grantResults.
        if (requestCode == 2) {
            //执行分享操作

            uMengshare();
        }
    }

    /**
     * Builds the share dialog from the fields of the current listing.
     */
    private void uMengshare()
    {
        UMengShareDialog.Builder ubuilder = new UMengShareDialog.Builder(mContext);
        ubuilder.setPublishShareId(content.getPublishShareId());
        ubuilder.setPublishId(content.getPublishId());
        ubuilder.setPublishNum(content.getPublishNum());
        ubuilder.setCompanyName(content.getOwnerName());
        ubuilder.setEndPlate(content.getEndPlate());
        ubuilder.setStartPlate(content.getStartPlate());
        ubuilder.setGoodsTypeDesc(content.getCatalogName());
        ubuilder.setprodDesc(content.getProdDesc());
        ubuilder.setRemark(content.getRemark());
        ubuilder.create().show();
    }
    /**
     * Handles back, opening the drawer, confirm, reset and both date pickers.
     */
    @OnClick({R.id.iv_back, R.id.tv_select, R.id.tv_screen_detail_reset, R.id.tv_screen_detail_sure,
            R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //打开侧拉菜单
            case R.id.tv_select:
                mDlScreen.openDrawer(Gravity.RIGHT);
                break;
            //搜索
            case R.id.tv_screen_detail_sure:
                // The drawer closes first, then the filter is built from the current text fields.
                // Start and end times are not read here; they were already stored when the dates
                // were picked.
                mDlScreen.closeDrawer(Gravity.RIGHT);
                //搜索条件构建，并传送消息
                Bundle bundle = new Bundle();

                // Blank fields become "". The publish number is given the prefix "HY": typing
                // "123" stores "HY123".
                promoteManageTotalRequest.setInitShareId(TextUtils.isEmpty(et_link_id.getText().toString())?"":et_link_id.getText().toString().trim());
                promoteManageTotalRequest.setPublishNum(TextUtils.isEmpty(et_publish_num.getText().toString())?"":("HY"+et_publish_num.getText().toString().trim()));
                promoteManageTotalRequest.setStartPlate(TextUtils.isEmpty(et_start_plate.getText().toString())?"":et_start_plate.getText().toString().trim());
                promoteManageTotalRequest.setEndPlate(TextUtils.isEmpty(et_end_plate.getText().toString())?"":et_end_plate.getText().toString().trim());
                promoteManageTotalRequest.setRemark(TextUtils.isEmpty(et_remark.getText().toString())?"":et_remark.getText().toString().trim());

                bundle.putSerializable("promoteManageTotalRequest", promoteManageTotalRequest);

                // The second request gets exactly the same values as the first.
                promoteManageRequest.setInitShareId(TextUtils.isEmpty(et_link_id.getText().toString())?"":et_link_id.getText().toString().trim());
                promoteManageRequest.setPublishNum(TextUtils.isEmpty(et_publish_num.getText().toString())?"":("HY"+et_publish_num.getText().toString().trim()));
                promoteManageRequest.setStartPlate(TextUtils.isEmpty(et_start_plate.getText().toString())?"":et_start_plate.getText().toString().trim());
                promoteManageRequest.setEndPlate(TextUtils.isEmpty(et_end_plate.getText().toString())?"":et_end_plate.getText().toString().trim());
                promoteManageRequest.setRemark(TextUtils.isEmpty(et_remark.getText().toString())?"":et_remark.getText().toString().trim());

                bundle.putSerializable("promoteManageRequest", promoteManageRequest);

                // One event carries both requests, keyed by their field names.
                RxBus.getInstance().post("promoteManage", bundle);
                break;
            //重置所有条件
            case R.id.tv_screen_detail_reset:
                resetAllData();
                break;
            case R.id.tv_start_time:
                selectTime("start");
                break;
            case R.id.tv_end_time:
                selectTime("end");
                break;
        }
    }

    /**
     * Opens a date picker (year, month, day). The chosen time is shown as yyyy-MM-dd, while the
     * requests store the raw milliseconds as a decimal string, for example 1500000000000 becomes
     * "1500000000000".
     */
    private void selectTime(final String type) {
        OnDateSetListener listener = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

                String time = getDateToString(millseconds);

                if (TextUtils.equals(type, "start")) {
                    tv_start_time.setText(time);
                    promoteManageTotalRequest.setStartTime(millseconds+"");
                    promoteManageRequest.setStartTime(millseconds+"");
                } else {
                    tv_end_time.setText(time);
                    promoteManageTotalRequest.setEndTime(millseconds+"");
                    promoteManageRequest.setEndTime(millseconds+"");
                }
            }
        };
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
                .setWheelItemTextNormalColor(Color.GRAY)
                .setWheelItemTextSelectorColor(Color.BLACK)
                .setWheelItemTextSelectorSize(14)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    //将long转成String类型的方法.
    public String getDateToString(long time) {
        // Formats with the device's default time zone, so the shown day depends on it. A new
        // formatter is made on each call.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(new Date(time));
    }

    // 重置所有条件
    private void resetAllData() {
        // Clears the visible fields and every criterion in both requests, but posts no event. The
        // lists keep the old filter until confirm is pressed again.
        et_link_id.setText("");
        et_publish_num.setText("");
        tv_start_time.setText("");
        tv_end_time.setText("");
        et_start_plate.setText("");
        et_end_plate.setText("");
        et_remark.setText("");

        promoteManageTotalRequest.setInitShareId("");
        promoteManageRequest.setInitShareId("");
        promoteManageTotalRequest.setPublishNum("");
        promoteManageRequest.setPublishNum("");
        promoteManageTotalRequest.setStartPlate("");
        promoteManageRequest.setStartPlate("");
        promoteManageTotalRequest.setEndPlate("");
        promoteManageRequest.setEndPlate("");
        promoteManageTotalRequest.setStartTime("");
        promoteManageRequest.setStartTime("");
        promoteManageTotalRequest.setEndTime("");
        promoteManageRequest.setEndTime("");
        promoteManageTotalRequest.setRemark("");
        promoteManageRequest.setRemark("");

    }

    /**
     * Serves fragments straight from the list it is given, so positions and count come from that
     * list.
     */
    private static class PagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public PagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }

    @Override
    public void onBackPressed() {
        // When the drawer is open, back only closes it. Otherwise the activity finishes.
        if (drawerFlag) {
            mDlScreen.closeDrawer(Gravity.RIGHT);
        } else {
            finish();
        }
    }
}
