/*
 * Screen that shows the account names from a login response so the user can pick one. initView
 * sets the title and builds the list, filling a ChoseUserAdapter from the account list in
 * loginRespBean. The next button checks the adapter's selection first.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.base.BaseActivity;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.LoginRespBean;
import com.dorbelia.tma.goods.ui.agentui.main.adapter.ChoseUserAdapter;

public class ChoseUserNameActivity extends BaseActivity {
    @BindView(R.id.lrv_content)
    RecyclerView lrvContent;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private ChoseUserAdapter choseUserAdapter;
    private LoginRespBean loginRespBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_chose_user_name;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("选择用户名");

        initRecycleView();
    }

    /**
     * Reads loginRespBean and its data directly, so both must be non-null by the time initView
     * runs.
     */
    private void initRecycleView() {
        choseUserAdapter = new ChoseUserAdapter( mContext);
        choseUserAdapter.setDataList(loginRespBean.getData().getAccountList());
        lrvContent.setLayoutManager(new LinearLayoutManager(mContext));
        lrvContent.setAdapter(choseUserAdapter);
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {

        // A selection index of -1 counts as nothing chosen: a toast is shown and the handler
        // returns early.
        if(choseUserAdapter.getSelected()==-1){
            CommonUtil.showSingleToast("请选择用户名");
            return;
        }

    }
}
