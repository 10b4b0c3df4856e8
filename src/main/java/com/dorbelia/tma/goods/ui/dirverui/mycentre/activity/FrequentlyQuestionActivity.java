/*
 * Shows a list of frequently asked questions in an ExpandableListView, with a footer view below
 * the groups, and keeps at most one group open at a time. initView sets the title and then fills
 * the list. onResume and onPause report page start and end to Umeng analytics.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.belrovio.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.MyExtendableListViewAdapter;

/**
 * 常见问题列表
 */
public class FrequentlyQuestionActivity extends BaseActivity {
    /**
     * Assigned by FrequentlyQuestionActivity_ViewBinding. initData dereferences it, so binding has
     * to happen before initView runs.
     */
    ExpandableListView expendablelistview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_frequently_question;
    }

    @Override
    public void initView() {
        setTitle("常见问题");
        initData();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 初始化数据
     */
    private void initData() {
        View footView = getLayoutInflater().inflate(R.layout.foot_question, null);
        // The footer is added before setAdapter because on older Android versions ListView rejects
        // addFooterView once an adapter is set.
        expendablelistview.addFooterView(footView);
        expendablelistview.setAdapter(new MyExtendableListViewAdapter());
        expendablelistview.setSelector(R.color.white);
        expendablelistview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // 只保留当前展开的分组，其余分组收起
            @Override
            public void onGroupExpand(int groupPosition) {
                int k = groupPosition + 1;
                // The group count comes from a new adapter instance, not the one set on the list.
                // With four groups, expanding group 2 collapses groups 0, 1 and 3; collapsing a
                // group that is already closed changes nothing.
                int count = new MyExtendableListViewAdapter().getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (i != groupPosition) {
                        expendablelistview.collapseGroup(i);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so Umeng can pair the
        // two calls into one page visit.
        MobclickAgent.onPageStart("FrequentlyQuestionActivity"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FrequentlyQuestionActivity");
    }
}
