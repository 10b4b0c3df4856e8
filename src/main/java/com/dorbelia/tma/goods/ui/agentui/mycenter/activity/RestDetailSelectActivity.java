/*
 * Right-aligned 300dp filter panel for catalog name, material spec and company name. The values
 * are kept in static fields, so a panel opened later refills its inputs with what was typed last.
 * Confirming posts a TransitDetailRequest under "SELECT_RESTDETAIL" and closes; reset clears both
 * the statics and the inputs.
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
import com.dorbelia.tma.goods.bean.agent.requestbean.TransitDetailRequest;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 侧拉菜单（右边）
 */

public class RestDetailSelectActivity extends BaseActivity {

    private static TransitDetailRequest request;
    /**
     * Static so the values outlive this activity instance and are shared by every later one in the
     * same process.
     */
    private static   String catalogname;
    private static  String materialSpec;
    private static    String corpName;
    @BindView(R.id.et_pzmc)
    EditText et_pzmc;
    @BindView(R.id.et_materialSpec)
    EditText et_materialSpec;
    @BindView(R.id.et_corpName)
    EditText et_corpName;


    @Override
    public int getLayoutId() {

        // Hides the title bar. Android requires this before the content view is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_restdetail_select;
    }

    @Override
    public void initPresenter() {

    }
    @Override
    public void initView() {
        initGravity();
        initCallback();

        // Refills the inputs from the saved static values.
        resetText();

        initData();
    }
    @Override
    protected void onDestroy() {

        // Saves whatever the inputs hold when the panel is destroyed, even if it was closed
        // without confirming. After a reset this saves empty strings.
        catalogname = et_pzmc.getText().toString().trim();
        materialSpec = et_materialSpec.getText().toString().trim();
        corpName = et_corpName.getText().toString().trim();

        super.onDestroy();
    }

    private void initData() {
    }
    private void initGravity() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.RIGHT;
        // The panel is 300dp wide and full height, pinned to the right edge.
        lp.width = DisplayUtil.dip2px(300);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }
    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 turns off the close animation.
        overridePendingTransition(0, 0);
    }


    @OnClick({R.id.tv_ddd_reset, R.id.tv_ddd_sure,R.id.iv_screen_back})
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
        }
    }
    private void initCallback() {
    }

    private void queDing() {
        // This local shadows the static request field; only the local is posted.
        TransitDetailRequest request =new TransitDetailRequest();

        catalogname = et_pzmc.getText().toString().trim();
        materialSpec = et_materialSpec.getText().toString().trim();
        corpName = et_corpName.getText().toString().trim();

        request.setMaterialSpec(materialSpec);
        request .setCorpName(corpName);
        request .setCatalogName(catalogname);
        RxBus.getInstance().post("SELECT_RESTDETAIL",request);
        finish();
    }
    private void resetAllData() {

        // Setting null has the same visible effect as "", because resetText treats both as empty.
        catalogname = null;
        materialSpec = null;
        corpName = null;

        resetText();
    }
    private void resetText(){

        et_pzmc.setText(TextUtils.isEmpty(catalogname) ? "" : catalogname);
        if (!TextUtils.isEmpty(catalogname)) {
            // Puts the cursor after the restored text, for example at position 5 for a
            // five-character value.
            et_pzmc.setSelection(catalogname.length());
        }

        et_materialSpec.setText(TextUtils.isEmpty(materialSpec) ? "" : materialSpec);
        if (!TextUtils.isEmpty(materialSpec)) {
            et_materialSpec.setSelection(materialSpec.length());
        }

        et_corpName.setText(TextUtils.isEmpty(corpName) ? "" : corpName);
        if (!TextUtils.isEmpty(corpName)) {
            et_corpName.setSelection(corpName.length());
        }
    }
}
