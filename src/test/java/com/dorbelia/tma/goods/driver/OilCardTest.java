/*
 * Robolectric tests of the point card screens, reached from the driver's centre. Most tests start
 * from openPointCard, which returns only once the total balance has loaded. scanStationCode starts
 * the scanner that the payment screen asks for, types an order code into it and hands the
 * scanner's result back to the payment screen. enterPayPassword taps the keypad inside the
 * pay-password dialog. Each test then checks the request bodies recorded for the server paths, the
 * toasts and the screens opened next.
 */
package com.dorbelia.tma.goods.driver;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.CaptureActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.JiaYouActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.JiaYouDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.JiaYouZhanListActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.LookYouKaPhotoActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.LookYouKaQRcodePhotoActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.OizdetitleActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.PaySuccessActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.PaymentActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.SellPointCardActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The oil / point card (我的点卡): balances, paying a station by its code or with the payment code, stations with filters, selling points. */
public class OilCardTest extends DriverCentreBase {

    /**
     * Waiting for the total balance here means later assertions read loaded values rather than the
     * layout's placeholders.
     */
    private Activity openPointCard() throws Exception {
        Activity home = openMyCentre();
        click(home.findViewById(R.id.mti_dianka));
        Activity card = next(JiaYouActivity.class);
        waitFor("balances", () -> "3580.5".equals(text(card, R.id.tv_my_card_num)));
        return card;
    }

    /** Types the six digits of the pay password on the pad the app shows. */
    private static void enterPayPassword(String digits) throws Exception {
        // The array is indexed by the digit's value: digit - '0' maps '0'..'9' to 0..9, so '4'
        // taps R.id.tv_key_4. A character other than a digit would fall outside the array and
        // throw.
        int[] keys = {R.id.tv_key_0, R.id.tv_key_1, R.id.tv_key_2, R.id.tv_key_3, R.id.tv_key_4,
                R.id.tv_key_5, R.id.tv_key_6, R.id.tv_key_7, R.id.tv_key_8, R.id.tv_key_9};
        // Keys are tapped in string order, so a six-character password gives six taps.
        for (char digit : digits.toCharArray()) {
            clickInDialog(keys[digit - '0']);
        }
    }

    @Test
    public void showsBalancesAndPaysAStationCodeWithThePayPassword() throws Exception {
        Activity card = openPointCard();
        // These two values add up to the 3580.5 total that openPointCard waits for: 2580.5 + 1000
        // = 3580.5.
        assertEquals("2580.5", text(card, R.id.tv_feiding));
        assertEquals("1000 >", text(card, R.id.tv_ding));
        assertEquals("张师傅", text(card, R.id.tv_user_name));
        // The risk limit is waited for rather than asserted at once, because it can still be
        // loading after the balances appear.
        waitFor("risk limit", () -> "50000".equals(text(card, R.id.tv_platform)));
        shot(card, "point-card");

        // The payment screen shows the order found for the scanned code, including its price.
        Activity payment = scanStationCode(card);
        assertEquals("900.14", text(payment, R.id.price));

        click(payment.findViewById(R.id.notarize));
        enterPayPassword("246810");
        // The verify request carries the typed password, and only then is the consume request
        // checked.
        assertTrue(last("v1/pro/user/driver/payPassword/verify").toString().contains("\"password\":\"246810\""));
        String paid = last("app/trade/consume/").toString();
        // The body is passed as the assertion message, so a failure prints what was actually sent:
        // the scanned code, the user id and the payment key.
        assertTrue(paid, paid.contains("\"consumeIdentify\":\"XF2024061800123\"") && paid.contains("\"userId\":\"5001\"")
                && paid.contains("\"paymentKey\":\"PK7f3c9a21\""));

        // Paying opens the records list; the receipt row's certificate button opens the photo
        // viewer with the receipt's path as an extra.
        Activity records = nextOf(OizdetitleActivity.class);
        View receipt = row(records.findViewById(R.id.rv), 2, 1);
        assertEquals("订单编号：XF2024061500045", text(receipt, R.id.tv_id));
        click(receipt.findViewById(R.id.tv_certificate));
        assertEquals("/oil/receipt/9002.jpg", next(LookYouKaPhotoActivity.class).getIntent().getStringExtra("path"));
    }

