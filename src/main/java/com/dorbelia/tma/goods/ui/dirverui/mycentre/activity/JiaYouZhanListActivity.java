/*
 * Lists fuel stations in a paged, pull-to-refresh list under a four-tab drop-down filter menu.
 * initView first requests the filter options and then builds the list view. When the options
 * arrive, the distance, product type, sort and brand panels are built in that order, the menu is
 * assembled around the list, and the brand step sends the first page query. Every filter, search
 * and refresh writes into one shared request object, clears the list, resets the page to 0 and
 * queries again, so each request carries all current selections. Load-more raises the page until
 * the last response reports isLast.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorbelia.tma.goods.OilRxSubscriber;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.OilApi;
import com.dorbelia.tma.goods.bean.agent.responsebean.ProductScopeResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.PageQueryListRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.PageQueryListResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.JiayouListAdapter;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.ListDropDownAdapter;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.SecViewNew;
import com.dorbelia.tma.goods.widget.dialog.ShipSearchDialog;
import com.dorbelia.tma.goods.widget.flowfilter.FilterBean;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JiaYouZhanListActivity extends BaseActivity {


    /**
     * Drop-down menu whose tabs are headers and whose panels are popupViews; it only gets its
     * panels and content once the filter options response arrives.
     */
    DropDownMenu mDropDownMenu;
    /**
     * Adapters for the distance, sort and brand panels; each marks the clicked row through
     * setCheckItem.
     */
    private ListDropDownAdapter distanceAdapter;
    private ListDropDownAdapter sortAdapter;
    private ListDropDownAdapter brandAdapter;

    /**
     * Tab titles pair with popupViews by position, so this order must match the order in which
     * the four initXxxFilter methods add their views.
     */
    private String headers[] = {"不限距离", "全部", "距离优先", "品牌"};// 可根据实际情况指定的条件名
    /**
     * Rows of the sort panel; the click handler maps the text 距离优先 to sortType "1" and any other
     * row to "2", so renaming an entry changes what is sent.
     */
    private String sortOptions[] = {"距离优先", "价格优先"};// 可根据实际情况指定的条件内容


    /**
     * Panels for the drop-down tabs, filled in order by the four init filter methods, so index i
     * is the panel of headers[i].
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * One FilterBean per product type group, each holding a 不限 option and that group's child
     * types, shown by SecViewNew.
     */
    private ArrayList<FilterBean> typeLabelLists;
    /**
     * Inflated list layout holding the RecyclerView and refresh layout; it becomes the content
     * area of the drop-down menu.
     */
    private View listContentView;


    /**
     * Single request reused for every page query; the filter handlers set distance, product type,
     * sort, brand and station name on it, and earlier choices stay until overwritten.
     */
    private PageQueryListRequest pageQueryListRequest = new PageQueryListRequest();
    /**
     * Rows of all loaded pages; query appends each page and hands this same list to the adapter,
     * so a page-0 query must clear it first.
     */
    private List<PageQueryListResponse.DataBean.ContentBean> mList;
    private JiayouListAdapter mListAdapter;
    private RecyclerView mRv;
    private SmartRefreshLayout mSrl;
    /**
     * Sent with each query. Reset to 0 on refresh, on each filter change or search, and when the
     * last page is reached.
     */
    private int page = 0;
    /**
     * Last successful page response; load-more reads its isLast flag and does nothing before the
     * first response.
     */
    private PageQueryListResponse mPageQueryListResponse;


    @Override
    public int getLayoutId() {
        return R.layout.activity_jiayou_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("加油站");
        // The filter menu is built in the response callback and uses listContentView as its content, so
        // initJiaYouZhanList must create listContentView here before that callback runs.
        getSelectRequest();
        initJiaYouZhanList();
    }

    private void initJiaYouZhanList() {
        mList = new ArrayList<>();
        // Inflated without a parent because the drop-down menu attaches it later as its content
        // view.
        listContentView = LayoutInflater.from(mContext).inflate(R.layout.activity_main_view1, null);
        mRv = listContentView.findViewById(R.id.rv);
        mSrl = listContentView.findViewById(R.id.srl);
        mListAdapter = new JiayouListAdapter(mList);
        mRv.setAdapter(mListAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        initListListener();


    }

    private void initListListener() {
        // Opens the detail screen, passing the row's merchant product type id under the key
        // stationId.
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String stationId = mListAdapter.getData().get(position).getMerchantProductTypeId();
                Intent intent = new Intent(mContext, JiaYouDetailActivity.class);
                intent.putExtra("stationId", stationId);
                startActivity(intent);
            }
        });
        mSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no response yet there is no page state to continue from, so only the
                // spinner is stopped.
                if (mPageQueryListResponse == null) {
                    mSrl.finishLoadMore();
                    return;
                } else {
                    // The page is advanced before the previous response is checked; if that
                    // response was the last page, the page goes back to 0 and no request is sent,
                    // e.g. after page 2 reported isLast a pull sets page 3, then 0, and stops.
                    page++;
                    if (mPageQueryListResponse.getData() != null) {
                        if (mPageQueryListResponse.getData().isLast()) {


                            page = 0;
                            mSrl.finishLoadMore();
                        } else {
                            query();
                        }
                    } else {
                        query();
                    }


                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state left by the last page so load-more works again
                // after the reload.
                mSrl.resetNoMoreData();
                mList.clear();
                page = 0;
                query();
            }
        });


    }

    private void query() {
        // The page is copied in right before sending because load-more and the filter handlers
        // change it between calls.
        pageQueryListRequest.setPage(page);
        OilApi.getDefault().pageQuery(CommonUtil.getRequestBody(pageQueryListRequest)).
                compose(RxSchedulers.io_main())
                .subscribe(new OilRxSubscriber<PageQueryListResponse>(mContext) {
                    @Override
                    protected void _onNext(PageQueryListResponse pageQueryListResponse) {


                        // Content is appended, not replaced; callers clear mList for a fresh first
                        // page.
                        if (pageQueryListResponse.getData() != null) {
                            mList.addAll(pageQueryListResponse.getData().getContent());
                        }

                        mPageQueryListResponse = pageQueryListResponse;
                        if (pageQueryListResponse.getData() != null) {
                            mListAdapter.setNewData(mList);
                        }

                        // Both spinners are stopped because this one callback serves refresh,
                        // load-more and filter changes; load-more is re-enabled and turned off
                        // again only when the page comes back empty.
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                        mSrl.setEnableLoadMore(true);
                        if (pageQueryListResponse.getData() != null) {
                            // An empty page swaps in the empty layout and disables load-more, e.g.
                            // when the chosen filters match no stations.
                            if (pageQueryListResponse.getData().getContent().size() == 0) {
                                mListAdapter.setNewData(null);
                                mListAdapter.setEmptyView(R.layout.layout_empty, mRv);
                                mSrl.setEnableLoadMore(false);
                            }
                        }
                        // The last page ends with no-more-data set. Refresh and filter changes
                        // call resetNoMoreData before the next query.
                        if (pageQueryListResponse.getData() != null && pageQueryListResponse.getData().isLast()) {
                            mSrl.finishRefreshWithNoMoreData();
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        // On error only the refresh spinner is stopped; mList is left as it was.
                        mSrl.finishRefresh();
                    }
                });

    }


    /**
     * Fetches the filter options with a plain base request; nothing is listed until this succeeds,
     * because the first page query is sent from the brand panel set-up in its callback.
     */
    public void getSelectRequest() {
        BaseRequestBean requestUpdate = new BaseRequestBean();

        OilApi.getDefault().findProductScope(CommonUtil.getRequestBody(requestUpdate))
                .compose(RxSchedulers.io_main())
                .subscribe(new OilRxSubscriber<ProductScopeResponse>(mContext) {
                    @Override
                    protected void _onNext(ProductScopeResponse baseResposeBean) {

                        // Panels are added in tab order; the brand step comes last and sends the
                        // first query after the default distance and product type are in the
                        // request.
                        initDistanceFilter(baseResposeBean);

                        initProductTypeFilter(baseResposeBean);

                        initSortFilter();

                        initBrandFilter(baseResposeBean);

                        // Assembles the menu once all four panels exist; the list inflated in
                        // initJiaYouZhanList becomes the area under the tabs.
                        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, listContentView);

                    }


                });


    }

    /**
     * Builds the distance panel from the option list. The entry with defaultStatus 1 becomes the
     * checked row and sets distanceMaxValue; if several are marked the last one wins, and if none
     * is, row 0 is checked but no distance value is set.
     */
    private void initDistanceFilter(final ProductScopeResponse baseResposeBean) {
        final List<String> distanceNames = new ArrayList<>();
        int checkedNum = 0;
        for (int i = 0; i < baseResposeBean.getData().getProductDistanceInfoList().size(); i++) {
            distanceNames.add(baseResposeBean.getData().getProductDistanceInfoList().get(i).getDistanceName());
            if (baseResposeBean.getData().getProductDistanceInfoList().get(i).getDefaultStatus() == 1) {
                pageQueryListRequest.setDistanceMaxValue(baseResposeBean.getData().getProductDistanceInfoList().get(i).getDistanceValue());
                checkedNum = i;

            }

        }
        final ListView listView = new ListView(mContext);
        distanceAdapter = new ListDropDownAdapter(mContext, distanceNames);
        distanceAdapter.setCheckItem(checkedNum);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                distanceAdapter.setCheckItem(position);
                // The clicked name relabels the open tab and is then matched by name back to its
                // option to get the distance value; with duplicate names the last match's value is
                // kept.
                mDropDownMenu.setTabText(distanceNames.get(position));
                mDropDownMenu.closeMenu();
                for (ProductScopeResponse.DataBean.ProductDistanceInfoListBean productDistanceInfoListBean : baseResposeBean.getData().getProductDistanceInfoList()) {
                    if (productDistanceInfoListBean.getDistanceName().equals(distanceNames.get(position))) {
                        pageQueryListRequest.setDistanceMaxValue(productDistanceInfoListBean.getDistanceValue());
                    }
                }

                // Same reset as a refresh: clear no-more-data, drop loaded rows and start again at
                // page 0.
                mSrl.resetNoMoreData();
                mList.clear();
                page = 0;
                query();
            }
        });

        listView.setDividerHeight(0);
        listView.setAdapter(distanceAdapter);
        popupViews.add(listView);
    }

    /**
     * Builds the product type panel: each group becomes a FilterBean of its child types plus a 不限
     * option, and a child with defaultStatus 1 sets productTypeId.
     */
    private void initProductTypeFilter(final ProductScopeResponse baseResposeBean) {
        typeLabelLists = new ArrayList<>();
        int checkedNu = 0;
        int i = 0;
        for (ProductScopeResponse.DataBean.ProductTypeInfoListBean productTypeInfoListBean : baseResposeBean.getData().getProductTypeInfoList()) {
            List<FilterBean.TableMode> list = new ArrayList<>();
            // checkedNu takes the counter value when a default child is seen; the counter rises
            // once per group and once more per default child, e.g. a default in the first group
            // gives 2, and one default in each of two groups leaves 4.
            i++;
            for (ProductScopeResponse.DataBean.ProductTypeInfoListBean.ChildrenBean child : productTypeInfoListBean.getChildren()) {
                list.add(new FilterBean.TableMode(child.getProductType()));
                if (child.getDefaultStatus() == 1) {
                    i++;

                    checkedNu = i;
                    // The numeric id is sent as a string by appending it to an empty string.
                    pageQueryListRequest.setProductTypeId(child.getId() + "");
                }
            }


            typeLabelLists.add(new FilterBean(productTypeInfoListBean.getProductType(), new FilterBean.TableMode("不限"), list));

        }

        SecViewNew secViewNew = new SecViewNew(mContext, typeLabelLists, new SecViewNew.MyItemClickListener() {
            @Override
            public void onItemClick(String string) {
                mDropDownMenu.closeMenu();
                boolean matched = false;
                pageQueryListRequest.setProductTypeId(null);
                for (ProductScopeResponse.DataBean.ProductTypeInfoListBean productTypeInfoListBean : baseResposeBean.getData().getProductTypeInfoList()) {
                    for (ProductScopeResponse.DataBean.ProductTypeInfoListBean.ChildrenBean
                            child : productTypeInfoListBean.getChildren()) {
                        // Matched by name across all groups. The first matching child sets the id;
                        // with no match the type filter is cleared.
                        if (!matched && child.getProductType().equals(string)) {
                            pageQueryListRequest.setProductTypeId(child.getId() + "");
                            matched = true;
                        }

                    }
                }
                mSrl.resetNoMoreData();
                mList.clear();
                page = 0;
                query();

            }
        }, checkedNu);
        // The SecViewNew panel is added second, matching the 全部 tab.
        popupViews.add(secViewNew.secView());

    }


    /**
     * Builds the sort panel from the fixed sortOptions; no row is checked and no sortType is set
     * until the user picks one.
     */
    private void initSortFilter() {
        sortAdapter = new ListDropDownAdapter(mContext, Arrays.asList(sortOptions));
        final ListView listView = new ListView(mContext);
        listView.setDividerHeight(0);
        listView.setAdapter(sortAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sortAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(sortOptions[position]);
                mDropDownMenu.closeMenu();
                pageQueryListRequest.setSortType(sortOptions[position].equals("距离优先") ? "1" : "2");
                mSrl.resetNoMoreData();
                mList.clear();
                page = 0;
                query();
            }
        });
        popupViews.add(listView);
    }

    /**
     * Builds the brand panel with no brand preselected, then sends the first page query with the
     * defaults set by the earlier panels.
     */
    private void initBrandFilter(final ProductScopeResponse baseResposeBean) {
        final List<String> brandNames = new ArrayList<>();


        for (ProductScopeResponse.DataBean.ProductBrandInfoListBean productBrandInfoListBean : baseResposeBean.getData().getProductBrandInfoList()) {
            brandNames.add(productBrandInfoListBean.getBrandName());
        }


        final ListView listView = new ListView(mContext);
        brandAdapter = new ListDropDownAdapter(mContext, brandNames);
        listView.setDividerHeight(0);
        listView.setAdapter(brandAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brandAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(brandNames.get(position));
                mDropDownMenu.closeMenu();

                for (ProductScopeResponse.DataBean.ProductBrandInfoListBean productBrandInfoListBean : baseResposeBean.getData().getProductBrandInfoList()) {
                    // brandId is looked up by the clicked name; duplicate names leave the last
                    // matching id.
                    if (productBrandInfoListBean.getBrandName().equals(brandNames.get(position))) {
                        pageQueryListRequest.setBrandId(productBrandInfoListBean.getId() + "");

                    }
                }

                mSrl.resetNoMoreData();
                mList.clear();
                page = 0;
                query();


            }
        });
        popupViews.add(listView);
        // First list load; it runs only after the filter options response succeeds, so otherwise
        // the list stays empty until the user pulls to refresh.
        query();
    }


    /**
     * Handles the search field, the search icon and the clear icon by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search_content:
            case R.id.iv_search:
                ShipSearchDialog orderSearchDialog = new ShipSearchDialog();
                orderSearchDialog.setListener(new ShipSearchDialog.ClickListener() {
                    @Override
                    public void queDing(String shipName) {
                        // The confirmed text filters by station name and is echoed into the search
                        // field, then the list restarts from page 0.
                        pageQueryListRequest.setStationName(shipName);
                        ((EditText) findViewById(R.id.et_search_content)).setText(shipName);
                        mSrl.resetNoMoreData();
                        mList.clear();
                        page = 0;
                        query();
                    }
                });

                orderSearchDialog.show(mContext);


                break;

            case R.id.iv_clear:
                ((EditText) findViewById(R.id.et_search_content)).setText("");
                // Setting stationName to null drops the name filter from the next request while
                // the other filters stay.
                pageQueryListRequest.setStationName(null);
                mSrl.resetNoMoreData();
                mList.clear();
                page = 0;
                query();
                break;
        }

    }
}
