/*
 * Most of the filter form, the address and name panels and the Intent result come from
 * FilterSelectActivity. This subclass adds a delivery-id field, a status row cycled by taps and a
 * time-range spinner, and supplies the six row titles. The status and the range travel as indexes
 * into STATUS and RANGE, and every other field travels as its text. Clicks on this class's own ids
 * are handled here, and all other clicks go to the superclass.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.FilterSelectActivity;

/**
 * Filter of the driver's order list (调度单筛选). The text fields and the picked places, names and
 * status are returned to the caller with RESULT_OK on 确定; 重置 clears them. A place row opens the
 * address panel and a company / goods row the name panel, whose text goes back into that row.
 */
public class OrderSelectActivity extends FilterSelectActivity {
    /**
     * The index into this array is what goes back as "status", so reordering it changes what
     * callers receive; index 0 is the unfiltered choice.
     */
    private static final String[] STATUS = {"全部", "待装货", "运输中", "已完成"};
    /**
     * The spinner position in this array goes back as "range".
     */
    private static final String[] RANGE = {"近一个月", "近三个月", "近一年"};

    EditText et_ddd_id;
    Spinner spinner_chaxunfanwei;

    /**
     * Starts at 0, matching the first label initView shows.
     */
    private int mStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_select;
    }

    @Override
    public void initView() {
        spinner_chaxunfanwei.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, RANGE));
        tv_order_status.setText(STATUS[0]);
        showPanel(null);
    }

    @Override
    protected String[] titles() {
        return new String[]{"接单地", "装货地", "卸货地", "货物品类", "货物描述", "货主单位"};
    }

    @Override
    protected void openAddress(TextView target, String title) {
        // After the superclass opens the address panel for a row, that row's current text is
        // copied into the panel's input so the driver edits the existing value.
        super.openAddress(target, title);
        etScreenAddress.setText(target.getText());
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_order_status:
                // Each tap moves to the next status and wraps around: from 3, (3 + 1) % 4 gives 0,
                // "全部".
                mStatus = (mStatus + 1) % STATUS.length;
                tv_order_status.setText(STATUS[mStatus]);
                break;
            case R.id.screen_address_back:
                // The trimmed panel text is written back into the row that opened the panel; empty
                // input clears the row.
                setTarget(etScreenAddress.getText().toString().trim());
                break;
            case R.id.screen_name_back:
                setTarget(etScreenNameContent.getText().toString().trim());
                break;
            default:
                super.onViewClicked(view);
        }
    }

    @Override
    protected void resetAllData() {
        // This class's own fields go back to their defaults, status 0 and the first range, before
        // the superclass resets the shared fields.
        clear(et_ddd_id);
        mStatus = 0;
        tv_order_status.setText(STATUS[0]);
        spinner_chaxunfanwei.setSelection(0);
        super.resetAllData();
    }

    @Override
    protected void ensureCommit() {
        Intent intent = new Intent();
        intent.putExtra("weituoRen", et_weituo_ren.getText().toString().trim());
        intent.putExtra("publishNum", et_huoyuanbianhao.getText().toString().trim());
        intent.putExtra("deliveryNum", etDddNum.getText().toString().trim());
        intent.putExtra("deliveryId", et_ddd_id.getText().toString().trim());
        intent.putExtra("prodDesc", et_huopinmiaoshu.getText().toString().trim());
        // The place and name rows are sent as shown, untrimmed, while the typed fields are
        // trimmed.
        intent.putExtra("billPlate", tvFromAddress.getText().toString());
        intent.putExtra("startPlate", tvLoadAddress.getText().toString());
        intent.putExtra("endPlate", tvEndAddress.getText().toString());
        intent.putExtra("catalogName", tvVariety.getText().toString());
        intent.putExtra("descript", tvDescript.getText().toString());
        intent.putExtra("company", tvCompany.getText().toString());
        // status and range go back as ints, not labels.
        intent.putExtra("status", mStatus);
        intent.putExtra("range", spinner_chaxunfanwei.getSelectedItemPosition());
        setResult(RESULT_OK, intent);
        finish();
    }
}
