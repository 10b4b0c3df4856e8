/*
 * Shows the agent's carrier routes in a paged list with pull-to-refresh and load-more, and lets
 * the user add a route from two province spinners or delete one from a row. Every change of the
 * list goes through query, which appends one server page to mList; refresh, a successful add and a
 * successful delete all clear mList, reset page to 0 and call query(0). The fields page and
 * mAgentLuXianLResponse are shared between the load-more listener and the query callbacks.
 * Province names from the spinners are widened to full names by handPrivence before saving.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.DeleteLuXianRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.AgentLuXianLRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.SaveLuXianRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.AgentLuXianLResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.adapter.ChengYunLuXianAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ChengYunLuXianActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.spinner2)
    Spinner spinner2;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSrl;

    private ChengYunLuXianAdapter mAdapter = null;
    /**
     * The one list the adapter is built over and handed back in setNewData; query only appends to
     * it, so callers must clear it first when they want to start over.
     */
    private List<AgentLuXianLResponse.DataBean.ContentBean> mList;
    /**
     * Latest page response; onLoadMore reads isLast from it to decide whether to request another
     * page.
     */
    private AgentLuXianLResponse mAgentLuXianLResponse;
    /**
     * Zero-based index of the last page requested; the listener and query's error callback both
     * write it.
     */
    private int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chengyun_luxian;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("承运路线");

        // Spinner drop-down widths are in pixels.
        spinner1.setDropDownWidth(300);
        spinner2.setDropDownWidth(300);
        mList = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ChengYunLuXianAdapter(mList);
        mAdapter.setPreLoadNumber(5);
        mRv.setAdapter(mAdapter);
        // The listener only logs the chosen item; addLuXian reads the selection itself through
        // getSelectedItem when the button is pressed.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                String str = (String) adapter.getItem(position);
                Log.e("wzy", str + "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });

        initListener();
        mList.clear();
        query(0);

    }

    private void initListener() {
        mSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is incremented before the check, e.g. after the first page 0 it becomes 1
                // and query(1) is sent.
                page++;
                if (mAgentLuXianLResponse != null && mAgentLuXianLResponse.getData() != null) {
                    // When the stored page was the last one, no request goes out; page returns to
                    // 0 and the load-more indicator is closed.
                    if (mAgentLuXianLResponse.getData().isLast()) {
                        page = 0;
                        mSrl.finishLoadMore();
                    } else {
                        query(page);
                    }
                } else {
                    // With no response stored yet, for example after the first load failed, the
                    // page is requested anyway.
                    query(page);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The no-more-data state is cleared before reloading, so load-more works again
                // after a refresh.
                mSrl.resetNoMoreData();
                mList.clear();
                page = 0;
                query(0);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.ll_delete:
                        // The position indexes adapter.getData(), which is mList.
                        deleteLuXian(position);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Requests one page and appends its rows to mList. It serves the first load, refresh,
     * load-more and the reloads after add or delete, so it closes both indicators. On error both
     * indicators close and the page index steps back so the failed page is requested again.
     */
    private void query(final int page) {
        AgentLuXianLRequest request = new AgentLuXianLRequest(10, page);
        ApiRef.getDefault().luXian(CommonUtil.getRequestBody(request)).compose(RxSchedulers.<AgentLuXianLResponse>io_main()).subscribe(new RxSubscriber<AgentLuXianLResponse>(mContext) {
            @Override
            protected void _onError(String message) {
                // Stepping back keeps the next load-more on the failed page: with page 2 failing,
                // the field becomes 1 and the next onLoadMore increments it back to 2. A failed
                // page 0 leaves the field unchanged.
                if (page > 0) {
                    ChengYunLuXianActivity.this.page = page - 1;
                }
                mSrl.finishRefresh();
                mSrl.finishLoadMore();
            }

            @Override
            protected void _onNext(AgentLuXianLResponse agentLuXianLResponse) {
                mAgentLuXianLResponse = agentLuXianLResponse;
                // A response without data appends nothing, but the adapter is still re-set and
                // both indicators close.
                if (mAgentLuXianLResponse.getData() != null) {
                    mList.addAll(mAgentLuXianLResponse.getData().getContent());
                }
                mAdapter.setNewData(mList);

                mSrl.finishRefresh();
                mSrl.finishLoadMore();
                // Load-more is re-enabled on each success and switched off again just below when
                // the page came back empty.
                mSrl.setEnableLoadMore(true);

                if (mAgentLuXianLResponse.getData()!=null){
                    // When the returned page has no rows, the adapter data is replaced with null
                    // and the empty layout is shown, whatever earlier pages had added to mList.
                    if (mAgentLuXianLResponse.getData().getContent().size() == 0) {
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.layout_empty, mRv);
                        mSrl.setEnableLoadMore(false);
                    }
                }

            }
        });

    }

    private void addLuXian() {
        String startProvince = (String) spinner1.getSelectedItem();
        String endProvince = (String) spinner2.getSelectedItem();
        // Either spinner still on the 请选择 entry stops the save with a toast. A null selection is
        // not caught here and reaches handPrivence as null.
        if ("请选择".equals(startProvince) || "请选择".equals(endProvince)) {
            CommonUtil.showSingleToast("请先选择路线！");
            return;
        }
        String startProvinceFull = handPrivence(startProvince);
        String endProvinceFull = handPrivence(endProvince);

        // Only the two provinces come from the screen; the other four request arguments are the
        // fixed value 全部.
        SaveLuXianRequest request = new SaveLuXianRequest(startProvinceFull, endProvinceFull, "全部", "全部", "全部", "全部");
        ApiRef.getDefault().saveLuXian(CommonUtil.getRequestBody(request)).compose(RxSchedulers.<BaseResposeBean>io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(BaseResposeBean body) {
                CommonUtil.showSingleToast("承运路线添加成功");
                // On success the list restarts from page 0 so the new route appears in the
                // server's order.
                mSrl.resetNoMoreData();
                mList.clear();
                page = 0;
                query(0);
            }
        });
    }

    private void deleteLuXian(int position) {
        // The row is taken from the adapter's data at the clicked position before the request is
        // sent.
        AgentLuXianLResponse.DataBean.ContentBean contentBean = mAdapter.getData().get(position);
        // The route id is turned into a String by concatenating it with an empty string.
        DeleteLuXianRequest request = new DeleteLuXianRequest(contentBean.getRouteId() + "");
        ApiRef.getDefault().deleteLuXian(CommonUtil.getRequestBody(request)).compose(RxSchedulers.<BaseResposeBean>io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(BaseResposeBean body) {
                CommonUtil.showSingleToast("承运路线删除成功");
                mSrl.resetNoMoreData();
                mList.clear();
                // The adapter is notified right after clearing so the rows vanish while the reload
                // of page 0 is still in flight.
                mAdapter.notifyDataSetChanged();
                page = 0;
                query(0);
            }
        });

    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                addLuXian();
                break;
        }
    }

    // Maps a short province name from the spinner to its full administrative name
    private String handPrivence(String originString) {
        if ("北京".equals(originString)) {
            return "北京市";
        } else if ("天津".equals(originString)) {
            return "天津市";
        } else if ("河北".equals(originString)) {
            return "河北省";
        } else if ("山西".equals(originString)) {
            return "山西省";
        } else if ("内蒙古".equals(originString)) {
            return "内蒙古自治区";
        } else if ("辽宁".equals(originString)) {
            return "辽宁省";
        } else if ("吉林".equals(originString)) {
            return "吉林省";
        } else if ("黑龙江".equals(originString)) {
            return "黑龙江省";
        } else if ("上海".equals(originString)) {
            return "上海市";
        } else if ("江苏".equals(originString)) {
            return "江苏省";
        } else if ("浙江".equals(originString)) {
            return "浙江省";
        } else if ("安徽".equals(originString)) {
            return "安徽省";
        } else if ("福建".equals(originString)) {
            return "福建省";
        } else if ("江西".equals(originString)) {
            return "江西省";
        } else if ("山东".equals(originString)) {
            return "山东省";
        } else if ("河南".equals(originString)) {
            return "河南省";
        } else if ("湖北".equals(originString)) {
            return "湖北省";
        } else if ("湖南".equals(originString)) {
            return "湖南省";
        } else if ("广东".equals(originString)) {
            return "广东省";
        } else if ("广西".equals(originString)) {
            return "广西壮族自治区";
        } else if ("海南".equals(originString)) {
            return "海南省";
        } else if ("重庆".equals(originString)) {
            return "重庆市";
        } else if ("四川".equals(originString)) {
            return "四川省";
        } else if ("贵州".equals(originString)) {
            return "贵州省";
        } else if ("云南".equals(originString)) {
            return "云南省";
        } else if ("西藏".equals(originString)) {
            return "西藏自治区";
        } else if ("陕西".equals(originString)) {
            return "陕西省";
        } else if ("甘肃".equals(originString)) {
            return "甘肃省";
        } else if ("青海".equals(originString)) {
            return "青海省";
        } else if ("宁夏".equals(originString)) {
            return "宁夏回族自治区";
        } else if ("新疆".equals(originString)) {
            return "新疆维吾尔自治区";
        } else {
            return "";
        }
    }
}
