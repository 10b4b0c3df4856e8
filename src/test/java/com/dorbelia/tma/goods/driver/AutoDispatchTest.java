/*
 * Drives the automatic-dispatch page a driver sees after sign-in, with the page's state queue
 * (jxAssignInfo) answered by hand through answer. Because the page asks for that state when it
 * opens and again after each action, every answer must be set before the step that makes the page
 * ask. The tests cover joining and leaving a route queue, then accepting an assigned order (a
 * check, then a grab that carries the assignId) and rejecting one. ASSIGNED is the answer with
 * subscribeStatus 3 and an assignInfo block, and the accept and reject tests both start from it.
 */
package com.dorbelia.tma.goods.driver;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.BaoFengPaiDanActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.ResourceInfoCheckActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Auto dispatch: a driver with automatic dispatch on (王师傅, 13800000002) gets the dispatch page at start,
 * joins a route queue and sees the rank; an order assigned to him is accepted (a grab that names the
 * assignment) or rejected.
 */
public class AutoDispatchTest extends DriverCentreBase {

    /**
     * Its string fields pass straight through to requests: publishId becomes the grab's publishId
     * and assignId becomes the assignId of both the grab and the reject.
     */
    private static final String ASSIGNED = "{subscribeStatus:'3',toolTips:'',assignInfo:{assignId:'9001',publishId:'30004',ownerId:'502',"
            + "catalogName:'铁矿粉',prodDesc:'巴西粉',startPlate:'河北省唐山市曹妃甸区',endPlate:'河北省邯郸市武安市',valuMode:'1',"
            + "detachable:'1',ifHidePrice:'0',price:'120.00',singleCarWeight:'34.00',weight:'340.00',totalPrice:'4080.00',"
            + "weightUnit:'吨',ifTaxTransport:'1',feeFlag:'0',feeAmount:'0',remark:''}}";

    /**
     * Signs in as a driver, takes the dispatch page that opens at start, and lets its first state
     * query finish before returning it.
     */
    private Activity dispatchPage() throws Exception {
        signIn("13800000002", "123456");
        Activity page = nextOf(BaoFengPaiDanActivity.class);
        settle();
        return page;
    }

    @Test
    public void joinRouteQueueSeeRankThenCancel() throws Exception {
        Activity page = dispatchPage();
        assertEquals("预约排队后系统按排名自动派单，派单后请在10分钟内确认接单", text(page, R.id.tv_notice));
        RecyclerView routes = page.findViewById(R.id.rv);
        View route = row(routes, 1);
        assertEquals("吕梁孝义→石家庄平山 焦炭专线", text(route.findViewById(R.id.tv_route)));
        shot(page, "driver-routes");

        // Queued on the second route, the server now reports the rank.
        answer("v1/appointment/jxAssignInfo", "{subscribeStatus:'2',toolTips:'',rankingInfo:{routeName:'吕梁孝义→石家庄平山 焦炭专线',"
                + "ranking:'3',subscribeTime:'1734228000000'}}");
        route.findViewById(R.id.tv_yuyue).performClick();
        assertEquals("802", last("v1/appointment/addQueue", 1).get("routeId").getAsString());
        waitFor("the rank", () -> page.findViewById(R.id.ll_status_2).getVisibility() == View.VISIBLE);
        assertEquals("3", text(page, R.id.tv_sort));
        assertTrue(text(page, R.id.tv_time).endsWith(" 预约"));
        shot(page, "driver-rank");

        // The next answer is status 1 with an empty route list, which the page shows again once
        // the queue is left.
        answer("v1/appointment/jxAssignInfo", "{subscribeStatus:'1',toolTips:'',routeInfo:[]}");
        click(page, R.id.tv_cancel);
        clickText(dialog("确定取消预约吗？"), "确定");
        waitFor("cancelQueue", () -> received("v1/appointment/cancelQueue").size() == 1);
        waitFor("the routes again", () -> page.findViewById(R.id.ll_status_1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void acceptAssignedOrderGrabsItForTheAssignment() throws Exception {
        answer("v1/appointment/jxAssignInfo", ASSIGNED);
        Activity page = dispatchPage();
        assertEquals("河北省唐山市曹妃甸区", text(page, R.id.start_place_of_loading));
        assertEquals("(巴西粉)", text(page, R.id.good_prod_desc));
        // The page trims trailing zeros from the answer: price 120.00 is shown as 120 and
        // singleCarWeight 34.00 as 34.
        assertEquals("120", text(page, R.id.good_unit_price));
        assertEquals("单车量", text(page, R.id.tv_title_shipment));
        assertEquals("34", text(page, R.id.total_weight));
        click(page, R.id.tv_confirm);
        assertEquals("6", last("v1/pro/business/publish/carrier/verifyBaoFeng", 1).get("grabBillSource").getAsString());

        Activity check = next(ResourceInfoCheckActivity.class);
        settle();
        click(check, R.id.btn_submission);
        JsonObject grab = last("v1/pro/business/publish/carrier/grabBill", 1);
        // publishId is sent as a JSON number here, although the answer held it as a string, so it
        // is read with getAsInt.
        assertEquals(30004, grab.get("publishId").getAsInt());
        assertEquals("1", grab.get("takeType").getAsString());
        assertEquals("9001", grab.get("assignId").getAsString());
        assertEquals("6", grab.get("grabBillSource").getAsString());
        // A grab that succeeds closes both the dispatch page and the confirmation screen.
        waitFor("the dispatch page to close", page::isFinishing);
        waitFor("the confirmation to close", check::isFinishing);
    }

    @Test
    public void rejectAssignedOrder() throws Exception {
        answer("v1/appointment/jxAssignInfo", ASSIGNED);
        Activity page = dispatchPage();
        // Counts the state queries so far: with 1 before, the test waits for 2, the query the page
        // makes after the reject.
        int queries = received("v1/appointment/jxAssignInfo").size();
        click(page, R.id.tv_reject);
        clickText(dialog("确定拒绝接单吗？"), "确定");
        assertEquals("9001", last("v1/assign/reject", 1).get("assignId").getAsString());
        waitFor("the page to ask again", () -> received("v1/appointment/jxAssignInfo").size() == queries + 1);
    }
}
