package com.dorbelia.tma.goods.ui.agentui.transportList.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.base.BaseFragment;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.CancleYunShuDanRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.bean.ref.responsebean.CeDanResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TransportSelectActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.CashierDeskActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

/**
 * 运输单 tab of the broker's main screen: the lists to dispatch (0), sales (1) and purchase (2),
 * the filter screen, and the bus events of the lists' rows: pay the info fee (cashier desk) and
 * cancel it.
 */
public class TransportListFragment extends BaseFragment {
    /**
     * The tab on show (0 to dispatch, 1 sales, 2 purchase); the lists apply a filter only when
     * their tab is on show.
     */
    public static int tab_Transport = 0;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_tab)
    TabLayout mToolbarTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private JYunShuDanContent mBean;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_transport_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("运输单");
        initCallBack();
        final List<Fragment> list = new ArrayList<>();
        list.add(new WaitTransportFragment());
        list.add(new SaleTransportFragment());
        list.add(new PurchaseTransportFragment());
        final String[] titles = {"待调度", "销售", "采购"};
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mViewPager.setOffscreenPageLimit(3);
        mToolbarTab.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tab_Transport = position;
                if (position == 0) {
                    RxBus.getInstance().post("REFRESH_WAIT_TRANSPORT", "");
                } else if (position == 1) {
                    RxBus.getInstance().post("REFRESH_SALE_TRANSPORT", "");
                } else {
                    RxBus.getInstance().post("REFRESH_PURCHASE_TRANSPORT", "");
                }
                TransportSelectActivity.zhuangtai = "";
            }
        });
    }

    private void initCallBack() {
        mRxManager.on("CLICK_HOME_PAGE_DAIDIAODU", new Action1<String>() {
            @Override
            public void call(String s) {
                mViewPager.setCurrentItem(0);
            }
        });
        mRxManager.on("J_YUNSHUDAN_XINXIFEI", new Action1<JYunShuDanContent>() {
            @Override
            public void call(JYunShuDanContent bean) {
                mBean = bean;
                startShouYinTai();
            }
        });
        mRxManager.on("J_YUNSHUDAN_XINXIFEI_CEXIAO", new Action1<JYunShuDanContent>() {
            @Override
            public void call(JYunShuDanContent bean) {
                mBean = bean;
                cancleDispatch();
            }
        });
    }

    @OnClick(R.id.ll_select)
    public void onViewClicked(View view) {
        startActivity(new Intent(mContext, TransportSelectActivity.class));
    }

    private void cancleDispatch() {
        ApiRef.getDefault().cancleDispatchJ(CommonUtil.getRequestBody(new CancleYunShuDanRequest(mBean.getTransId())))
                .compose(RxSchedulers.<CeDanResponse>io_main())
                .subscribe(new RxSubscriber<CeDanResponse>(mContext) {
                    @Override
                    protected void _onNext(CeDanResponse bean) {
                        if ("1".equals(mBean.getFeeFlag()) && bean.getData() != null && "1".equals(bean.getData().getFeeStatus())) {
                            CommonUtil.showSingleToast("撤销订单后，系统将在48小时内将服务费原路退回到您的账户！");
                        } else {
                            CommonUtil.showSingleToast("撤单成功！");
                        }
                        RxBus.getInstance().post("REFRESH_HOME_PAGE", "");
                        RxBus.getInstance().post("REFRESH_WAIT_TRANSPORT", "");
                        RxBus.getInstance().post("REFRESH_SALE_TRANSPORT", "");
                        RxBus.getInstance().post("REFRESH_PURCHASE_TRANSPORT", "");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Opens the cashier desk for the order's service fee.
     */
    private void startShouYinTai() {
        CashierDeskInfo info = new CashierDeskInfo();
        info.setPayMoney(mBean.getFeeAmount());
        info.setCatalogName(mBean.getCatalogName());
        info.setProdDesc(mBean.getProdDesc());
        info.setStartPlate(mBean.getStartPlate());
        info.setEndPlate(mBean.getEndPlate());
        info.setValuMode(mBean.getValuMode());
        info.setPrice(mBean.getPrice() + "");
        info.setSingleCarWeight(mBean.getRobWeight() + "");
        info.setWeight(mBean.getRobWeight() + "");
        info.setTotalPrice("2".equals(mBean.getValuMode()) ? mBean.getPrice() : mBean.getSum());
        info.setWeightUnit(mBean.getWeightUnit());
        info.setRemark(mBean.getPublishRemark());
        info.setDanhao(mBean.getTransNum() + "");
        info.setDanHaoType("YS");
        Bundle bundle = new Bundle();
        bundle.putSerializable("CASHIERDESKINFO", info);
        Intent intent = new Intent(mContext, CashierDeskActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
