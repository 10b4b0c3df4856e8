/*
 * Shows a panel on the right edge of the screen, 300 dp wide and full height, where the user types
 * a variety name. Confirming broadcasts the trimmed name on RxBus under SELECT_CATALOGNAME and
 * closes the panel. The name is kept in a static field, so opening the panel again pre-fills it,
 * and reset clears it.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxBus;
import com.belrovio.util.DisplayUtil;
import com.dorbelia.tma.goods.R;

public class CatalogNameSelectActivity extends BaseActivity {

    @butterknife.BindView(R.id.et_pzmc)
    EditText et_pzmc;

    /**
     * Static, so it outlives each instance. It is written on confirm and on destroy, and read by
     * resetText when a new instance opens in the same process.
     */
    private static String catalogname;//品种名称

    @Override
    public int getLayoutId() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_catalogname_select;
    }

    @Override
    public void initView() {
        initGravity();
        initCallback();
        resetText();
        initData();

    }

    @Override
    protected void onDestroy() {
        // Saving here also keeps unconfirmed text, for example after backing out, so the next
        // opening shows it.
        catalogname = et_pzmc.getText().toString().trim();
        super.onDestroy();
    }

    private void initData() {

    }

    /**
     * 窗口位置设置
     */
    private void initGravity() {
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // 窗口靠右显示
        lp.gravity = Gravity.RIGHT;
        // 布局的宽
        int width = DisplayUtil.dip2px(300);
        lp.width = width;
        lp.height = (WindowManager.LayoutParams.MATCH_PARENT);
        // 设置窗口属性
        win.setAttributes(lp);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void finish() {
        super.finish();
        //去除Activity切换动画
        overridePendingTransition(0, 0);
    }

    @butterknife.OnClick({R.id.iv_screen_back, R.id.tv_ddd_reset, R.id.tv_ddd_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_screen_back:
                finish();
                break;

            case R.id.tv_ddd_reset:
                resetAllData();

                break;
            case R.id.tv_ddd_sure:
                queDing();
                break;
            default:
                break;
        }
    }


    private void initCallback() {

    }

    private void queDing() {
        catalogname = et_pzmc.getText().toString().trim();
        // Subscribers to SELECT_CATALOGNAME receive the trimmed text, which may be empty.
        RxBus.getInstance().post("SELECT_CATALOGNAME", catalogname);
        finish();
    }


    private void resetAllData() {

        catalogname = null;
        resetText();
    }

    private void resetText() {
        // For a restored name, the cursor is moved to its end so that typing continues after it.
        et_pzmc.setText(TextUtils.isEmpty(catalogname) ? "" : catalogname);

        if(!TextUtils.isEmpty(catalogname)){
            et_pzmc.setSelection(catalogname.length());
        }
    }
}
