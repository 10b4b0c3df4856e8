/*
 * Opens the promotion screens directly with Intents after brokerTab(4), then checks the requests
 * they send. The management screen's valid tab lists one running promotion. Stopping it, adjusting
 * its vehicle count and opening its revenue record each go through the same row dialog. The
 * revenue tests check the guard against withdrawing nothing, the ids sent and the exact dialog
 * total. The merged-code test adds, edits, lists orders for and deletes a code on one list,
 * counting list queries to know each reload has finished before the next step.
 */
package com.dorbelia.tma.goods.agent;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AccountRecordActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.MergePromoteActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.MergePromoteAddActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.MergePromoteDetailActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.PromoteManageActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.fragment.PromoteValideFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * Promotion of goods sources and its revenue. The 我的 menu handles 推广货源管理, 合并推广单 and 推广记录 by
 * opening these screens with plain Intents (the broker menu of the stand-in adds none of them), so the tests open
 * them the same way after the broker has signed in. The stand-in holds one running promotion PS5001.
 */
public class PromotionTest extends BrokerScreens {

    /**
     * The recorded query counts on these paths tell the tests when a list has reloaded, since a
     * row count alone stays at 1 across reloads.
     */
    private static final String CODES = "v1/pro/business/publishQrcode/queryPage";
    private static final String PAGES = "v1/pro/business/publishShare/queryPublishSharePage";

