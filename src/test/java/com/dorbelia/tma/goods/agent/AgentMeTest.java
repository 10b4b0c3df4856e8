/*
 * Drives the broker's 我的 tab in MyCentreFragment. Each test signs in, opens bottom tab 4 through
 * meMenu, waits for the owner's name and the whole menu, then opens one entry by its position in
 * the returned label list. The tests then check the request each screen sends (vehicle status,
 * company information, carrier routes, fee rate, agreement invitation) and the toast or dialog
 * that follows. meMenu must run before open, because it sets the home and menu fields that open
 * and the screenshot use.
 */
package com.dorbelia.tma.goods.agent;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AngentMyCarActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AngentMyLirunActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.ChengYunLuXianActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.CompanyInfoActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.XieYiGuanLiActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.fragment.MyCentreFragment;
import com.dorbelia.tma.goods.ui.agentui.mycenter.fragment.XieYi_WeiQianYueFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The broker's 我的 tab (MyCentreFragment): its menu by role and admin flag (the stand-in's owner is audited,
 * "2"), company information of a logistics company, vehicles, carrier routes and agreements.
 */
public class AgentMeTest extends BrokerScreens {

    /**
     * Set by meMenu to the signed-in home activity; brokerAdminMenuAndVehicleSwitch takes its
     * screenshot from it.
     */
    private Activity home;
    /**
     * Menu list from the latest meMenu call; open taps its rows, so it is null until meMenu has
     * run.
     */
    private RecyclerView menu;

    /** The names of the 我的 menu once the owner's audit state and the broker menu have come. */
    private List<String> meMenu(String user, int entries) throws Exception {
        // Tab index 4 is the 我的 tab of the bottom bar.
        home = homeTab(user, 4);
        View me = fragment(home, MyCentreFragment.class);
        menu = me.findViewById(R.id.rv);
        // The name 李经纪 is waited for as the sign that the owner's audit state has arrived, before
        // the menu rows are counted; the same name is expected for both jjr001 and gs001.
        waitFor("owner's audit state", () -> "李经纪".equals(text(me, R.id.tv_name)));
        // entries is the menu size expected for the role: 10 for jjr001, 3 for gs001. The wait
        // does not pass until the list holds exactly that many rows.
        waitFor("menu", () -> rows(menu) == entries);
        List<String> names = new ArrayList<>();
        // Labels are read in row order, so names mirrors the menu and open can map a label back to
        // its row index.
        for (int i = 0; i < entries; i++) {
            names.add(text(row(menu, i), R.id.tv_name));
        }
        return names;
    }

    /**
     * Taps the row labelled entry and returns the activity of class screen that it starts. indexOf
     * gives -1 for a label missing from names, so entry must be in this role's menu.
     */
    private Activity open(List<String> names, String entry, Class<? extends Activity> screen) throws Exception {
        click(row(menu, names.indexOf(entry)));
        return next(screen);
    }

    @Test
    public void brokerAdminMenuAndVehicleSwitch() throws Exception {
        List<String> names = meMenu("jjr001", 10);
        shot(home, "broker-me");
        assertEquals(Arrays.asList("我的信息", "我的车辆", "我的司机", "银行信息", "利益分配", "协议管理", "承运路线", "交易记录",
                "身份验证", "签约二维码"), names);

        // The vehicle list has two rows; the second, 鲁L67890, is the one switched.
        Activity cars = open(names, "我的车辆", AngentMyCarActivity.class);
        RecyclerView list = cars.findViewById(R.id.rv);
        waitFor("vehicles", () -> rows(list) == 2);
        assertEquals("鲁L67890", text(row(list, 1), R.id.tv_vehicle_num));
        click(row(list, 1).findViewById(R.id.iv_switch));
        // Index 0 is the first updateStatus request recorded, so its body must carry the second
        // row's vehicle id, 3002.
        JsonObject body = sent("v1/pro/user/broker/vehicle/updateStatus", 0);
        assertEquals("3002", body.get("vehicleId").getAsString());
        // The stopped vehicle is switched on.
        assertEquals("1", body.get("status").getAsString());
        waitFor("changed", () -> withText(dialog(), "修改成功!") != null);
    }

