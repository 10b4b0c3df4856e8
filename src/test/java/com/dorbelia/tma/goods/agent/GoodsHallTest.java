package com.dorbelia.tma.goods.agent;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorbelia.tma.goods.AppTest;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.activity.PromoteAgentResourceActivity;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.activity.ResourceAgentDetailActivity;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.fragment.ResourceAgentRobFragment;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.fragment.ResourceListFragment;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.CashierDeskActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A5 the broker's goods hall: the list with the main screen's filter drawer, grabbing (the pre-check, then at once or
 * through the cashier desk for the info fee), the goods detail and promoting a goods source.
 */
public class GoodsHallTest extends AppTest {

    @Before
    public void watchScreens() throws Exception {
        Screens.watch();
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    private Activity home;

    /** The goods hall's list, once its goods are in. */
    private View hall() throws Exception {
        home = signIn("jjr001", "123456");
        ((RadioGroup) home.findViewById(R.id.main_bottom_rg)).getChildAt(1).performClick();
        View hall = Screens.fragment(home, ResourceAgentRobFragment.class);
        final RecyclerView rows = hall.findViewById(R.id.recycler_view);
        waitFor("the goods", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        return hall;
    }

    @Test
    public void filterThenGrab() throws Exception {
        View hall = hall();
        shot(home, "agent-goods-hall");
        Screens.fragment(home, ResourceListFragment.class).findViewById(R.id.tv_select).performClick();
        Screens.settle(home);
        home.findViewById(R.id.ll_variety).performClick();
        final RecyclerView choices = home.findViewById(R.id.rv_screen_name);
        idle();
        waitFor("the goods kinds", () -> choices.isShown() && choices.getChildCount() == 5);
        Screens.tap(home.findViewById(R.id.rv_screen_name), "铁矿粉");
        assertEquals("铁矿粉", ((TextView) home.findViewById(R.id.tv_variety)).getText().toString());
        ((EditText) home.findViewById(R.id.et_huoyuanbianhao)).setText("20241215000002");
        shot(home, "agent-goods-filter");
        int asked = server.received("v1/pro/business/publish/carrier/carrierPublishListForApp").size();
        home.findViewById(R.id.tv_screen_detail_sure).performClick();
        waitFor("the filtered goods", () -> server.received("v1/pro/business/publish/carrier/carrierPublishListForApp").size() > asked);
        JsonObject filter = last("v1/pro/business/publish/carrier/carrierPublishListForApp");
        assertEquals("2", filter.get("parentCatalogId").getAsString());
        assertEquals("HY20241215000002", filter.get("publishNum").getAsString());

        final RecyclerView rows = hall.findViewById(R.id.recycler_view);
        waitFor("the filtered goods", () -> rows.getAdapter().getItemCount() == 2);
        Screens.scroll(rows, 1);
        final int checks = server.received("v1/pro/business/publish/carrier/checkGrabBill").size();
        Screens.tap(Screens.row(hall, "货源号：HY20241215000002"), "抢单");
        waitFor("the pre-check", () -> server.received("v1/pro/business/publish/carrier/checkGrabBill").size() > checks);
        waitFor("the question", () -> Screens.withText(Screens.dialog().getWindow().getDecorView(),
                "是否确认抢单?\n\n抢单后请在2小时内完成调度") != null);
        Screens.answer("确定");
        waitFor("the grab", () -> "抢单成功".equals(Screens.toast()));
        JsonObject grab = last("v1/pro/business/publish/carrier/grabBill");
        assertEquals(30002, grab.get("publishId").getAsInt());
        assertEquals("APP", grab.get("operateType").getAsString());
        // a grabbed goods source is a transport order to dispatch now
        RadioGroup tabs = home.findViewById(R.id.main_bottom_rg);
        assertEquals(2, tabs.indexOfChild(tabs.findViewById(tabs.getCheckedRadioButtonId())));
    }

    @Test
    public void goodsWithInfoFeeAreGrabbedAtTheCashierDesk() throws Exception {
        View hall = hall();
        int grabs = server.received("v1/pro/business/publish/carrier/grabBill").size();
        Screens.tap(Screens.row(hall, "货源号：HY20241215000001"), "抢单");
        Screens.answer("确定");
        Activity desk = next(CashierDeskActivity.class);
        CashierDeskInfo info = (CashierDeskInfo) desk.getIntent().getSerializableExtra("CASHIERDESKINFO");
        assertEquals("50.00", info.getPayMoney());
        assertEquals("30001", info.getDanhao());
        assertEquals("HY", info.getDanHaoType());
        assertEquals("grabbed before the fee was paid", grabs, server.received("v1/pro/business/publish/carrier/grabBill").size());
    }

    @Test
    public void detailThenPromote() throws Exception {
        View hall = hall();
        Screens.scroll((RecyclerView) hall.findViewById(R.id.recycler_view), 1);
        Screens.row(hall, "货源号：HY20241215000002").performClick();
        final Activity detail = next(ResourceAgentDetailActivity.class);
        waitFor("the goods detail", () -> "HY20241215000002".equals(((TextView) detail.findViewById(R.id.tv_publish_no)).getText().toString()));
        shot(detail, "agent-goods-detail");
        assertEquals(30002, last("v1/pro/business/publish/carrier/getPublishInfoForApp").get("publishId").getAsInt());

        detail.findViewById(R.id.tv_share).performClick();
        final Activity promote = next(PromoteAgentResourceActivity.class);
        final EditText fee = promote.findViewById(R.id.et_get_fee);
        waitFor("the promotion's terms", () -> "30".equals(fee.getText().toString()));
        fee.setText("40");
        Screens.click(promote.findViewById(R.id.tv_sure));
        assertEquals("请同意推广规则", Screens.toast());
        Screens.click(promote.findViewById(R.id.ll_rule));
        Screens.click(promote.findViewById(R.id.tv_sure));
        waitFor("the promotion", () -> !server.received("v1/pro/business/publishShare/doShare").isEmpty());
        shot(promote, "agent-goods-promote");
        JsonObject share = last("v1/pro/business/publishShare/doShare");
        assertEquals("30002", share.get("publishId").getAsString());
        assertEquals("40", share.get("infoFeeAmount").getAsString());
        assertEquals("5", share.get("vehicleMaxLimit").getAsString());
        assertEquals("1", share.get("infoFeeChargeType").getAsString());
        waitFor("the share", () -> Screens.dialog().isShowing());
    }

    private static JsonObject last(String path) {
        List<JsonObject> bodies = server.received(path);
        return bodies.get(bodies.size() - 1);
    }
}

