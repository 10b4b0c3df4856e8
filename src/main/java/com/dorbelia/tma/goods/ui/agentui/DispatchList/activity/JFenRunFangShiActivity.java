/*
 * Edits how the broker's profit is shared on one dispatch order and saves the change on the
 * server. initView copies the current values from the intent into the fields and checks the
 * matching radio button. The commit click turns the checked button into a type code, sends "0" for
 * the values that type does not use, and stops if any used value is empty. On success it posts
 * J_DDD_XIANGQING and closes.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 分润方式修改: changes how the broker shares the profit of the dispatch order "deliveryId":
 * 定额 (amount "num1"), 定率 (ratio "num2") or 定额+价差 (amount and price difference "num3"),
 * starting from the order's current "type"; "unit" is the weight unit of the difference.
 */
public class JFenRunFangShiActivity extends BaseActivity {

    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_ratio)
    EditText etRatio;
    @BindView(R.id.et_price_diff)
    EditText etPriceDiff;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    /**
     * Read once from the intent and sent back unchanged; it is null if the caller gave no
     * "deliveryId" extra.
     */
    private String deliveryId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_j_fenrun_fangshi;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("分润方式");
        deliveryId = getIntent().getStringExtra("deliveryId");
        String type = getIntent().getStringExtra("type");
        etAmount.setText(getIntent().getStringExtra("num1"));
        etRatio.setText(getIntent().getStringExtra("num2"));
        etPriceDiff.setText(getIntent().getStringExtra("num3"));
        // A missing "unit" extra leaves the label as "元/" instead of "元/null".
        tvUnit.setText("元/" + (getIntent().getStringExtra("unit") == null ? "" : getIntent().getStringExtra("unit")));
        // Type "2" checks the ratio button and "3" the amount-plus-difference button; "1", null or
        // any other value falls back to the fixed-amount button.
        rgType.check("2".equals(type) ? R.id.rb_dinglv : "3".equals(type) ? R.id.rb_dinge_chajia : R.id.rb_dinge);
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        int checked = rgType.getCheckedRadioButtonId();
        // Reverses the mapping in initView; with no button checked, getCheckedRadioButtonId
        // returns -1 and the type becomes "1".
        String type = checked == R.id.rb_dinglv ? "2" : checked == R.id.rb_dinge_chajia ? "3" : "1";
        // Each type sends only its own fields. Type "1" sends the typed amount, ratio "0" and
        // difference "0". Type "2" sends amount "0", the typed ratio and difference "0". Type "3"
        // sends the typed amount and difference, with ratio "0".
        String amount = "2".equals(type) ? "0" : etAmount.getText().toString().trim();
        String ratio = "2".equals(type) ? etRatio.getText().toString().trim() : "0";
        String diff = "3".equals(type) ? etPriceDiff.getText().toString().trim() : "0";
        // Only fields the chosen type reads can be empty here. For type "3", an empty amount or an
        // empty difference shows the same message and nothing is sent.
        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(ratio) || TextUtils.isEmpty(diff)) {
            CommonUtil.showSingleToast("请输入分润金额");
            return;
        }
        Map<String, String> body = new HashMap<>();
        body.put("deliveryId", deliveryId);
        body.put("brokerTollType", type);
        body.put("brokerTollAmount", amount);
        body.put("brokerTollRatio", ratio);
        body.put("brokerTollPriceDiff", diff);
        ApiRef.getDefault().updateFenRun(CommonUtil.getRequestBody(body))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        CommonUtil.showSingleToast("修改成功");
                        RxBus.getInstance().post("J_DDD_XIANGQING", "");
                        finish();
                    }

                    // On failure nothing happens here and the screen stays open with the typed
                    // values, so the commit can be tried again.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
