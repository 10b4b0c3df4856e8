package com.dorbelia.tma.goods.driver;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.MainActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.AutoGrabillActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.MyBankCardsActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.CashierDeskActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.ResourceInfoCheckActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Resources and grabbing: the grab list on the driver's first tab, the filter drawer, and a grab of a goods
 * source with an information fee: checks, carrier confirmation, then the cashier desk, where the payment
 * service answers unpaid and the app goes on to the order tab.
 */
public class ResourceGrabTest extends DriverCentreBase {

    @Test
    public void filterThenGrabAndPayInfoFeeUnpaid() throws Exception {
        MainActivity home = home();
        RecyclerView list = home.findViewById(R.id.rv);
        View card = row(list, 0);
        assertEquals("山西省吕梁市孝义市", text(card.findViewById(R.id.tv_start_plate)));
        assertEquals("焦炭(一级冶金焦)", text(card.findViewById(R.id.good_type_name)));
        assertEquals("185元/吨", text(card.findViewById(R.id.tv_price)));
        assertEquals("4,080元", text(row(list, 1).findViewById(R.id.tv_price)));
        shot(home, "driver-grab-list");

        // 筛选: loading place 河北省唐山市曹妃甸区 and goods 焦炭, searched.
        click(home, R.id.tv_select);
        settle();
        click(home, R.id.ll_load_address);
        RecyclerView places = home.findViewById(R.id.rv_screen_address);
        clickRow(places, "河北省", R.id.ll_item);
        clickRow(places, "唐山市", R.id.ll_item);
        clickRow(places, "曹妃甸区", R.id.ll_item);
        assertEquals("河北省唐山市曹妃甸区", text(home, R.id.tv_load_address));
        click(home, R.id.ll_variety);
        clickRow(home.findViewById(R.id.rv_screen_name), "焦炭", 0);
        click(home, R.id.ll_company);
        clickRow(home.findViewById(R.id.rv_screen_name), "唐山港集团", 0);
        shot(home, "driver-filter");
        click(home, R.id.tv_screen_detail_sure);
        JsonObject search = last("v1/pro/business/publish/carrier/carrierPublishListForApp", 2);
        assertEquals("河北省唐山市曹妃甸区", search.get("startPlate").getAsString());
        assertEquals("1", search.get("parentCatalogId").getAsString());
        assertEquals("802", search.get("ownershipId").getAsString());
        assertEquals(0, search.get("page").getAsInt());
        settle();

        // 抢单 on the first card: the checks pass (default card, emissions kept), the fee is charged.
        row(list, 0).findViewById(R.id.linear_confirm_robbing).performClick();
        assertEquals("1", last("v1/pro/business/publish/carrier/verifyBaoFeng", 1).get("grabBillSource").getAsString());
        Activity check = next(ResourceInfoCheckActivity.class);
        assertEquals("30001", last("v1/pro/business/publish/carrier/grabConfirmInfo", 1).get("publishId").getAsString());
        assertEquals("冀A12345", text(check, R.id.tv_car_number));
        assertEquals("6222 0204 0000 1234", text(check, R.id.tv_bank_number));
        assertEquals("同意并承运", text(check, R.id.btn_submission));
        shot(check, "driver-carrier-confirm");
        click(check, R.id.btn_submission);

        Activity desk = next(CashierDeskActivity.class);
        assertEquals("¥50", text(desk, R.id.tv_pay_money));
        assertEquals("冀A12345", text(desk, R.id.tv_car_number));
        // The desk opens on WeChat Pay: the first tap pays by WeChat, which is not installed here.
        assertEquals("抢单并微信支付50元", text(desk, R.id.btn_pay_submit));
        click(desk, R.id.btn_pay_submit);
        assertEquals("请先安装微信app!!!", toast());
        click(desk, R.id.ll_zfb);
        assertEquals("抢单并支付宝支付50元", text(desk, R.id.btn_pay_submit));
        shot(desk, "driver-cashier-desk");
        click(desk, R.id.btn_pay_submit);

        JsonObject grab = last("v1/pro/business/publish/carrier/grabBill", 1);
        assertEquals(30001, grab.get("publishId").getAsInt());
        assertEquals("1", grab.get("feeChannel").getAsString());
        JsonObject pay = last("v1/socialRequest/forSocialPayment", 1);
        assertEquals("DD20241215000001", pay.get("businessNumber").getAsString());
        assertEquals("11", pay.get("channelCode").getAsString());
        assertEquals("11", pay.get("businessNumberType").getAsString());
        // Not paid: the result is asked for, the desk closes and the home shows the order tab.
        assertEquals("DD20241215000001", last("v1/socialRequest/queryPaymentResult", 1).get("businessNumber").getAsString());
        waitFor("the desk to close", desk::isFinishing);
        waitFor("the order tab", () -> ((ViewPager) home.findViewById(R.id.main_noscroll_viewpager)).getCurrentItem() == 1);
        assertTrue(check.isFinishing());
    }

