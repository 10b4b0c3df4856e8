/*
 * Exercises the broker's transit tab, opened through brokerTab(3). transitList() opens it, waits
 * for all thirteen rows and stores the activity and list in fields that each test then reads. The
 * tests dispatch one order to a truck and driver, change its warehouse, cap a select-all at ten,
 * and build and dispatch a spell. They also edit spell pieces under a German locale, share, filter
 * both tabs, and pay or cancel a fee. Most checks read the body sent to a path, using the count
 * recorded before the action as the index of the new body.
 */
package com.dorbelia.tma.goods.agent;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.transitList.activity.JTransitChooseActivity;
import com.dorbelia.tma.goods.ui.agentui.transitList.activity.TransitDiaoDuActivity;
import com.dorbelia.tma.goods.ui.agentui.transitList.activity.TransitSelectActivity;
import com.dorbelia.tma.goods.ui.agentui.transitList.adapter.JTransitAdapter;
import com.dorbelia.tma.goods.ui.agentui.transitList.fragment.AllTransitFragment;
import com.dorbelia.tma.goods.ui.agentui.transitList.fragment.SpellTransitFragment;
import com.dorbelia.tma.goods.ui.agentui.transitList.fragment.TransitListFragment;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.DriverChooseActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TransportDiaoDuLiangActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TruckChooseActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.CashierDeskActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Transit orders: the broker's 中转单 tab (list of AllTransitFragment, spell tab SpellTransitFragment).
 * The stand-in's list (carrierTransferQuery) holds a purchase order ZZ0012 to dispatch, one ZZ0013 with an
 * unpaid service fee, then eleven sales orders ZZ0001..ZZ0011 that may be dispatched together.
 */
public class TransitOrdersTest extends BrokerScreens {

    private static final String DISPATCH = "v1/pro/business/trans/dispatch";

    /**
     * Set by transitList() or directly by the locale test, and read by the helpers and assertions
     * of the running test.
     */
    private Activity home;
    private RecyclerView list;

    /**
     * Thirteen rows is the full list, so tests that index rows 0 to 3 rely on this wait having
     * passed.
     */
    private View transitList() throws Exception {
        home = brokerTab(3);
        View page = fragment(home, AllTransitFragment.class);
        list = page.findViewById(R.id.mRecyclerView);
        waitFor("transit rows", () -> rows(list) == 13);
        return page;
    }

    /** Picks the first truck and the first driver through their chooser screens, as the dispatch screens do. */
    private void pickTruckAndDriver(View truck, View driver) throws Exception {
        // Each chooser is its own activity. A click opens it, the first row is picked after its
        // list loads, and that pick finishes it.
        click(truck);
        Activity trucks = next(TruckChooseActivity.class);
        RecyclerView truckList = trucks.findViewById(R.id.rv_content);
        waitFor("trucks", () -> rows(truckList) > 0);
        click(row(truckList, 0));
        click(driver);
        Activity drivers = next(DriverChooseActivity.class);
        RecyclerView driverList = drivers.findViewById(R.id.rv_content);
        waitFor("drivers", () -> rows(driverList) > 0);
        // The driver row takes the click on its rl_root child, while the truck row takes it on the
        // row view itself.
        click(row(driverList, 0).findViewById(R.id.rl_root));
        // Both choosers must have finished, which leaves the calling screen in front with the
        // picks filled in.
        assertTrue(trucks.isFinishing() && drivers.isFinishing());
    }

    @Test
    public void listShowsOrdersAndDispatchesOneToTruckAndDriver() throws Exception {
        transitList();
        shot(home, "transit-list");
        View first = row(list, 0);
        assertEquals("YD80012", text(first, R.id.tv_ywdh));
        assertEquals("岚山港中转库", text(first, R.id.tv_start_plate));
        assertEquals("河北唐山", text(first, R.id.tv_end_plate));
        assertEquals("40", text(first, R.id.tv_kddl));

        click(first.findViewById(R.id.ll_transport_diaodu));
        clickText(dialog(), "确定");
        Activity diaodu = next(TransitDiaoDuActivity.class);
        // One truck carries at most 35 of the 40 left.
        assertEquals("35", text(diaodu.getWindow().getDecorView(), R.id.et_yszl));
        pickTruckAndDriver(diaodu.findViewById(R.id.ll_truck_choose), diaodu.findViewById(R.id.ll_driver_choose));
        assertEquals("鲁L12345", text(diaodu.getWindow().getDecorView(), R.id.tv_truck_num));

        // The dispatch count before the click is the index of the body this click sends, so
        // earlier dispatches do not confuse sent().
        int before = received(DISPATCH).size();
        click(diaodu.findViewById(R.id.tv_shengcheng_diaodudan));
        JsonObject body = sent(DISPATCH, before);
        assertEquals("1001", body.get("driverId").getAsString());
        assertEquals("3001", body.get("vehicleId").getAsString());
        JsonObject weight = body.getAsJsonArray("dispatchWeightList").get(0).getAsJsonObject();
        assertEquals("ZZ0012", weight.get("transferId").getAsString());
        // The weight sent is the capped 35 from the weight field, not the 40 left on the order.
        assertEquals("35", weight.get("dispatchWeight").getAsString());
        waitFor("dispatch screen closes", diaodu::isFinishing);
        assertEquals("调度成功!", toast());
    }

