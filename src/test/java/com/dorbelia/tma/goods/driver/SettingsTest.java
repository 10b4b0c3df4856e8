/*
 * Walks the driver's settings and account screens and checks the request each action sends,
 * together with the preferences it leaves in SPUtils. openSettings reaches settings through the
 * gear icon in My centre. confirmWithCode finishes both pay-password flows on the shared SMS
 * verification screen, so it must be called right after the step that opens that screen. The
 * answer stubbed for payPassword/check decides whether the payment screen offers to reset a
 * password or to set a first one. pickPlace fills a route's start and end through the place
 * drawer.
 */
package com.dorbelia.tma.goods.driver;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.main.activity.LoginActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.ResetPasswordActivity1;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.AddLongRunRouteActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.DriverMySettingActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.InitialSetPayActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.ModifyPaymentActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.PersonalSettingActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.SetPaymentActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.ZhuXiaoZhangHaoPhoneCodeActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.BankSafetyVerifyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Settings and account: password screens, the pay password, the auto-assign switch, frequent routes and cargo types,
 * closing the account, logging out.
 */
public class SettingsTest extends DriverCentreBase {

    /**
     * Reaches the settings screen the way a person does, through the gear icon in My centre.
     */
    private Activity openSettings() throws Exception {
        Activity home = openMyCentre();
        click(centre(home).findViewById(R.id.iv_set));
        return next(DriverMySettingActivity.class);
    }

    /** Types the SMS code of the pay password on the verification screen; the password goes with it. */
    private void confirmWithCode(String password) throws Exception {
        Activity verify = next(BankSafetyVerifyActivity.class);
        // Checks that the SMS code was requested before any code is typed.
        last("v1/sendMessage/pro/payPwdCode");
        ((EditText) verify.findViewById(R.id.resetTxtVerify)).setText("4321");
        // No button is pressed here: once the four digits are typed and the looper is idled, the
        // screen itself sends payPassword/u.
        idle();
        String sent = last("v1/pro/user/driver/payPassword/u").toString();
        // The new password reaches the server only here, in the same body as the SMS code.
        assertTrue(sent, sent.contains("\"verifyCode\":\"4321\"") && sent.contains("\"password\":\"" + password + "\""));
        waitFor("verified", verify::isFinishing);
    }

    @Test
    public void switchesAutoAssignOnAndModifiesThePayPassword() throws Exception {
        // A true check means a pay password already exists, so the payment screen must show
        // reset_pay_password.
        answer("v1/pro/user/driver/payPassword/check", "true");
        Activity settings = openSettings();
        assertEquals("13800000001", text(settings, R.id.tv_phone));
        CheckBox autoAssign = settings.findViewById(R.id.cb_toggle);
        // Auto-assign starts off with the default profile.
        assertFalse(autoAssign.isChecked());
        shot(settings, "settings");

        click(settings.findViewById(R.id.ll_paidan_toggle));
        // A tap sends status 1. The checkbox then follows the value read back, and 1 is stored
        // under PAIDANSTATUS.
        assertTrue(last("v1/pro/user/driver/driverAssignSwitch").toString().contains("\"status\":\"1\""));
        waitFor("switch read back", autoAssign::isChecked);
        assertEquals("1", SPUtils.get("PAIDANSTATUS", ""));

        click(settings.findViewById(R.id.linear_psd_setup));
        // The login-password entry reuses the reset screen, told apart by the flag UpdatePsd.
        assertEquals("UpdatePsd", next(ResetPasswordActivity1.class).getIntent().getStringExtra("flag"));

        click(settings.findViewById(R.id.linear_payment_setup));
        Activity payment = next(SetPaymentActivity.class);
        waitFor("a pay password is set", () -> payment.findViewById(R.id.reset_pay_password).isShown());
        click(payment.findViewById(R.id.reset_pay_password));
        Activity modify = next(ModifyPaymentActivity.class);
        ((EditText) modify.findViewById(R.id.reset_txt_verify)).setText("12345");
        // Five digits are turned down with the length toast, so no verification screen opens.
        click(modify.findViewById(R.id.btn_confirm));
        assertEquals("密码长度必须是6位!", ShadowToast.getTextOfLatestToast());
        ((EditText) modify.findViewById(R.id.reset_txt_verify)).setText("654321");
        click(modify.findViewById(R.id.btn_confirm));
        confirmWithCode("654321");
        // The modify screen finishes only after the verification screen has.
        assertTrue(modify.isFinishing());
    }

    @Test
    public void setsAFirstPayPasswordTypedTwice() throws Exception {
        // A false check means there is no pay password yet, so only set_pay_password shows.
        answer("v1/pro/user/driver/payPassword/check", "false");
        Activity settings = openSettings();
        click(settings.findViewById(R.id.linear_payment_setup));
        Activity payment = next(SetPaymentActivity.class);
        waitFor("no pay password yet", () -> payment.findViewById(R.id.set_pay_password).isShown());
        click(payment.findViewById(R.id.set_pay_password));
        Activity set = next(InitialSetPayActivity.class);
        EditText digits = set.findViewById(R.id.resetTxtVerify);
        // Six digits complete the first entry, and tv_phone becomes the prompt for the
        // confirmation.
        digits.setText("135790");
        assertEquals("请输入确认密码", text(set, R.id.tv_phone));
        // A different confirmation shows the mismatch toast.
        digits.setText("135791");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // After the mismatch the password is typed twice more, as an entry and its confirmation,
        // before verification opens.
        digits.setText("135790");
        digits.setText("135790");
        confirmWithCode("135790");
        assertTrue(set.isFinishing());
    }

