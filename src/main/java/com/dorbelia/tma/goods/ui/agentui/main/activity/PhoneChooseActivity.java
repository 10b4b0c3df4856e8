/*
 * Lists the saved login accounts held as a JSON array in the "phoneAndCode" preference and lets
 * the user delete them. initView parses the stored string into PhoneJsonBean objects, binds them
 * to a PhoneChooseAdapter, and registers the refresh and item-child click listeners. Tapping
 * tv_delete removes that entry, writes the remaining list back to the preference and re-runs
 * initView, so the screen is rebuilt from storage.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.util.SPUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.PhoneJsonBean;
import com.dorbelia.tma.goods.ui.agentui.main.adapter.PhoneChooseAdapter;

import java.util.ArrayList;

import butterknife.BindView;

import org.json.JSONArray;

/**
 * 选择手机号界面
 */

public class PhoneChooseActivity extends BaseActivity {
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private PhoneChooseAdapter mAdapter=null;
    private ArrayList<PhoneJsonBean> mList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_choose;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("请选择登录用户名");
        mList = new ArrayList<>();
        String phoneAndCode = (String) SPUtils.get("phoneAndCode", "");
        // An empty or invalid stored string gives an empty list, because parseData catches the
        // parse exception.
        mList = parseData(phoneAndCode);
        mAdapter = new PhoneChooseAdapter(mList);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        initListener();
        initCallback();
        query();
    }

    /**
     * 解析保存的登录账号列表
     */
    public ArrayList<PhoneJsonBean> parseData(String result) {//Gson 解析
        // Entries parsed before a failure are kept: an empty string fails at once and returns an
        // empty list, and a non-object element gives a null from optJSONObject whose toString
        // throws, so only the earlier items are returned.
        ArrayList<PhoneJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                PhoneJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), PhoneJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void initCallback() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_delete:
                        // remove(Object) drops the first element that equals the item at position,
                        // not necessarily the item at that exact index.
                        mList.remove(mList.get(position));
                        Gson gson = new Gson();
                        String json = gson.toJson(mList);
                        // The list is saved before initView runs, because initView rebuilds the
                        // list by reading this preference.
                        SPUtils.put("phoneAndCode", json);
                        // This re-parses the list, creates a new adapter and registers both
                        // listeners again, so each deletion fully resets the screen.
                        initView();
                        break;

                }
            }
        });
    }



    private void query() {

    }

    private void initListener() {
        //刷新监听
        mSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                query();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is switched back on at every refresh, before query runs.
                mSrl.setEnableLoadMore(true);
                query();
            }
        });
    }


}
