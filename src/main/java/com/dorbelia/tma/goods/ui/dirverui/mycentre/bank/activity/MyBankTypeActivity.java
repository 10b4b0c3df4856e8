/*
 * Lists bank names passed in by the caller, filters them by substring on search, and on a tap
 * posts the chosen name on the RxBus key BANK_TYPE_NAME and closes. resultList mirrors the rows on
 * screen, so adapter positions index into it. initData fills it with the full list, a search fills
 * it with the matches, and an empty result leaves it empty.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxBus;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.adapter.MyBankTypeAdapter;

import java.util.ArrayList;

public class MyBankTypeActivity extends BaseActivity {



    EditText mEtBankName;
    RecyclerView mRecyclerView;

    TextView mTvNotice;

    private MyBankTypeAdapter myBankTypeAdapter;
    private ArrayList<String> bankNames;

    /**
     * Rows currently on screen; each refill clears it before adding, so it never keeps entries
     * from an earlier search.
     */
    private ArrayList<String> resultList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_type_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("开户银行");
        // The caller must pass the "carNumberTypeList" extra. initData and the search call methods
        // on bankNames without a null check.
        bankNames=getIntent().getStringArrayListExtra("carNumberTypeList");
        myBankTypeAdapter = new MyBankTypeAdapter(bankNames);
        mRecyclerView.setAdapter(myBankTypeAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        initData();
        initListener();
    }

    /**
     * 加载列表数据
     */
    private void initData() {
        resultList.clear();
        // An empty incoming list shows the layout_empty view and hides the notice text instead of
        // leaving a blank list.
        if (bankNames.size() > 0) {
            myBankTypeAdapter.setNewData(bankNames);
            resultList.addAll(bankNames);
            mTvNotice.setVisibility(View.VISIBLE);
        } else {
            myBankTypeAdapter.setNewData(null);
            myBankTypeAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
            mTvNotice.setVisibility(View.GONE);

        }
    }

    private void initListener() {
        myBankTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // resultList, not bankNames, is read here, so filtered positions return
                // the filtered name.
                RxBus.getInstance().post("BANK_TYPE_NAME", resultList.get(position));
                finish();
            }
        });
    }
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                resultList.clear();
                // A blank query restores the full list rather than filtering by an empty string.
                if (TextUtils.isEmpty(mEtBankName.getText().toString())) {
                    initData();
                    return;
                }
                ArrayList<String> strings = new ArrayList<>();
                // Matching is a case-sensitive contains on the typed text, e.g. a query "Bank"
                // keeps names that include "Bank" anywhere but drops ones that only contain
                // "bank".
                for (String string : bankNames) {
                    if (string.contains(mEtBankName.getText().toString())) {
                        strings.add(string);
                    }
                }
                if (strings.size() > 0) {
                    myBankTypeAdapter.setNewData(strings);
                    resultList.addAll(strings);
                    mTvNotice.setVisibility(View.VISIBLE);
                } else {
                    myBankTypeAdapter.setNewData(null);
                    myBankTypeAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                    mTvNotice.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_clear:
                // Clearing the text alone does not refresh the list, so initData restores the full
                // list and refills resultList to match.
                mEtBankName.setText("");
                initData();
                break;
        }
    }

}
