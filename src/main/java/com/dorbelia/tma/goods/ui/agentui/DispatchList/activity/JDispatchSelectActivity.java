/*
 * Collects the dispatch-list filter from the shared filter form, this screen's own fields and two
 * text toggles that cycle through fixed values, then sends it as one map over RxBus and closes.
 * ensureCommit reads every view at the moment of commit, so the views themselves hold the state
 * between clicks. resetAllData puts this screen's fields and toggles back first and then runs the
 * superclass reset.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.belrovio.baserx.RxBus;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.FilterSelectActivity;

import java.util.HashMap;

/**
 * 调度单筛选: addresses, goods, description, company, numbers, plate, pound note, query range
 * (spinner), resource type and transport type; "确定" posts J_DDD_SELECT_DATA with the filter
 * (a map of request fields) to the dispatch list, "重置" clears it. Views are bound by
 * JDispatchSelectActivity_ViewBinding.
 */
public class JDispatchSelectActivity extends FilterSelectActivity {

    EditText et_ddd_id;
    EditText et_chuanming;
    Spinner spinner_chaxunfanwei;
    TextView mTvResourceType;
    TextView mTvTransType;
    EditText et_chepaihao;
    EditText et_sibanghao;

    @Override
    public int getLayoutId() {
        return R.layout.activity_j_dispatch_select;
    }

    @Override
    public void initView() {
        showPanel(null);
        linearOperation.setVisibility(View.GONE);
    }

    @Override
    public void onViewClicked(View view) {
        // Only the two toggle views are handled here; every other id goes to the superclass
        // handler.
        switch (view.getId()) {
            case R.id.tv_resource_type:
                toggle(mTvResourceType, "全部", "普通货源", "推广货源");
                break;
            case R.id.tv_trans_type:
                toggle(mTvTransType, "全部", "销售", "采购");
                break;
            default:
                super.onViewClicked(view);
        }
    }

    /**
     * Moves the view to the next value and wraps round. For "普通货源" the index is 1, so the new text
     * is values[2] "推广货源"; from "推广货源" (2) it wraps to values[0] "全部"; text found in no list gives
     * -1 and also lands on values[0].
     */
    private static void toggle(TextView view, String... values) {
        int i = java.util.Arrays.asList(values).indexOf(view.getText().toString());
        view.setText(values[(i + 1) % values.length]);
    }

    /**
     * Sends the filter to the dispatch list and closes the screen.
     */
    @Override
    protected void ensureCommit() {
        HashMap<String, String> filter = new HashMap<>();
        filter.put("getOrderPlate", text(tvFromAddress));
        filter.put("startPlate", text(tvLoadAddress));
        filter.put("endPlate", text(tvEndAddress));
        filter.put("catalogName", text(tvVariety));
        // The text of et_huopinmiaoshu is preferred; the tvDescript value is sent only when text()
        // returns null for it.
        filter.put("prodDesc", text(et_huopinmiaoshu) != null ? text(et_huopinmiaoshu) : text(tvDescript));
        filter.put("shipsName", text(et_chuanming));
        filter.put("ownerName", text(tvCompany));
        filter.put("contactPerson", text(et_weituo_ren));
        filter.put("publishNum", text(et_huoyuanbianhao));
        filter.put("transNum", text(etDddNum));
        filter.put("deliveryNum", text(et_ddd_id));
        filter.put("vehicleNum", text(et_chepaihao));
        filter.put("poundNum", text(et_sibanghao));
        Object range = spinner_chaxunfanwei.getSelectedItem();
        // With no spinner selection the key is kept but holds null.
        filter.put("queryRange", range == null ? null : range.toString());
        // The position in the same list that toggle cycles through becomes the code: "普通货源" sends
        // "1" and "推广货源" sends "2". "全部" (0) and unknown text (-1) send null, which
        // JDispatchListFragment leaves out of its request.
        int resource = java.util.Arrays.asList("全部", "普通货源", "推广货源").indexOf(mTvResourceType.getText().toString());
        filter.put("resourceType", resource > 0 ? String.valueOf(resource) : null);
        int trans = java.util.Arrays.asList("全部", "销售", "采购").indexOf(mTvTransType.getText().toString());
        filter.put("publishType", trans > 0 ? String.valueOf(trans) : null);
        // Each JDispatchListFragment listening for this event replaces its whole filter with this
        // map and reloads from page 0. Keys left null here therefore disappear from the next list
        // request.
        RxBus.getInstance().post("J_DDD_SELECT_DATA", filter);
        finish();
    }

    @Override
    protected void resetAllData() {
        clear(et_ddd_id, et_chuanming, et_chepaihao, et_sibanghao);
        mTvResourceType.setText("全部");
        mTvTransType.setText("全部");
        // Only this screen's four fields and two toggles are reset here; the rest is left to the
        // superclass implementation.
        super.resetAllData();
    }
}
