package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.UpdateCredentials1Fragment;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.UpdateCredentials2Fragment;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.UpdateCredentials3Fragment;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.UpdateCredentials4Fragment;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.UpdateCredentials5Fragment;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.UpdateCredentials6Fragment;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.UpdateRecordListFragment;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Credential update (证件更新), opened from My centre and from the expiring-credential prompts: one
 * tab per credential (ID card, driving licence, qualification certificate, road transport
 * certificate, vehicle licence, trailer licence). Each shows its update form or, under 更新记录,
 * the records of that credential (card type = tab position), which a pending one can be revoked
 * from.
 */
public class UpdateCredentialsActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_record)
    TextView tvRecord;

    private final String[] titles = {"身份证", "驾驶证", "从业资格证", "道路运输证", "行驶证", "挂车行驶证"};
    private int card = 0;
    private boolean record = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_credentials;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("证件更新");
        for (String title : titles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                card = tab.getPosition();
                show();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        show();
    }

    @OnClick({R.id.tv_update, R.id.tv_record})
    public void onViewClicked(View view) {
        record = view.getId() == R.id.tv_record;
        show();
    }

    private void show() {
        tvUpdate.setSelected(!record);
        tvRecord.setSelected(record);
        Fragment fragment;
        if (record) {
            fragment = new UpdateRecordListFragment(card);
        } else if (card == 0) {
            fragment = new UpdateCredentials1Fragment();
        } else if (card == 1) {
            fragment = new UpdateCredentials2Fragment();
        } else if (card == 2) {
            fragment = new UpdateCredentials3Fragment();
        } else if (card == 3) {
            fragment = new UpdateCredentials4Fragment();
        } else if (card == 4) {
            fragment = new UpdateCredentials5Fragment();
        } else {
            fragment = new UpdateCredentials6Fragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }

    /**
     * The tabs' photo pickers are started by this activity (PhotoAlbumFactory.show(getActivity(), ..)), so their
     * results arrive here and go on to the tab's fragment, which uploads the picture.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
