/*
 * Tests the my-centre hub and the services behind its grid: the header and counts, a complaint
 * with a photo, an evaluation that survives the screen being rebuilt, revoked orders, the FAQ, the
 * GPS fee, a fly order opened by its id, and the refund button on trading records. Each test
 * reaches its screen through openMyCentre() and clickFunction() or an explicit intent, then checks
 * the screen and the request bodies sent.
 */
package com.dorbelia.tma.goods.driver;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.ComplainActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.EvaluateActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.FlyOrderDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.FrequentlyQuestionActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.GpsFeeInfoActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.RevokeActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.TradingRecordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 我的 hub and its services: complaint, evaluation, revoked orders, FAQ, GPS fee, a fly order, trading records. */
public class MyCentreServicesTest extends DriverCentreBase {

    @Test
    public void hubShowsTheDriverAndTakesAComplaintWithAPhoto() throws Exception {
        Activity home = openMyCentre();
        View centre = centre(home);
        assertEquals("13800000001", text(centre, R.id.tv_user_phone));
        assertEquals("冀A12345", text(centre, R.id.tv_car_number));
        // The state tips are hidden for this account.
        assertEquals(View.GONE, centre.findViewById(R.id.rl_state_tips).getVisibility());
        // The unread count sits in the grid cell whose label reads 消息中心, found through that
        // label's parent.
        waitFor("unread messages on the grid", () -> "3".equals(text((View) withText(centre, "消息中心").getParent(), R.id.tv_count)));
        assertEquals("1", text(centre.findViewById(R.id.mti_gps_fee), R.id.tv_mti_count));
        shot(home, "my-centre");

        clickFunction(home, "投诉与反馈");
        Activity complain = next(ComplainActivity.class);
        assertEquals("13800000001", text(complain, R.id.et_phone));
        ((EditText) complain.findViewById(R.id.et_content)).setText("运费慢");
        click(complain.findViewById(R.id.btn_commit));
        assertEquals("投诉/反馈内容为5-300字", ShadowToast.getTextOfLatestToast());
        takePhoto(complain, complain.findViewById(R.id.iv_add));
        // After one upload the counter reads one of two photos.
        waitFor("photo uploaded", () -> "1/2".equals(text(complain, R.id.tv_length)));
        ((EditText) complain.findViewById(R.id.et_content)).setText("卸货后运费一周未到账，请平台核实");
        click(complain.findViewById(R.id.btn_commit));
        String sent = last("v1/pro/finance/complain/c").toString();
        // complainType goes out as the number 1, with the phone filled in by the screen and the
        // uploaded photo path.
        assertTrue(sent, sent.contains("\"complainType\":1") && sent.contains("\"mobile\":\"13800000001\"")
                && sent.contains("\"complainPic\":\"upload/2026/12/photo_0001.jpg\""));
        waitFor("closed", complain::isFinishing);
    }

    @Test
    public void evaluatesADeliveryAndSeesRevokedOrdersFaqAndGpsFee() throws Exception {
        Activity home = openMyCentre();
        clickFunction(home, "评价中心");
        Activity evaluate = next(EvaluateActivity.class);
        RecyclerView will = evaluate.findViewById(R.id.recycler_view);
        // Opens the evaluation dialog for the first delivery still to be rated.
        click(row(will, 1, 0).findViewById(R.id.tv_evaluate));
        // the system makes the screen again (as after turning the phone): the dialog comes back for the same delivery
        evaluate.recreate();
        settle();
        // The query counts are taken after the rebuild has settled, so the later wait compares
        // against these baselines plus one reload each.
        int pending = received("v1/pro/finance/comment/queryNotComment").size();
        int done = received("v1/pro/finance/comment/queryAlreadyComment").size();
        click(dialogWith(R.id.rb_low).findViewById(R.id.rb_low));
        clickInDialog(R.id.btn_commit);
        // A rating alone is refused; at least one description tag must be chosen.
        assertEquals("请至少选择一种描述", ShadowToast.getTextOfLatestToast());
        clickText(dialogWith(R.id.id_flowlayout), "克扣运费");
        clickInDialog(R.id.btn_commit);
        String comment = last("v1/pro/finance/comment/addComment").toString();
        // The low rating goes out as commentLevel 3, the chosen tag as the content, for delivery
        // 70021.
        assertTrue(comment, comment.contains("\"deliveryId\":70021") && comment.contains("\"commentLevel\":3")
                && comment.contains("\"commentContent\":\"克扣运费\"") && comment.contains("\"anonFlag\":0"));
        waitFor("lists reloaded", () -> received("v1/pro/finance/comment/queryNotComment").size() == pending + 1
                && received("v1/pro/finance/comment/queryAlreadyComment").size() == done + 1);

        clickFunction(home, "撤单记录");
        Activity revoked = next(RevokeActivity.class);
        assertEquals("调度单号：DD202406120031", text(row(revoked.findViewById(R.id.mRv), 1, 0), R.id.tv_is_directional));

        clickFunction(home, "常见问题");
        next(FrequentlyQuestionActivity.class);

        click(centre(home).findViewById(R.id.mti_gps_fee));
        Activity gps = next(GpsFeeInfoActivity.class);
        // The GPS fee screen loads the unpaid fee before its name is checked.
        waitFor("unpaid fee", () -> "30.00".equals(text(gps, R.id.tv_money)));
        assertEquals("北斗定位服务费", text(gps, R.id.tv_fee_name));
    }