    /**
     * brokerTab(4) runs first so the broker is signed in and on that tab before the screen is
     * started over it.
     */
    private Activity open(Class<? extends Activity> screen) throws Exception {
        brokerTab(4);
        return start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The 生效 tab (PromoteValideFragment itself, not one of the other tabs built on it) the screen opens on. */
    private View valid;

    /**
     * The valid tab is stored in the field so later asserts can read its tv_daitixian total.
     * Callers then index row 0, which the wait for exactly one row guarantees.
     */
    private RecyclerView running(Activity manage) throws Exception {
        valid = fragment(manage, PromoteValideFragment.class);
        RecyclerView list = valid.findViewById(R.id.rv);
        waitFor("promotions", () -> rows(list) == 1);
        return list;
    }

    /**
     * Every promotion action takes the same route: the row's ll_oprate opens a dialog, and the
     * action is chosen there by its text.
     */
    private void operate(RecyclerView list, String action) {
        click(row(list, 0).findViewById(R.id.ll_oprate));
        clickText(dialog(), action);
    }

    @Test
    public void stopsAPromotionAndAdjustsItsVehicles() throws Exception {
        Activity manage = open(PromoteManageActivity.class);
        RecyclerView list = running(manage);
        shot(manage, "promotions");
        assertEquals("HY202612100012", text(row(list, 0), R.id.tv_resource_num));
        assertEquals("300", text(valid, R.id.tv_daitixian));

        // The page-query count before stopping lets the wait below tell a fresh reload from the
        // first load.
        int lists = received(PAGES).size();
        operate(list, "停用");
        // Index 0 is the first body sent to operate in this test, and status 0 is what stopping
        // sends.
        JsonObject stop = sent("v1/pro/business/publishShare/operate", 0);
        assertEquals("PS5001", stop.get("publishShareId").getAsString());
        assertEquals("0", stop.get("status").getAsString());
        // the tabs reload: the next tap waits for the list to show again
        waitFor("promotions reloaded", () -> received(PAGES).size() > lists && rows(list) == 1 && "300".equals(text(valid, R.id.tv_daitixian)));

        operate(list, "调整范围");
        // The wait keys on the dialog line naming the 6 vehicles already taken as the floor for
        // the new count, which shows the dialog read the promotion's data.
        waitFor("vehicle dialog", () -> withText(dialog(), "当前已抢6车，调整后的车数不能少于6车") != null);
        View adjust = dialog();
        // Confirming with an empty field only toasts. The increase body at index 0 below is the
        // one carrying 25, which shows nothing was sent before it.
        click(adjust.findViewById(R.id.tv_queren));
        assertEquals("请输入车数", toast());
        ((EditText) adjust.findViewById(R.id.et_input)).setText("25");
        click(adjust.findViewById(R.id.tv_queren));
        JsonObject more = sent("v1/pro/business/publishShare/increase", 0);
        assertEquals("PS5001", more.get("publishShareId").getAsString());
        assertEquals("25", more.get("num").getAsString());
    }

    @Test
    public void withdrawsTheCheckedRevenueOfAPromotion() throws Exception {
        RecyclerView list = running(open(PromoteManageActivity.class));
        operate(list, "收益记录");
        Activity records = next(AccountRecordActivity.class);
        assertEquals("PS5001", sent("v1/pro/finance/publishShareCapital/brokerShareCapitalQuery", 0).get("publishShareId").getAsString());
        RecyclerView rows = records.findViewById(R.id.mRecyclerView);
        waitFor("revenue rows", () -> rows(rows) == 2);
        assertEquals("300", text(records.getWindow().getDecorView(), R.id.tv_daitixian));
        // Withdrawing with no row checked is refused with a toast before any dialog opens.
        click(records.findViewById(R.id.tv_tixian));
        assertEquals("请至少选择一单提现单据!", toast());
        // Only the second row is checked, so exactly its id SC7002 is sent, as a one-element JSON
        // array.
        click(row(rows, 1).findViewById(R.id.ck_select));
        click(records.findViewById(R.id.tv_tixian));
        clickText(dialog(), "确定");
        JsonObject body = sent("v1/pro/finance/publishShareCapital/manualWithdraw", 0);
        assertEquals("[\"SC7002\"]", body.get("shareCapitalIds").toString());
        waitFor("withdrawn", () -> "提现申请提交成功!".equals(toast()));
    }

    /** 推广记录 with amounts in jiao: the withdrawal dialog totals the checked rows exactly. */
    @Test
    public void withdrawalTotalsTheCheckedAmountsExactly() throws Exception {
        // The amounts 0.1, 0.2 and 0.4 make 0.7 in decimal, but summed as doubles they give
        // 0.30000000000000004 and then 0.7000000000000001. The dialog's 0.7 therefore shows the
        // total is not a raw double sum printed as is.
        answer("v1/pro/finance/publishShareCapital/brokerShareCapitalQuery", "{\"all\": {\"unWithdrawAmountSum\": \"0.7\"},"
                + " \"last\": true, \"content\": [{\"shareCapitalId\": \"SC7011\", \"infoFeeAmount\": 0.1},"
                + " {\"shareCapitalId\": \"SC7012\", \"infoFeeAmount\": 0.2}, {\"shareCapitalId\": \"SC7013\", \"infoFeeAmount\": 0.4}]}");
        Activity records = open(AccountRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.mRecyclerView);
        waitFor("revenue rows", () -> rows(rows) == 3);
        for (int i = 0; i < 3; i++) {
            click(row(rows, i).findViewById(R.id.ck_select));
        }
        click(records.findViewById(R.id.tv_tixian));
        assertEquals("合计3单,共0.7元,确认发起提现吗?", text(dialog(), R.id.tv_content));
    }

    @Test
    public void mergedPromotionCodesAreAddedEditedDeletedAndShowTheirOrders() throws Exception {
        Activity merged = open(MergePromoteActivity.class);
        RecyclerView codes = merged.findViewById(R.id.recycler_view);
        waitFor("codes", () -> rows(codes) == 1);
        assertEquals("日照港出发的铁矿石", text(row(codes, 0), R.id.tv_remark));

        click(merged.findViewById(R.id.tv_add));
        Activity add = next(MergePromoteAddActivity.class);
        ((EditText) add.findViewById(R.id.et_remark)).setText("唐山方向");
        click(add.findViewById(R.id.tv_sure));
        assertEquals("装货地、收货地至少要选择一个!", toast());
        click(add.findViewById(R.id.ll_shou));
        // Each pass picks item 2 in the latest list dialog, one per level: province, city, then
        // the level sent as endPlateCountry. idle() lets the next level's dialog appear before it
        // is read.
        for (int i = 0; i < 3; i++) {
            AlertDialog level = (AlertDialog) ShadowDialog.getLatestDialog();
            level.getListView().performItemClick(null, 2, 2);
            idle();
        }
        click(add.findViewById(R.id.tv_sure));
        JsonObject added = sent("v1/pro/business/publishQrcode/addQrcode", 0);
        assertEquals("唐山方向", added.get("remark").getAsString());
        // Only the receiving place was picked, so the loading province is sent as an empty string
        // rather than left out.
        assertEquals("", added.get("startPlateProvince").getAsString());
        // The three sent levels joined together must equal the text shown in tv_shou2, which ties
        // the request to the visible selection.
        assertEquals(text(add.getWindow().getDecorView(), R.id.tv_shou2),
                added.get("endPlateProvince").getAsString() + added.get("endPlateCity").getAsString() + added.get("endPlateCountry").getAsString());
        waitFor("added", add::isFinishing);
        // Two code queries mean the first load plus one reload after adding; the row count stays 1
        // because the list is canned.
        waitFor("codes reloaded", () -> received(CODES).size() == 2 && rows(codes) == 1);

        click(row(codes, 0).findViewById(R.id.tv_update));
        Activity edit = next(MergePromoteAddActivity.class);
        assertEquals("山东省日照市岚山区", text(edit.getWindow().getDecorView(), R.id.tv_zhuang1));
        ((EditText) edit.findViewById(R.id.et_remark)).setText("岚山港出发的铁矿石");
        click(edit.findViewById(R.id.tv_sure));
        JsonObject changed = sent("v1/pro/business/publishQrcode/updateQrcode", 0);
        assertEquals("QR3001", changed.get("qrcodeId").getAsString());
        assertEquals("岚山港出发的铁矿石", changed.get("remark").getAsString());
        // A third query shows the list reloaded again after the update.
        waitFor("codes reloaded again", () -> received(CODES).size() == 3 && rows(codes) == 1);

        click(row(codes, 0).findViewById(R.id.tv_share_oder));
        Activity orders = next(MergePromoteDetailActivity.class);
        assertEquals("QR3001", sent("v1/pro/business/publishQrcode/queryPublishShareList", 0).get("qrcodeId").getAsString());
        RecyclerView shares = orders.findViewById(R.id.recycler_view);
        waitFor("orders of the code", () -> rows(shares) == 1);

        // The codes list belongs to the merged screen, which stays alive under the orders screen,
        // so its delete button is clicked on that earlier list.
        click(row(codes, 0).findViewById(R.id.tv_delete));
        clickText(dialog(), "确定");
        assertEquals("QR3001", sent("v1/pro/business/publishQrcode/delQrcode", 0).get("qrcodeId").getAsString());
    }
}