    @Test
    public void keepsFrequentRoutesAndCargoTypes() throws Exception {
        Activity home = openMyCentre();
        clickFunction(home, "个性设置");
        Activity personal = next(PersonalSettingActivity.class);
        RecyclerView routes = personal.findViewById(R.id.rv_normal_line);
        RecyclerView types = personal.findViewById(R.id.rv_tran_type);
        // The screen loads two routes and four cargo types before any row is read.
        waitFor("routes and cargo types", () -> routes.getAdapter().getItemCount() == 2 && types.getAdapter().getItemCount() == 4);
        assertEquals("归属公司：唐山港集团", text(row(routes, 0), R.id.tv_company1));
        shot(personal, "personal-settings");

        // Deleting the second route and confirming sends routeId R002.
        click(row(routes, 1).findViewById(R.id.tv_delete));
        clickInDialog("确定");
        assertEquals("R002", last("v1/pro/user/driverRoute/d").get("routeId").getAsString());

        click(personal.findViewById(R.id.tv_add_line));
        Activity add = next(AddLongRunRouteActivity.class);
        // Row indices per drawer level: (0,0,0) gives 北京市市辖区东城区 and (2,1,0) gives 河北省唐山市路南区, as
        // the request then asserts.
        pickPlace(add, R.id.linear_starting_place, 0, 0, 0);
        pickPlace(add, R.id.linear_destination, 2, 1, 0);
        click(add.findViewById(R.id.btn_add_submission));
        JsonObject route = last("v1/pro/user/driverRoute/c");
        assertEquals("北京市市辖区东城区", route.get("startPlace").getAsString());
        assertEquals("河北省唐山市路南区", route.get("endPlace").getAsString());
        // A third request for the route list shows that the screen reloaded its routes after the
        // add.
        waitFor("the routes again", () -> received("v1/pro/user/driverRoute/l").size() == 3);

        // One tap toggles the type at row 1. The save must then carry catalog ids 1, 2 and 4 and
        // leave out 3.
        click(row(types, 1).findViewById(R.id.tv_name));
        click(personal.findViewById(R.id.tv_commit));
        String saved = last("v1/pro/user/driverCatalog/c").toString();
        assertTrue(saved, saved.contains("\"catalogId\":\"1\"") && saved.contains("\"catalogId\":\"2\"")
                && saved.contains("\"catalogId\":\"4\"") && !saved.contains("\"catalogId\":\"3\""));
        waitFor("saved", personal::isFinishing);
    }

    /** Opens the place drawer of field and picks province, city and area by their rows. */
    private static void pickPlace(Activity add, int field, int... rows) {
        click(add.findViewById(field));
        RecyclerView places = add.findViewById(R.id.rv_screen_address);
        // Each click goes one level down, from province to city to area, so the order of rows
        // matters.
        for (int position : rows) {
            click(row(places, position));
        }
        // Confirming the drawer writes the picked place into the field that opened it.
        click(add.findViewById(R.id.tv_screen_detail_sure));
    }

    @Test
    public void closesTheAccountWithAnSmsCodeAndLogsOut() throws Exception {
        Activity settings = openSettings();
        click(settings.findViewById(R.id.ll_zhuxiao));
        // The agreement dialog must be accepted before the close-account check is sent.
        clickInDialog(R.id.tv_agree);
        last("v1/pro/user/driver/closeAccountCheck");
        Activity code = next(ZhuXiaoZhangHaoPhoneCodeActivity.class);
        click(code.findViewById(R.id.tv_verify_code));
        last("v1/sendMessage/pro/driverCloseAccountCode");
        ((EditText) code.findViewById(R.id.et_verify_code)).setText("2580");
        click(code.findViewById(R.id.tv_commit));
        assertTrue(last("v1/pro/user/driver/closeAccount").toString().contains("\"verifyCode\":\"2580\""));
        // The account is closed only when a dialog with tv_agree shows 该账号已注销.
        waitFor("account closed", () -> withText(dialogWith(R.id.tv_agree), "该账号已注销") != null);
        clickInDialog(R.id.tv_agree);
        next(LoginActivity.class);
        // An empty tk set and a blank USER_TYPE show that the login state was cleared.
        assertTrue(((Set<?>) SPUtils.get("tk", new HashSet<String>())).isEmpty());
        assertEquals("", SPUtils.get("USER_TYPE", ""));
    }

    @Test
    public void logsOut() throws Exception {
        Activity settings = openSettings();
        // Logging out needs no dialog: it opens login, empties tk and finishes settings.
        click(settings.findViewById(R.id.btn_exit_application));
        next(LoginActivity.class);
        assertTrue(((Set<?>) SPUtils.get("tk", new HashSet<String>())).isEmpty());
        assertTrue(settings.isFinishing());
    }
}