    @Test
    public void logisticsCompanyHasTheReducedMenuAndSavesItsInformation() throws Exception {
        // gs001 gets only the first three entries of the broker's ten.
        List<String> names = meMenu("gs001", 3);
        assertEquals(Arrays.asList("我的信息", "我的车辆", "我的司机"), names);
        Activity info = open(names, "我的信息", CompanyInfoActivity.class);
        EditText contact = info.findViewById(R.id.et_name);
        waitFor("company", () -> "王经理".equals(contact.getText().toString()));
        // The first tap with the agreement box unticked must toast 请同意用户协议. If it had sent a save,
        // the index-0 body below would hold 王经理 and the 孙经理 check would fail.
        click(info.findViewById(R.id.tv_next));
        assertEquals("请同意用户协议", toast());
        ((CheckBox) info.findViewById(R.id.checkbox)).setChecked(true);
        contact.setText("孙经理");
        click(info.findViewById(R.id.tv_next));
        JsonObject body = sent("v1/pro/user/logis/u", 0);
        assertEquals("孙经理", body.get("contactPerson").getAsString());
        // Fields left untouched, the company name and road transport photo path, are sent as
        // loaded, so the save carries the whole record and not only the changed contact.
        assertEquals("日照顺达物流有限公司", body.get("logisName").getAsString());
        assertEquals("upload/logis/road.jpg", body.get("roadTransPic").getAsString());
        waitFor("saved and closed", info::isFinishing);
    }

    @Test
    public void addsAndDeletesCarrierRoutes() throws Exception {
        List<String> names = meMenu("jjr001", 10);
        Activity routes = open(names, "承运路线", ChengYunLuXianActivity.class);
        RecyclerView list = routes.findViewById(R.id.rv);
        // One route is loaded at first, 山东省-河北省.
        waitFor("routes", () -> rows(list) == 1);
        assertEquals("山东省-河北省", text(row(list, 0), R.id.tv_name));
        // Confirming before any province is picked toasts 请先选择路线！, and no add request is expected
        // yet.
        click(routes.findViewById(R.id.tv_sure));
        assertEquals("请先选择路线！", toast());
        ((Spinner) routes.findViewById(R.id.spinner1)).setSelection(15);
        ((Spinner) routes.findViewById(R.id.spinner2)).setSelection(4);
        click(routes.findViewById(R.id.tv_sure));
        // Spinner positions 15 and 4 are expected to be 山东省 and 山西省, as this body asserts, so a
        // reordered province list breaks this test.
        JsonObject added = sent("v1/pro/user/brokerRoute/c", 0);
        assertEquals("山东省", added.get("startProvince").getAsString());
        assertEquals("山西省", added.get("endProvince").getAsString());
        assertEquals("全部", added.get("startCity").getAsString());
        // Two list requests are expected, the first load and the reload after the add, and the
        // reloaded list again shows one row.
        waitFor("added and reloaded", () -> received("v1/pro/user/brokerRoute/l").size() == 2 && rows(list) == 1);
        assertEquals("承运路线添加成功", toast());
        click(row(list, 0).findViewById(R.id.ll_delete));
        // 801 is the route id of the single row whose delete is tapped.
        assertEquals("801", sent("v1/pro/user/brokerRoute/d", 0).get("routeId").getAsString());
    }

    @Test
    public void refusesARateThatIsNoNumber() throws Exception {
        List<String> names = meMenu("jjr001", 10);
        Activity shares = open(names, "利益分配", AngentMyLirunActivity.class);
        // rb_dinglv picks the fixed-rate mode; a lone "." is not a number, so adding must stop at
        // 请输入收费定率.
        click(shares.findViewById(R.id.rb_dinglv));
        ((EditText) shares.findViewById(R.id.et_ratio)).setText(".");
        click(shares.findViewById(R.id.tv_add));
        assertEquals("请输入收费定率", toast());
        settle();
        // After settle the count of brokerChargeConfig/c requests must still be zero.
        assertEquals(0, received("v1/pro/user/broker/brokerChargeConfig/c").size());
    }

    @Test
    public void invitesADriverToSignTheAgreement() throws Exception {
        List<String> names = meMenu("jjr001", 10);
        Activity agreements = open(names, "协议管理", XieYiGuanLiActivity.class);
        // The unsigned agreements are in the XieYi_WeiQianYueFragment page of the agreement
        // screen.
        RecyclerView unsigned = fragment(agreements, XieYi_WeiQianYueFragment.class).findViewById(R.id.rv);
        waitFor("unsigned agreements", () -> rows(unsigned) == 1);
        View driver = row(unsigned, 0);
        assertEquals("张师傅", text(driver, R.id.tv_siji));
        click(driver.findViewById(R.id.tv_qianyue));
        JsonObject body = sent("v1/pro/user/agreement/updateAgmInfo", 0);
        // Inviting the driver 张师傅 sends agmFlag 2 with his driver id 1001.
        assertEquals("2", body.get("agmFlag").getAsString());
        assertEquals("1001", body.get("driverId").getAsString());
        waitFor("invited", () -> "发起签约成功！".equals(toast()));
    }
}