    @Test
    public void changesTheTransitWarehouseOfAnOrder() throws Exception {
        transitList();
        View first = row(list, 0);
        click(first.findViewById(R.id.tv_ghzzk));
        // The pending result request is peeked before next() takes the chooser, so its original
        // intent can be used to deliver the chooser's result back.
        ShadowActivity.IntentForResult asked = shadowOf(home).peekNextStartedActivityForResult();
        Activity choose = next(JTransitChooseActivity.class);
        android.widget.ListView warehouses = choose.findViewById(R.id.lv_transitdetail);
        waitFor("warehouses", () -> warehouses.getAdapter() != null && warehouses.getAdapter().getCount() == 2);
        // Position 1 is the second warehouse, which is sent below as midAddrId A02.
        shadowOf(warehouses).performItemClick(1);
        assertTrue(choose.isFinishing());
        // The chooser's result code and intent are handed to home by hand through Robolectric's
        // receiveResult. Delivering the result is what makes the list send the update request.
        shadowOf(home).receiveResult(asked.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        JsonObject body = sent("v1/pro/business/trans/updateTransferMidInfo", 0);
        assertEquals("A02", body.get("midAddrId").getAsString());
        assertEquals("ZZ0012", body.get("transferId").getAsString());
    }

    @Test
    public void selectsAtMostTenSalesOrdersForACombinedDispatch() throws Exception {
        View page = transitList();
        TextView button = page.findViewById(R.id.tv_diaodu_num);
        // Select-all over the eleven sales orders stops at ten: it toasts the limit and the button
        // reads 10.
        click(page.findViewById(R.id.iv_select_all));
        assertEquals("拼单调度不能超过10条！", toast());
        assertEquals("拼单调度(10)", button.getText().toString());
        click(button);
        Activity liang = next(TransportDiaoDuLiangActivity.class);
        // The picked orders reach the next screen as a serializable list extra under the key list,
        // so its size is the number selected.
        List<?> picked = (List<?>) liang.getIntent().getSerializableExtra("list");
        assertEquals(10, picked.size());
    }

    @Test
    public void joinsSalesOrdersIntoASpellAndDispatchesTheCheckedOnes() throws Exception {
        transitList();
        // Positions 2 and 3 are the first two sales orders, ZZ0001 and ZZ0002, after the purchase
        // order and the fee order.
        for (int position : new int[]{2, 3}) {
            click(row(list, position).findViewById(R.id.ll_j_transit_spell));
            clickText(dialog(), "确认");
            assertEquals("已成功拼单", toast());
        }
        ((TabLayout) fragment(home, TransitListFragment.class).findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        // idle() lets the tab change build the spell fragment before it is looked up.
        idle();
        View spell = fragment(home, SpellTransitFragment.class);
        RecyclerView spellList = spell.findViewById(R.id.lrv_content);
        assertEquals(2, rows(spellList));
        // 63.5 is the weight of both orders. Unchecking the second below drops it to 33.5, so the
        // first order weighs 33.5 and the second 30.
        assertEquals("63.5", text(spell, R.id.tv_totalweight));
        // The second order is taken out again before dispatch.
        click(row(spellList, 1).findViewById(R.id.ll_check));
        assertEquals("33.5", text(spell, R.id.tv_totalweight));
        pickTruckAndDriver(spell.findViewById(R.id.ll_truck_choose), spell.findViewById(R.id.ll_driver_choose));
        int before = received(DISPATCH).size();
        click(spell.findViewById(R.id.tv_diaodu_num));
        JsonArray weights = sent(DISPATCH, before).getAsJsonArray("dispatchWeightList");
        assertEquals(1, weights.size());
        assertEquals("ZZ0001", weights.get(0).getAsJsonObject().get("transferId").getAsString());
        // Only the checked order is dispatched and leaves the spell; the unchecked one stays, so
        // one row remains.
        waitFor("dispatched order leaves the spell", () -> rows(spellList) == 1);
    }

    @Test
    public void changesTheSpellPiecesOnAGermanPhone() throws Exception {
        // a sales order measured by pieces of 2.5 吨; the phone writes decimals with a comma
        answer("v1/pro/business/trans/carrierTransferQuery", "{\"content\":[{\"transferId\":\"ZZ0001\",\"transId\":\"YS0001\","
                + "\"transNum\":\"YS20230001\",\"dependNum\":\"YD80001\",\"midAddrName\":\"日照港中转库\",\"endPlate\":\"山东临沂\","
                + "\"prodDesc\":\"铁精粉\",\"catalogName\":\"铁矿石\",\"deliveryWeight\":\"25\",\"deliveryQty\":\"10\",\"pieceWeight\":\"2.5\","
                + "\"valStatus\":\"10\",\"robDeliveryFlag\":\"1\",\"transDeliveryFlag\":\"1\",\"publishType\":\"1\",\"weightUnit\":\"吨\",\"calMeasType\":\"1\"}]}");
        // The default locale is process-wide, so it is saved here and restored in finally, or
        // later tests would format numbers with a comma.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            home = brokerTab(3);
            list = fragment(home, AllTransitFragment.class).findViewById(R.id.mRecyclerView);
            waitFor("the order", () -> rows(list) == 1);
            click(row(list, 0).findViewById(R.id.ll_j_transit_spell));
            clickText(dialog(), "确认");
            ((TabLayout) fragment(home, TransitListFragment.class).findViewById(R.id.toolbar_tab)).getTabAt(1).select();
            idle();
            RecyclerView spellList = fragment(home, SpellTransitFragment.class).findViewById(R.id.lrv_content);
            // tv_xiugai opens the dialog whose et_num sets the number of pieces for the spelled
            // order.
            click(row(spellList, 0).findViewById(R.id.tv_xiugai));
            ((EditText) dialog().findViewById(R.id.et_num)).setText("3");
            clickText(dialog(), "确认");
            assertEquals("已成功修改", toast());
            // Three pieces at 2.5 each gives 7.5, stored with a dot and four decimals even though
            // the German locale writes decimals with a comma. It is read from the static spell
            // list.
            assertEquals("7.5000", AllTransitFragment.TransitSpellList.get(0).getDispatchWeight());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void sharesAnOrderToWeChat() throws Exception {
        transitList();
        click(row(list, 0).findViewById(R.id.tv_erweima_see));
        clickInDialog(R.id.linear_weixin);
        // the stand-in has no share service: the sheet reports the failure (it does not crash)
        waitFor("the share's outcome", () -> "分享失败share service not available here".equals(toast()));
    }

    @Test
    public void filtersTheAllTabThenTheSpellTab() throws Exception {
        // the tab shown is kept in a static, left at 1 by an earlier test; a new process starts at 0
        TransitListFragment.tab_Transport = 0;
        transitList();
        View tabs = fragment(home, TransitListFragment.class);
        click(tabs.findViewById(R.id.ll_select));
        Activity filter = next(TransitSelectActivity.class);
        ((EditText) filter.findViewById(R.id.et_huoyuanbianhao)).setText("HY0012");
        // The query count before confirming is the index of the body this confirm sends. On the
        // all tab the filter goes to carrierTransferQuery.
        int before = received("v1/pro/business/trans/carrierTransferQuery").size();
        click(filter.findViewById(R.id.tv_ddd_sure));
        assertEquals("HY0012", sent("v1/pro/business/trans/carrierTransferQuery", before).get("publishNum").getAsString());

        ((TabLayout) tabs.findViewById(R.id.toolbar_tab)).getTabAt(1).select();
        // idle() lets the tab change take effect, so the next filter is applied to the second tab.
        idle();
        click(tabs.findViewById(R.id.ll_select));
        filter = next(TransitSelectActivity.class);
        ((EditText) filter.findViewById(R.id.et_huoyuanbianhao)).setText("HY0001");
        shot(filter, "transit-filter");
        // On the second tab the same filter screen queries trans/search instead, so its own count
        // is taken.
        before = received("v1/pro/business/trans/search").size();
        click(filter.findViewById(R.id.tv_ddd_sure));
        assertEquals("HY0001", sent("v1/pro/business/trans/search", before).get("publishNum").getAsString());
    }

    @Test
    public void paysTheServiceFeeViewsReceiptsAndCancels() throws Exception {
        transitList();
        // Row 1 is the order with the unpaid fee. Its dispatch button leads, after confirming, to
        // the cashier with the fee instead of to a dispatch screen.
        View fee = row(list, 1);
        click(fee.findViewById(R.id.ll_transport_diaodu));
        clickText(dialog(), "确定");
        Activity cashier = next(CashierDeskActivity.class);
        assertEquals("¥150", text(cashier.getWindow().getDecorView(), R.id.tv_pay_money));

        // Receipts of a sales order's transfer.
        click(row(list, 2).findViewById(R.id.tv_chakanhuidan));
        // The receipt query carries the transfer id of row 2, the first sales order.
        JsonObject asked = sent("v1/pro/business/trans/queryTransTransferPic", 0);
        assertEquals("ZZ0001", asked.get("transferId").getAsString());
        // The preview counter 1/2 shows that two receipt pictures came back and the first is
        // shown.
        waitFor("receipt preview", () -> withText(dialog(), "1/2") != null);

        // A row has no cancel button of its own (its binding holds none): call the list's cancel callback.
        Object rows = field(fragmentOf(home, AllTransitFragment.class), "mCWDataAdapter");
        ((JTransitAdapter.DiaoDuClick) field(rows, "diaoDuClick")).xinXiFeiCeXiao(1);
        // The cancel callback, reached by reflection through the fragment's private adapter and
        // called with position 1, acts on the fee order. Its transport id YS0013 is what the stop
        // request carries.
        assertEquals("YS0013", sent("v1/pro/business/trans/stopFeeTransOrder", 0).get("transId").getAsString());
        waitFor("refund notice", () -> "撤销订单后，系统将在48小时内将服务费原路退回到您的账户！".equals(toast()));
    }
}