    /** Scans the station's code from the point card (typed into the scanner) and returns the payment screen with its order. */
    private static Activity scanStationCode(Activity card) throws Exception {
        click(card.findViewById(R.id.ll_screen));
        Activity payment = next(PaymentActivity.class);
        // Robolectric records activities that are started for a result but does not launch them,
        // so the scanner is built from the recorded intent.
        Intent scan = shadowOf(payment).getNextStartedActivityForResult().intent;
        Activity scanner = start(scan);
        assertTrue(scan.getComponent().getClassName().equals(CaptureActivity.class.getName()));
        ((EditText) scanner.findViewById(R.id.et_code)).setText("XF2024061800123");
        // Confirming sets the scanner's result code and intent, which are read back on the next
        // line.
        click(scanner.findViewById(R.id.tv_confirm));
        // Hands the scanner's result to the payment screen as the system would on return; without
        // this the payment screen never learns the code and never looks up its order.
        shadowOf(payment).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The station name appears only after the order of the scanned code has been fetched, so
        // this wait marks the end of that lookup.
        waitFor("order of the code", () -> "中石化石家庄北二环加油站".equals(text(payment, R.id.operatorname)));
        return payment;
    }

    @Test
    public void aWrongPayPasswordPaysNothing() throws Exception {
        Activity payment = scanStationCode(openPointCard());
        click(payment.findViewById(R.id.notarize));
        enterPayPassword("135790");
        assertTrue(last("v1/pro/user/driver/payPassword/verify").toString().contains("\"password\":\"135790\""));
        // The app reports the wrong password with a toast; waiting for it shows the verify reply
        // has been handled.
        waitFor("the refusal", () -> "支付密码错误".equals(toast()));
        // Letting pending work finish makes the empty consume list meaningful: a consume request
        // still queued would otherwise be missed.
        settle();
        assertTrue(received("app/trade/consume/").isEmpty());
        assertFalse(payment.isFinishing());
    }

    @Test
    public void paysAtTheStationWithThePaymentCode() throws Exception {
        Activity home = openMyCentre();
        click(home.findViewById(R.id.mti_2));
        Activity stations = next(JiaYouZhanListActivity.class);
        // A station row is picked from the list inside the drop-down menu, which opens that
        // station's detail.
        click(row((RecyclerView) stations.findViewById(R.id.mDropDownMenu).findViewById(R.id.rv), 2, 0));
        Activity detail = next(JiaYouDetailActivity.class);
        waitFor("station", () -> "0#柴油".equals(text(detail, R.id.tv_choose_type)));
        // The test presses the button only once the saved preference holds a user id other than
        // the empty default.
        waitFor("the point-card user", () -> !"".equals(SPUtils.get("OIL_USER_ID", "")));
        click(detail.findViewById(R.id.bt_jiyaou));
        Activity code = next(LookYouKaQRcodePhotoActivity.class);
        // The payment-code request carries the product type of the chosen station.
        assertTrue(last("app/wjy/payCodePay").toString().contains("\"merchantProductTypeId\":\"MPT301\""));
        waitFor("today's remaining limit", () -> "1500.00".equals(text(code, R.id.tv_fkr_day)));
        // Reading the last query shows that at least one status poll has been sent before the
        // screen is checked.
        last("app/wjy/queryPayDetail");
        settle();
        // After settling, the polls answered so far have not closed the code screen.
        assertFalse("closed before the station took the payment", code.isFinishing());
        shot(code, "payment-code");

        // A reply with consumeStatus '1' makes the next poll open the success screen, which shows
        // this reply's order number and quantity.
        answer("app/wjy/queryPayDetail", "{consumeIdentify:'XF2026121500088',consumeStatus:'1',number:'120.5',"
                + "productTypeName:'0#柴油',stationName:'中石化石家庄北二环加油站',unitPrice:'7.47'}");
        Activity paid = next(PaySuccessActivity.class);
        assertEquals("订单编号：XF2026121500088", text(paid, R.id.tv_id));
        assertEquals("油品数量：120.5", text(paid, R.id.tv_count));
        // the system pauses the code screen that closed itself: its polling stops
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(code);
    }

