/*
 * Hosts the transit dispatch screen, which shows two child fragments in a ViewPager tied to a
 * TabLayout. Selecting a page records its index in a static field, posts a refresh event for that
 * page and resets the selection state of TransitSelectActivity. RxBus handlers react to events
 * from elsewhere: one switches to the second tab and one relabels it with a count. The other three
 * store the incoming order in mBean and then open the cashier desk, cancel the dispatch or preview
 * receipt pictures. Each of those three actions reads mBean, so every handler sets it before
 * calling the action.
 */
package com.dorbelia.tma.goods.ui.agentui.transitList.fragment;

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

import cc.shinichi.library.ImagePreview;

import com.belrovio.base.BaseFragment;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiHostFact;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.RxDDDStatusNum;
import com.dorbelia.tma.goods.bean.ref.requestbean.CancleYunShuDanRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.bean.ref.requestbean.TransferIdRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CeDanResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.TransferPicResponse;
import com.dorbelia.tma.goods.ui.agentui.transitList.activity.TransitSelectActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.CashierDeskActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TransitListFragment extends BaseFragment {
    /**
     * Static index of the selected page (0 for all transits, 1 for the spell page), readable
     * without an instance and rewritten on every page selection.
     */
    public static int tab_Transport = 0;
    @butterknife.BindView(R.id.tv_title)
    TextView tvTitle;
    @butterknife.BindView(R.id.toolbar_tab)
    TabLayout mToolbarTab;
    @butterknife.BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Child fragments in page order; index 0 is AllTransitFragment and index 1 is
     * SpellTransitFragment, which the page listener and the tab-switch event rely on.
     */
    private List<Fragment> mList;
    @butterknife.BindView(R.id.view_pager)
    ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private String status;
    /**
     * Order from the latest bus event; the cashier, cancel and receipt actions all read from it.
     */
    private JYunShuDanContent mBean;
    private TransferPicResponse mTransferPicResponse;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_transit_list;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected void initView() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("中转调度");
        initCallBack();
        mList = new ArrayList<>();
        mList.add(new AllTransitFragment());
        mList.add(new SpellTransitFragment());
        mPagerAdapter = new PagerAdapter(getChildFragmentManager(), mList);
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 2 keeps both pages alive off screen, so switching tabs does not recreate
        // them.
        mViewPager.setOffscreenPageLimit(2);
        //将TabLayout和ViewPager关联起来
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mToolbarTab));
        // Together with the listener above this syncs both ways: swiping moves the tab indicator,
        // and tapping a tab moves the pager.
        mToolbarTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // A freshly adapted pager is on item 0, so this resets the static index to 0 whenever the
        // view is rebuilt.
        tab_Transport = mViewPager.getCurrentItem();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tab_Transport = position;
                // Only the two known positions post a refresh; for example, swiping to page 1
                // posts REFRESH_WAIT_TRANSPORT.
                if (position == 0) {
                    RxBus.getInstance().post("REFRESH_ALL_TRANSPORT", "");
                } else if (position == 1) {
                    RxBus.getInstance().post("REFRESH_WAIT_TRANSPORT", "");
                }
                // Runs on every page change, whatever the position.
                TransitSelectActivity.resetAllDataOpen();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initCallBack() {
        mRxManager.on("CLICK_HOME_PAGE_DAIDIAODU", new Action1<String>() {
            @Override
            public void call(String s) {
                // Moves the indicator at once without animation, then the pager; if the page
                // actually changes, setCurrentItem also triggers onPageSelected and its refresh
                // post.
                mToolbarTab.setScrollPosition(1,0,false);
                mViewPager.setCurrentItem(1);
            }
        });
        mRxManager.on("J_YUNSHUDAN_STATUS_READ_NUM", new Action1<RxDDDStatusNum>() {
            @Override
            public void call(RxDDDStatusNum bean) {
                // Only a count for position 1 changes a label. A num of "0" shows the plain tab
                // title, and any other value is appended in brackets, so "5" gives the title
                // followed by (5).
                if (bean.getPosition() == 1) {
                    //待调度
                    mToolbarTab.getTabAt(1).setText("0".equals(bean.getNum()) ? "待调度" : "待调度(" + bean.getNum() + ")");
                }
            }
        });

        mRxManager.on("J_YUNSHUDAN_XINXIFEI", new Action1<JYunShuDanContent>() {
            @Override
            public void call(JYunShuDanContent bean) {
                // The order is stored first because startShouYinTai reads every field from mBean.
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

        mRxManager.on("TRANSIT_CHAKAN_HUIDAN", new Action1<JYunShuDanContent>() {
            @Override
            public void call(JYunShuDanContent bean) {
                mBean = bean;
                transitHuiDan();
            }
        });
    }

    @butterknife.OnClick({R.id.ll_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                openTransitSelectActivity();
                break;
        }
    }

    private void transitHuiDan() {
        ApiRef.getDefault().queryTransTransferPic(CommonUtil.getRequestBody(new TransferIdRequest(mBean.getTransferId())))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<TransferPicResponse>(mContext) {
                    @Override
                    protected void _onNext(TransferPicResponse transferPicResponse) {
                        mTransferPicResponse = transferPicResponse;
                        List<TransferPicResponse.DataBean.TakeDeliveryPicListDTO> picList = mTransferPicResponse.getData().getTakeDeliveryPicList();
                        ArrayList<String> picUrl = new ArrayList<>();
                        // Each relative picture path gets the picture host as a prefix, so the URL
                        // list has the same length and order as the returned picture list.
                        for (int i = 0; i < picList.size(); i++) {
                            picUrl.add(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + picList.get(i).getPicUrl());
                        }
                        ImagePreview.getInstance().setContext(mContext).setShowCloseButton(true).setEnableDragClose(true).setShowDownButton(false).setImageList(picUrl).start();

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void cancleDispatch() {
        ApiRef.getDefault().cancleDispatchJ(CommonUtil.getRequestBody(new CancleYunShuDanRequest(mBean.getTransId())))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<CeDanResponse>(mContext) {
                    @Override
                    protected void _onNext(CeDanResponse bean) {
                        // Uses the fee flag of the stored order plus the fee status from the
                        // response: flag "1" with status "1" shows the refund notice, flag "1"
                        // with any other status shows the order-cancelled message, and any other
                        // flag shows the plain withdrawal message.
                        if ("1".equals(mBean.getFeeFlag())) {
                            if ("1".equals(bean.getData().getFeeStatus()))
                                CommonUtil.showSingleToast("撤销订单后，系统将在48小时内将服务费原路退回到您的账户！");
                            else
                                CommonUtil.showSingleToast("取消订单成功！");
                        } else {
                            CommonUtil.showSingleToast("撤单成功！");
                        }
                        // After a successful cancel, the home page and both tabs are told to
                        // refresh, whichever tab is showing.
                        RxBus.getInstance().post("REFRESH_HOME_PAGE", "");
                        RxBus.getInstance().post("REFRESH_ALL_TRANSPORT", "");
                        RxBus.getInstance().post("REFRESH_WAIT_TRANSPORT", "");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void startShouYinTai() {
        CashierDeskInfo cashierDeskInfo = new CashierDeskInfo();
        cashierDeskInfo.setPayMoney(mBean.getFeeAmount());
        cashierDeskInfo.setCatalogName(mBean.getCatalogName());
        cashierDeskInfo.setProdDesc(mBean.getProdDesc());
        cashierDeskInfo.setStartPlate(mBean.getStartPlate());
        cashierDeskInfo.setEndPlate(mBean.getEndPlate());
        cashierDeskInfo.setValuMode(mBean.getValuMode());
        cashierDeskInfo.setPrice(mBean.getPrice() + "");
        // The same robbed weight fills both the single-car weight and the total weight.
        cashierDeskInfo.setSingleCarWeight(mBean.getRobWeight() + "");
        cashierDeskInfo.setWeight(mBean.getRobWeight() + "");
        // Valuation mode "2" uses the price as the total, and any other mode uses the sum; for
        // example, mode "2" with price 300 gives a total of 300 whatever the sum is.
        if ("2".equals(mBean.getValuMode()))
            cashierDeskInfo.setTotalPrice(mBean.getPrice());
        else
            cashierDeskInfo.setTotalPrice(mBean.getSum());

        cashierDeskInfo.setWeightUnit(mBean.getWeightUnit());
        cashierDeskInfo.setRemark(mBean.getPublishRemark());
        cashierDeskInfo.setDanhao(mBean.getTransNum() + "");
        cashierDeskInfo.setDanHaoType("YS");

        Bundle bundle = new Bundle();
        // The whole info object travels as one Serializable extra under the CASHIERDESKINFO key.
        bundle.putSerializable("CASHIERDESKINFO", cashierDeskInfo);
        Intent intent = new Intent(mContext, CashierDeskActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    private void openTransitSelectActivity() {
        Intent intent = new Intent(mContext, TransitSelectActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * Serves pages straight from the given list, so the page count and order follow mList;
     * FragmentPagerAdapter reuses fragments already in the FragmentManager and calls getItem only
     * when none exists for a position.
     */
    private static class PagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public PagerAdapter(FragmentManager fm, List<Fragment> mList) {
            super(fm);
            this.mList = mList;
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
}