    @Test
    public void grabStopsAtTheFirstFailedCheck() throws Exception {
        MainActivity home = home();
        RecyclerView list = home.findViewById(R.id.rv);
        int confirmations = received("v1/pro/business/publish/carrier/grabConfirmInfo").size();
        // No default collection card: the grab stops with a prompt that leads to the bank cards.
        answer("v1/pro/business/publish/carrier/verifyBaoFeng", "{businessMode:'0',bankCardStatus:'1',lvesFlag:'1'}");
        row(list, 0).findViewById(R.id.linear_confirm_robbing).performClick();
        clickText(dialog("当前未设置默认收款银行卡"), "确认");
        assertEquals(MyBankCardsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Emissions not kept comes first, even with no card at all.
        answer("v1/pro/business/publish/carrier/verifyBaoFeng", "{businessMode:'0',bankCardStatus:'0',lvesFlag:'0'}");
        row(list, 0).findViewById(R.id.linear_confirm_robbing).performClick();
        dialog("车辆未维护排放量，不允许抢单");
        assertEquals(confirmations, received("v1/pro/business/publish/carrier/grabConfirmInfo").size());
    }

    @Test
    public void autoGrabOpensItsGoodsSourceAndDeliveries() throws Exception {
        answer("v1/pro/business/publish/carrier/grabConfirmInfo", "{autoGrabFlag:'1',needDriverSignFlag:'0',collFlag:'0',"
                + "vehicleNum:'冀A12345',bankNum:'6222 0204 0000 1234',feeVoList:[],ownerId:'501',"
                + "grabProtocolInfoList:[{protocolName:'运输协议',protocolUrl:'https://x/1'},{protocolName:'危险货物道路运输安全承诺书及装卸作业、超载超限与途中事故处理责任声明',protocolUrl:'https://x/2'}]}");
        MainActivity home = home();
        row(home.<RecyclerView>findViewById(R.id.rv), 0).findViewById(R.id.linear_confirm_robbing).performClick();
        Activity check = next(ResourceInfoCheckActivity.class);
        settle();
        assertEquals("直接抢单", text(check, R.id.btn_submission));
        // the shipper's protocols to sign take the height of their rows in the scrolling page
        ViewGroup protocols = check.findViewById(R.id.tv_auto);
        assertEquals(3, protocols.getChildCount());
        assertEquals(protocols.getChildAt(2).getBottom(), protocols.getHeight());
        // a name longer than the line wraps within it
        assertTrue(protocols.getChildAt(2).getRight() <= protocols.getWidth());
        click(check, R.id.btn_auto_grabill);
        assertEquals("2", last("v1/pro/business/publish/carrier/grabBill", 1).get("takeType").getAsString());
        Activity auto = next(AutoGrabillActivity.class);
        waitFor("the goods source", () -> "山西省吕梁市孝义市".equals(text(auto, R.id.tv_from_location)));
        assertEquals("30001", last("v1/pro/business/delivery/getAutoDeliveryList", 1).get("publishId").getAsString());
        assertEquals("DD202612150011", text(row(auto.<RecyclerView>findViewById(R.id.rv), 2, 0), R.id.tv_order_number));
        shot(auto, "driver-auto-grab");
    }
}