    /** A fly order is opened with its id, as the home screen's fly-order prompt and the fly-order list open it. */
    @Test
    public void rejectsOrAcceptsAFlyOrder() throws Exception {
        openMyCentre();
        // The screen needs only the flyOrderId extra; its detail is queried with that id.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FlyOrderDetailActivity.class).putExtra("flyOrderId", "FD202406180001");
        Activity fly = start(open);
        assertTrue(last("v1/pro/business/deliveryFlyOrder/driverFlyOrderDetail").toString().contains("FD202406180001"));
        waitFor("fly order", () -> "DD202406180007".equals(text(fly, R.id.tv_depend_num)));
        shot(fly, "fly-order");
        click(fly.findViewById(R.id.tv_fly_refuse));
        clickInDialog(R.id.tv_positive); // 取消
        // Cancelling the refusal dialog sends no reject request.
        assertTrue(received("v1/pro/business/deliveryFlyOrder/driverRejectFlyOrder").isEmpty());
        click(fly.findViewById(R.id.tv_fly_agree));
        clickInDialog(R.id.tv_negative); // 确定
        assertTrue(last("v1/pro/business/deliveryFlyOrder/driverPassFlyOrder").toString().contains("FD202406180001"));
        // Accepting sends the pass request with the id and finishes the screen.
        waitFor("accepted", fly::isFinishing);
    }

    /** 交易记录: the refund button is offered on the record that allows one, and a reused row keeps neither it nor a payee. */
    @Test
    public void tradingRecordsOfferARefundOnlyWhereOneIsDue() throws Exception {
        StringBuilder records = new StringBuilder();
        // Twelve records are built; only the first has feeType 2, and all share the same payee and
        // payedStatus "4".
        for (int i = 0; i < 12; i++) {
            records.append(i == 0 ? "" : ",").append("{\"startPlate\":\"唐山\",\"endPlate\":\"邯郸\",\"feeType\":\"").append(i == 0 ? 2 : 1)
                    .append("\",\"tradeType\":\"1\",\"amount\":\"50.00\",\"tradeTime\":1765766400000,\"businessNumberType\":\"20\",")
                    .append("\"businessNumber\":\"YS0001\",\"publishNum\":\"HY000").append(i).append("\",\"receiver\":\"首钢京唐\",")
                    .append("\"payedStatus\":\"4\",\"socialBillDId\":\"SB").append(i).append("\"}");
        }
        answer("v1/pro/finance/socialRequestFinance/queryByApp", "{\"socialPayResultAppVoPage\":{\"content\":[" + records + "],\"last\":true}}");
        Activity home = openMyCentre();
        clickFunction(home, "交易记录");
        Activity trading = next(TradingRecordActivity.class);
        RecyclerView list = trading.findViewById(R.id.rv);
        // waitFor() holds until the adapter has all twelve, so every row can be scrolled to.
        waitFor("the records", () -> list.getAdapter().getItemCount() >= 12);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_tuikuan).getVisibility());
        // Every other row keeps the refund view hidden and shows an empty payee, though each
        // record carries one.
        for (int i = 1; i < 12; i++) {
            View row = row(list, i);
            assertEquals("row " + i, View.GONE, row.findViewById(R.id.tv_tuikuan).getVisibility());
            assertEquals("row " + i, "", text(row, R.id.tv_receiver));
        }
        shot(trading, "driver-trading-records");
    }
}
