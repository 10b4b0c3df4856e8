/*
 * Follows a dispatch order from the home page's 更多 link into JDispatchListActivity and the detail
 * screen of the list's second row, order 7002. From there the tests cancel it, confirm receipt,
 * change the loaded weight, confirm the original weights with a weighing slip photo, upload a
 * receipt, open the driver map and open the freight bill for both roles. detailOf does the shared
 * navigation and stores the detail activity, so each test calls it first. Each action is checked
 * through the body it sent, read at index 0 unless earlier calls to the same path must be skipped,
 * and through the toast, dialog or closing screen that follows.
 */
package com.dorbelia.tma.goods.agent;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.DispatchList.activity.GSYunFeiDetailActivity;
import com.dorbelia.tma.goods.ui.agentui.DispatchList.activity.JDispatchListActivity;
import com.dorbelia.tma.goods.ui.agentui.DispatchList.activity.JDispatchListDetailActivity;
import com.dorbelia.tma.goods.ui.agentui.DispatchList.activity.JDispatchMapActivity;
import com.dorbelia.tma.goods.ui.agentui.DispatchList.activity.JShangChuanHuiDaiActivity;
import com.dorbelia.tma.goods.ui.agentui.DispatchList.activity.JYuanFaActivity;
import com.dorbelia.tma.goods.ui.agentui.DispatchList.activity.JYunFeiDetailActivity;
import com.dorbelia.tma.goods.ui.agentui.DispatchList.fragment.JDispatchListFragment;
import com.dorbelia.tma.goods.ui.agentui.homepage.fragment.HomePageFragment;
import com.dorbelia.tma.goods.bean.driver.requestbean.UpdateStatusRequest;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Dispatch orders: from the home page's 最新调度单 更多 to the list (JDispatchListActivity) and the detail of
 * order 7002 (待收货, a purchase order whose loading was weighed 47.5 gross / 15 tare / 32.5 net).
 */
public class DispatchOrdersTest extends BrokerScreens {

    /** Where the stand-in says an uploaded photo is kept. */
    private static final String PHOTO = "upload/2026/12/photo_0001.jpg";
    /**
     * Path of the detail request, kept in one place because detailShowsTheOrderAndCancelsIt counts
     * its calls to find the reload after cancelling.
     */
    private static final String DETAIL = "v1/pro/business/delivery/get";

    /**
     * Set by detailOf; tests take screenshots from it.
     */
    private Activity detail;