    @Test
    public void findsStationsByFilterAndCallsOne() throws Exception {
        Activity home = openMyCentre();
        click(home.findViewById(R.id.mti_2));
        Activity stations = next(JiaYouZhanListActivity.class);
        View menu = stations.findViewById(R.id.mDropDownMenu);
        // The first station query goes out with the default filters, before any menu is touched.
        String defaults = last("app/merchantProductType/pageQuery").toString();
        assertTrue(defaults, defaults.contains("\"distanceMaxValue\":\"5\"") && defaults.contains("\"productTypeId\":\"11\""));
        RecyclerView rv = (RecyclerView) ((ViewGroup) menu).findViewById(R.id.rv);
        waitFor("each station once", () -> rv.getAdapter().getItemCount() == 2);
        shot(stations, "stations");

        clickText(menu, "品牌");
        // The brand list is found as whichever ListView in the menu is showing once the brand tab
        // has been opened.
        ListView brands = (ListView) visibleList(menu);
        brands.performItemClick(brands.getChildAt(1), 1, 1);
        idle();
        // A second query, with the chosen brand's id, shows the filter was applied; the list is
        // then waited on again.
        waitFor("brand query", () -> received("app/merchantProductType/pageQuery").size() == 2);
        assertTrue(last("app/merchantProductType/pageQuery").toString().contains("\"brandId\":\"2\""));
        waitFor("stations of the brand", () -> rv.getAdapter().getItemCount() == 2);

        click(row(rv, 2, 0));
        Activity detail = next(JiaYouDetailActivity.class);
        waitFor("station", () -> "中石化石家庄北二环加油站".equals(text(detail, R.id.tv_jiayou_name)));
        assertEquals("7.47", text(detail, R.id.tv_price1));
        click(detail.findViewById(R.id.iv_call));
        // The call icon asks first; confirming starts a dial intent whose URI holds the station's
        // phone number.
        clickInDialog(R.id.tv_negative);
        assertEquals("tel:0311-86012345", startedIntent().getData().toString());
    }

    /** A page that is not the last: dragging past the end of the list loads the next page. */
    @Test
    public void stationsLoadPageByPage() throws Exception {
        // The first reply says it is not the last page, which keeps loading more possible.
        answer("app/merchantProductType/pageQuery", "{last:false,content:[{stationName:'中石化石家庄北二环加油站'}]}");
        Activity home = openMyCentre();
        click(home.findViewById(R.id.mti_2));
        View menu = next(JiaYouZhanListActivity.class).findViewById(R.id.mDropDownMenu);
        RecyclerView rv = menu.findViewById(R.id.rv);
        waitFor("the first page", () -> rv.getAdapter().getItemCount() == 1);
        // The second reply is set before the scroll so that the load-more request receives it and,
        // being marked last, ends paging.
        answer("app/merchantProductType/pageQuery", "{last:true,content:[{stationName:'中石油正定大道加油站'}]}");
        ((SmartRefreshLayout) menu.findViewById(R.id.srl)).onNestedScroll(rv, 0, 0, 0, 40);
        waitFor("the second page", () -> rv.getAdapter().getItemCount() == 2);
        // The second page is asked for as page 1.
        assertEquals(1, last("app/merchantProductType/pageQuery").get("page").getAsInt());
    }

    @Test
    public void sellsPointsToTheBankCardAfterTheChecks() throws Exception {
        Activity card = openPointCard();
        click(card.findViewById(R.id.linear_sell));
        Activity sell = next(SellPointCardActivity.class);
        waitFor("bank card", () -> "中国建设银行：".equals(text(sell, R.id.bank_name)));
        assertEquals("（6217 **** **** 5678）", text(sell, R.id.m_bank_num));
        EditText points = sell.findViewById(R.id.et_tips_turn_out);
        points.setText("4000");
        click(sell.findViewById(R.id.btn_confirm));
        // 4000 points is refused with a toast, and no confirmation dialog is opened.
        assertEquals("余额不足!", ShadowToast.getTextOfLatestToast());
        points.setText("100");
        // The amount updates from the typed points alone, before confirming: 100 points show 97.
        assertEquals("97", text(sell, R.id.tv_amount_of_money));

        click(sell.findViewById(R.id.btn_confirm));
        clickInDialog(R.id.tv_negative); // 确定
        enterPayPassword("246810");
        // The recycle request carries the points, the payment key as verifyCode, the full bank
        // card number (shown masked on screen) and the user id.
        String sold = last("app/point/user/recycle").toString();
        assertTrue(sold, sold.contains("\"recyclePoints\":\"100\"") && sold.contains("\"verifyCode\":\"PK7f3c9a21\"")
                && sold.contains("\"bankNum\":\"6217000010012345678\"") && sold.contains("\"userId\":\"5001\""));
        // A completed sale goes on to the records screen.
        next(OizdetitleActivity.class);
    }

    /**
     * Searches depth first and returns the first ListView that is showing, or null if there is
     * none. A parent is checked before its children. A hidden ListView is still a ViewGroup, so
     * its children are searched in turn.
     */
    private static View visibleList(View root) {
        if (root instanceof ListView && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = visibleList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
