/*
 * Exercises the broker's goods hall on home tab 1. hall() waits for the two goods in
 * ResourceAgentRobFragment, and each test then drives the filter drawer, grabbing, the detail and
 * promotion screens, or the 我的报价单 tab. Requests to a path are counted with received before an
 * action and checked with last after it, so a test sees that a fresh request went out and reads
 * that body, not the first load's. A grab passes the checkGrabBill pre-check and a confirm dialog.
 * Goods 30001 go to the cashier desk for the info fee with no grabBill request, while 30002 is
 * grabbed at once and the bottom bar moves to tab 2.
 */
package com.dorbelia.tma.goods.agent;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.activity.PromoteAgentResourceActivity;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.activity.ResourceAgentDetailActivity;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.fragment.ResourceAgentOfferFragment;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.fragment.ResourceAgentRobFragment;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.fragment.ResourceListFragment;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.CashierDeskActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The broker's goods hall: the list with the main screen's filter drawer, grabbing (the pre-check, then at once or
 * through the cashier desk for the info fee), the goods detail, promoting a goods source and the broker's quotes.
 */
public class GoodsHallTest extends BrokerScreens {

    /**
     * Set by hall and quotesTab; the filter drawer and the bottom tabs are looked up on it.
     */
    private Activity home;

    /** The goods hall's list, once its goods are in. */
    private View hall() throws Exception {
        home = brokerTab(1);
        View hall = fragment(home, ResourceAgentRobFragment.class);
        final RecyclerView rows = hall.findViewById(R.id.recycler_view);
        // Waits for two adapter items and at least one laid-out child, so rows can then be found
        // by their text.
        waitFor("the goods", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        return hall;
    }

    @Test
    public void filterThenGrab() throws Exception {
        View hall = hall();
        shot(home, "agent-goods-hall");
        // The drawer belongs to the main activity, so its views are found on home rather than in
        // the hall fragment.
        fragment(home, ResourceListFragment.class).findViewById(R.id.tv_select).performClick();
        // animate lets the drawer finish sliding, so its views are shown before they are tapped.
        animate(home);
        home.findViewById(R.id.ll_variety).performClick();
        final RecyclerView choices = home.findViewById(R.id.rv_screen_name);
        idle();
        // Five goods kinds must be listed before 铁矿粉 is picked.
        waitFor("the goods kinds", () -> choices.isShown() && choices.getChildCount() == 5);
        clickText(home.findViewById(R.id.rv_screen_name), "铁矿粉");
        assertEquals("铁矿粉", ((TextView) home.findViewById(R.id.tv_variety)).getText().toString());
        ((EditText) home.findViewById(R.id.et_huoyuanbianhao)).setText("20241215000002");
        shot(home, "agent-goods-filter");
        // Counting list requests first lets the wait tell the filtered request from the hall's
        // first load.
        int asked = received("v1/pro/business/publish/carrier/carrierPublishListForApp").size();
        home.findViewById(R.id.tv_screen_detail_sure).performClick();
        waitFor("the filtered goods", () -> received("v1/pro/business/publish/carrier/carrierPublishListForApp").size() > asked);
        JsonObject filter = last("v1/pro/business/publish/carrier/carrierPublishListForApp");
        // Picking 铁矿粉 is expected to send parentCatalogId 2.
        assertEquals("2", filter.get("parentCatalogId").getAsString());
        assertEquals("HY20241215000002", filter.get("publishNum").getAsString());

        final RecyclerView rows = hall.findViewById(R.id.recycler_view);
        waitFor("the filtered goods", () -> rows.getAdapter().getItemCount() == 2);
        // Scrolling binds the second goods row so row() can find it by its text.
        scroll(rows, 1);
        final int checks = received("v1/pro/business/publish/carrier/checkGrabBill").size();
        clickText(row(hall, "货源号：HY20241215000002"), "抢单");
        // The pre-check request must go out before the confirm question appears.
        waitFor("the pre-check", () -> received("v1/pro/business/publish/carrier/checkGrabBill").size() > checks);
        waitFor("the question", () -> withText(dialog(),
                "是否确认抢单?\n\n抢单后请在2小时内完成调度") != null);
        clickInDialog("确定");
        waitFor("the grab", () -> "抢单成功".equals(toast()));
        JsonObject grab = last("v1/pro/business/publish/carrier/grabBill");
        assertEquals(30002, grab.get("publishId").getAsInt());
        assertEquals("APP", grab.get("operateType").getAsString());
        // a grabbed goods source is a transport order to dispatch now
        RadioGroup tabs = home.findViewById(R.id.main_bottom_rg);
        // Tab index 2 is expected to be the checked tab after the grab.
        assertEquals(2, tabs.indexOfChild(tabs.findViewById(tabs.getCheckedRadioButtonId())));
    }

    @Test
    public void goodsWithInfoFeeAreGrabbedAtTheCashierDesk() throws Exception {
        View hall = hall();
        // grabs is counted before the tap and must be unchanged once the desk opens, so no grab is
        // sent before the info fee.
        int grabs = received("v1/pro/business/publish/carrier/grabBill").size();
        clickText(row(hall, "货源号：HY20241215000001"), "抢单");
        clickInDialog("确定");
        Activity desk = next(CashierDeskActivity.class);
        // The desk receives the fee 50.00, publish id 30001 as its number and type HY through the
        // CASHIERDESKINFO extra.
        CashierDeskInfo info = (CashierDeskInfo) desk.getIntent().getSerializableExtra("CASHIERDESKINFO");
        assertEquals("50.00", info.getPayMoney());
        assertEquals("30001", info.getDanhao());
        assertEquals("HY", info.getDanHaoType());
        assertEquals("grabbed before the fee was paid", grabs, received("v1/pro/business/publish/carrier/grabBill").size());
    }

    /** 我的报价单: the broker's quotes, asked for again as the tab is shown and with the hall's filter. */
    @Test
    public void quotesTab() throws Exception {
        home = brokerTab(1);
        final RecyclerView quotes = fragment(home, ResourceAgentOfferFragment.class).findViewById(R.id.recycler_view);
        // The quotes fragment has loaded once with the hall, before its tab is shown.
        waitFor("the quotes", () -> rows(quotes) == 2);
        final int asked = received("v1/pro/business/publish/carrier/quotePublishList").size();
        // withText finds the label itself, so its parent, the tab view, is tapped.
        click((View) withText(home.findViewById(R.id.toolbar_tab), "我的报价单").getParent());
        animate(home);
        // Showing the tab must send a further quotePublishList request beyond asked, and the list
        // must be visible with both quotes.
        waitFor("the quotes again", () -> received("v1/pro/business/publish/carrier/quotePublishList").size() > asked
                && rows(quotes) == 2 && quotes.isShown());
        View quote = row(quotes, 0);
        assertEquals("煤炭(动力煤)", text(quote, R.id.tv_goods));
        assertEquals("报价：120元/吨", text(quote, R.id.tv_price));
        // A per-truck quote is shown with a thousands separator, 3,500元/车, next to the per-ton
        // 120元/吨.
        assertEquals("报价：3,500元/车", text(row(quotes, 1), R.id.tv_price));
        shot(home, "agent-goods-quotes");

        // The same drawer filters the quotes while their tab is shown.
        fragment(home, ResourceListFragment.class).findViewById(R.id.tv_select).performClick();
        animate(home);
        ((EditText) home.findViewById(R.id.et_huoyuanbianhao)).setText("20241215000002");
        int shown = received("v1/pro/business/publish/carrier/quotePublishList").size();
        home.findViewById(R.id.tv_screen_detail_sure).performClick();
        waitFor("the filtered quotes", () -> received("v1/pro/business/publish/carrier/quotePublishList").size() > shown);
        assertEquals("HY20241215000002", last("v1/pro/business/publish/carrier/quotePublishList").get("publishNum").getAsString());
    }

    @Test
    public void detailThenPromote() throws Exception {
        View hall = hall();
        // As in grabbing, the list is scrolled first so the second row is bound before it is
        // looked up.
        scroll((RecyclerView) hall.findViewById(R.id.recycler_view), 1);
        row(hall, "货源号：HY20241215000002").performClick();
        final Activity detail = next(ResourceAgentDetailActivity.class);
        waitFor("the goods detail", () -> "HY20241215000002".equals(((TextView) detail.findViewById(R.id.tv_publish_no)).getText().toString()));
        shot(detail, "agent-goods-detail");
        // The detail is requested by publish id 30002.
        assertEquals(30002, last("v1/pro/business/publish/carrier/getPublishInfoForApp").get("publishId").getAsInt());

        detail.findViewById(R.id.tv_share).performClick();
        final Activity promote = next(PromoteAgentResourceActivity.class);
        final EditText fee = promote.findViewById(R.id.et_get_fee);
        // The fee field is filled from the loaded terms with 30, then replaced by 40.
        waitFor("the promotion's terms", () -> "30".equals(fee.getText().toString()));
        fee.setText("40");
        click(promote.findViewById(R.id.tv_sure));
        // Confirming before ll_rule is tapped toasts 请同意推广规则; after ll_rule the doShare request
        // goes out.
        assertEquals("请同意推广规则", toast());
        click(promote.findViewById(R.id.ll_rule));
        click(promote.findViewById(R.id.tv_sure));
        waitFor("the promotion", () -> !received("v1/pro/business/publishShare/doShare").isEmpty());
        shot(promote, "agent-goods-promote");
        JsonObject share = last("v1/pro/business/publishShare/doShare");
        assertEquals("30002", share.get("publishId").getAsString());
        assertEquals("40", share.get("infoFeeAmount").getAsString());
        // vehicleMaxLimit 5 and infoFeeChargeType 1 are sent as the screen holds them; the test
        // never sets them.
        assertEquals("5", share.get("vehicleMaxLimit").getAsString());
        assertEquals("1", share.get("infoFeeChargeType").getAsString());
        // A dialog is shown once the share has been made.
        waitFor("the share", () -> dialog().isShown());
    }
}