    /**
     * Signs in as user (jjr001 or gs001) and returns the detail screen's decor view once its
     * status reads 待收货.
     */
    private View detailOf(String user) throws Exception {
        Activity home = signIn(user, "123456");
        click(fragment(home, HomePageFragment.class).findViewById(R.id.ll_more_diaodu));
        Activity list = next(JDispatchListActivity.class);
        RecyclerView rows = fragment(list, JDispatchListFragment.class).findViewById(R.id.rv);
        // The tap on row 1 below needs the second row bound, hence the wait for both rows.
        waitFor("dispatch rows", () -> rows(rows) == 2);
        if ("jjr001".equals(user)) {
            shot(list, "dispatch-list");
        }
        // Tapping ll_cexiao on the row is expected to open JDispatchListDetailActivity, not to
        // cancel anything.
        click(row(rows, 1).findViewById(R.id.ll_cexiao));
        detail = next(JDispatchListDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        // The status text is the sign that the detail reply has been applied; every field read
        // after this depends on it.
        waitFor("detail", () -> "待收货".equals(text(screen, R.id.tv_status_dis)));
        return screen;
    }

    @Test
    public void detailShowsTheOrderAndCancelsIt() throws Exception {
        View screen = detailOf("jjr001");
        shot(detail, "dispatch-detail");
        assertEquals("DD202612130007", text(screen, R.id.tv_diaodudan_num));
        assertEquals("苏G66881", text(screen, R.id.tv_truck_num));
        // loads is the number of detail requests so far, so the first reload after cancelling is
        // the request at index loads.
        int loads = received(DETAIL).size();
        click(screen.findViewById(R.id.tv_chexiao));
        assertEquals("7002", sent("v1/pro/business/delivery/broker/broker/cancleDelivery", 0).get("deliveryId").getAsString());
        waitFor("cancel notice", () -> "撤单成功！".equals(toast()));
        // the cancelled order is shown as it now stands
        assertEquals("7002", sent(DETAIL, loads).get("deliveryId").getAsString());
    }

    @Test
    public void confirmsReceiptWithTheReceivedWeight() throws Exception {
        View screen = detailOf("jjr001");
        // Receipt first asks for confirmation (确定), then opens a second dialog for the received
        // weight.
        click(screen.findViewById(R.id.tv_ensure_order_30));
        clickText(dialog(), "确定");
        View weights = dialog();
        // Confirming with no weight toasts 请输入重量. The index-0 changeStatus body read next must
        // already be the 32.1 one.
        click(weights.findViewById(R.id.tv_queren));
        assertEquals("请输入重量", toast());
        ((EditText) weights.findViewById(R.id.et_weight)).setText("32.1");
        click(weights.findViewById(R.id.tv_queren));
        JsonObject body = sent("v1/pro/business/delivery/changeStatus", 0);
        assertEquals("7002", body.get("deliveryId").getAsString());
        assertEquals("90", body.get("status").getAsString());
        assertEquals("32.1", body.get("weight").getAsString());
        waitFor("receipt notice", () -> "已确认收货!".equals(toast()));
    }

    @Test
    public void adjustsTheLoadedWeightAndAsksForOneFirst() throws Exception {
        View screen = detailOf("jjr001");
        EditText loaded = screen.findViewById(R.id.et_weight_zhuangche);
        // The loaded weight starts at the net 32.5, that is gross 47.5 minus tare 15.
        assertEquals("32.5", loaded.getText().toString());
        assertEquals("修改", text(screen, R.id.tv_weight_change));
        // Emptying the field checks the blank case, 请输入装车量, before 33.2 is sent as
        // truckLoadingWeight.
        loaded.setText("");
        click(screen.findViewById(R.id.tv_weight_change));
        assertEquals("请输入装车量", toast());
        loaded.setText("33.2");
        click(screen.findViewById(R.id.tv_weight_change));
        JsonObject body = sent("v1/pro/business/delivery/broker/brokerUpdateWeight", 0);
        assertEquals("7002", body.get("deliveryId").getAsString());
        assertEquals("33.2", body.get("truckLoadingWeight").getAsString());
        waitFor("saved", () -> "修改成功！".equals(toast()));
    }

    @Test
    public void confirmsTheOriginalWeightsWithANewWeighingSlipPhoto() throws Exception {
        View screen = detailOf("jjr001");
        click(screen.findViewById(R.id.tv_yuanfa));
        Activity yuanfa = next(JYuanFaActivity.class);
        EditText gross = yuanfa.findViewById(R.id.et_mao);
        EditText tare = yuanfa.findViewById(R.id.et_pi);
        EditText net = yuanfa.findViewById(R.id.et_jing);
        assertEquals("47.5", gross.getText().toString());
        assertEquals("32.5", net.getText().toString());
        // Tare 50 exceeds gross 47.5, so the screen toasts 毛重须大于皮重 and blanks the net field rather
        // than showing a negative weight.
        tare.setText("50");
        assertEquals("毛重须大于皮重", toast());
        assertEquals("", net.getText().toString());
        // With tare 16 the net is 47.5 − 16 = 31.5, shown with four decimals as 31.5000. That
        // string is also what the commit sends as weight.
        tare.setText("16");
        assertEquals("31.5000", net.getText().toString());

        takePhoto(yuanfa, yuanfa.findViewById(R.id.iv_pic));
        // The commit is held back until the screen's private updateStatusRequest holds the
        // uploaded path PHOTO, which the confirm body must carry.
        waitFor("uploaded slip", () -> PHOTO.equals(((UpdateStatusRequest) field(yuanfa, "updateStatusRequest")).getPicUrl()));
        click(yuanfa.findViewById(R.id.tv_commit));
        JsonObject body = sent("v1/pro/business/delivery/jxConfirmDeliveryInfo", 0);
        assertEquals("47.5", body.get("grossWeight").getAsString());
        // carWeight goes out as typed, 16, while weight keeps the four-decimal 31.5000.
        assertEquals("16", body.get("carWeight").getAsString());
        assertEquals("31.5000", body.get("weight").getAsString());
        assertEquals("1", body.get("unloadWay").getAsString());
        assertEquals(PHOTO, body.get("picUrl").getAsString());
        waitFor("screen closes", yuanfa::isFinishing);
    }

    @Test
    public void uploadsReceiptsAndShowsTheDriverOnTheMap() throws Exception {
        View screen = detailOf("jjr001");
        click(screen.findViewById(R.id.tv_shangchuanhuidan_30));
        Activity upload = next(JShangChuanHuiDaiActivity.class);
        // Committing with no receipt photo toasts 请上传回单.
        click(upload.findViewById(R.id.tv_commit));
        assertEquals("请上传回单", toast());
        takePhoto(upload, upload.findViewById(R.id.iv_pic));
        // tv_count reports how many receipts have been taken; one photo gives 已上传1张.
        waitFor("one receipt", () -> "已上传1张".equals(text(upload.getWindow().getDecorView(), R.id.tv_count)));
        click(upload.findViewById(R.id.tv_commit));
        JsonObject body = sent("v1/pro/business/delivery/uploadPic", 0);
        assertEquals("7002", body.get("deliveryId").getAsString());
        assertEquals(PHOTO, body.get("picUrl").getAsString());
        waitFor("upload screen closes", upload::isFinishing);

        // The map is opened from the detail screen, which stays underneath; its driver location
        // request uses the same delivery id, 7002.
        click(screen.findViewById(R.id.tv_show_all_map));
        Activity map = next(JDispatchMapActivity.class);
        assertEquals("7002", sent("v1/pro/user/driver/findDriverLocation", 0).get("deliveryId").getAsString());
        waitFor("places", () -> "终：山西省太原市小店区".equals(text(map.getWindow().getDecorView(), R.id.tv_place_end)));
    }

    @Test
    public void freightBillOfTheBroker() throws Exception {
        View screen = detailOf("jjr001");
        click(screen.findViewById(R.id.tv_offer));
        // The bill is fetched by the settle bill id JS7002 rather than the delivery id.
        assertEquals("JS7002", sent("v1/pro/business/delivery/brokerBillInfo", 0).get("settleBillId").getAsString());
        waitFor("bill", () -> withText(dialog(), "已支付") != null);
        // The dialog's own tv_yunfeixiangqing text is tapped, so the test does not depend on that
        // label's wording.
        clickText(dialog(), text(dialog(), R.id.tv_yunfeixiangqing));
        Activity bill = next(JYunFeiDetailActivity.class);
        View billScreen = bill.getWindow().getDecorView();
        assertEquals("中国建设银行", text(billScreen, R.id.tv_bankname));
        assertEquals("定额：160元", text(billScreen, R.id.tv_fangshi));
    }

    @Test
    public void freightBillOfTheLogisticsCompany() throws Exception {
        // The logistics company reaches the same order, but gets a 待支付 bill and the
        // GSYunFeiDetailActivity screen with 应收费用：.
        View screen = detailOf("gs001");
        click(screen.findViewById(R.id.tv_offer));
        waitFor("company bill", () -> withText(dialog(), "待支付") != null);
        clickText(dialog(), text(dialog(), R.id.tv_yunfeixiangqing));
        Activity gsBill = next(GSYunFeiDetailActivity.class);
        assertEquals("应收费用：", text(gsBill.getWindow().getDecorView(), R.id.tv_feiyong_title));
    }
}
