package com.dorbelia.tma.goods.ui.dirverui.putian.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.belrovio.base.BaseFragment;
import com.dorbelia.tma.goods.R;

import rx.functions.Action1;

/**
 * The driver's third tab (资讯). MainActivity names the tab and posts the page title from
 * pub/base/newsConsultation/tabName (PUTIAN_NEWS_TITLE); the API offers no news content, so the
 * page shows its title over an empty notice.
 */
public class PuTianNewsFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_putian_news;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        mRxManager.on("PUTIAN_NEWS_TITLE", new Action1<String>() {
            @Override
            public void call(String title) {
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });
    }
}
