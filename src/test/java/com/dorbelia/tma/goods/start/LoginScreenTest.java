package com.dorbelia.tma.goods.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.AppTest;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.api.OilApi;
import com.dorbelia.tma.goods.ui.agentui.AgentMainActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.LoginActivity;
import com.dorbelia.tma.goods.ui.agentui.main.fragment.SMSLoginFragment;
import com.dorbelia.tma.goods.ui.dirverui.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen as LoginEngine opens it: a wrong password refused, SMS-code login (tab 1), one-key carrier
 * login (refused by the sign-in stand-in, so password login stays the way in), the hidden API environment switch.
 */
public class LoginScreenTest extends AppTest {

    private Activity openLogin() throws Exception {
        return start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** Opens the SMS tab, asks for a code to mobile and ticks the agreement; gives the tab's view. */
    private View smsTab(Activity login, String mobile) throws Exception {
        ((ViewPager) login.findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();
        View tab = fragment(login, SMSLoginFragment.class);
        ((EditText) tab.findViewById(R.id.et_phone_number)).setText(mobile);
        tab.findViewById(R.id.tv_verify_code).performClick();
        waitFor("the SMS code", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((CheckBox) tab.findViewById(R.id.cb_rule)).setChecked(true);
        return tab;
    }

    @Test
    public void smsCodeLoginOpensTheDriverHome() throws Exception {
        Activity login = openLogin();
        View tab = smsTab(login, "13800000001");
        shot(login, "start-sms-login");
        ((EditText) tab.findViewById(R.id.et_verify_code)).setText(server.sentCode("13800000001"));
        tab.findViewById(R.id.tv_login).performClick();
        next(MainActivity.class);
        JsonObject body = last("v1/login");
        assertEquals("13800000001", body.get("loginName").getAsString());
        assertEquals(server.sentCode("13800000001"), body.get("verifyCode").getAsString());
        assertFalse(body.has("password"));
        assertEquals("SMS_LOGIN", SPUtils.get("login_type", ""));
        assertEquals("GR", SPUtils.get("USER_TYPE", ""));
        assertEquals("", SPUtils.get("PASSWORD", "x"));
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        Activity login = openLogin();
        View tab = smsTab(login, "13800000001");
        String wrong = server.sentCode("13800000001").equals("000000") ? "111111" : "000000";
        ((EditText) tab.findViewById(R.id.et_verify_code)).setText(wrong);
        tab.findViewById(R.id.tv_login).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(((HashSet<?>) SPUtils.get("tk", new HashSet<String>())).isEmpty());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        Activity login = openLogin();
        type(login, R.id.et_phone_number, "13800000001");
        type(login, R.id.et_verify_code, "wrong");
        ((CheckBox) login.findViewById(R.id.cb_rule)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        waitFor("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(((HashSet<?>) SPUtils.get("tk", new HashSet<String>())).isEmpty());
    }

    @Test
    public void oneKeyLoginIsRefusedAndPasswordLoginStaysTheWayIn() throws Exception {
        int logins = received("v1/login").size();
        Activity login = openLogin();
        Thread.sleep(300);
        idle();
        // the carrier page does not open: no token reaches the server, no screen follows, the password tab shows
        assertEquals(logins, received("v1/login").size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals(0, ((ViewPager) login.findViewById(R.id.view_pager)).getCurrentItem());

        ((EditText) login.findViewById(R.id.et_phone_number)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_verify_code)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_rule)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        next(MainActivity.class);
    }

    @Test
    public void hiddenHostSwitchPointsTheApiAtTheTypedHost() throws Exception {
        // the app runs against another environment (a closed local port) and has built its client for it
        SPUtils.put("TYPE_LOCATION_HOST", "127.0.0.1:1");
        ApiRef.clearRetrofitManager();
        OilApi.clearRetrofitManager();
        ApiRef.getDefault();
        Activity login = openLogin();
        // the switch's row shows only in debug builds; its views are there in every build
        ((EditText) login.findViewById(R.id.edit_ip)).setText(server.getHost());
        login.findViewById(R.id.tv_edit_ip).performClick();
        idle();
        assertEquals(4, SPUtils.get("HOST_TYPE", 1));
        assertEquals(server.getHost(), SPUtils.get("TYPE_LOCATION_HOST", ""));
        assertEquals("已经切换为手动配置环境", ShadowToast.getTextOfLatestToast());

        // the client is rebuilt: the login goes to the typed host

        ((EditText) login.findViewById(R.id.et_phone_number)).setText("jjr001");
        ((EditText) login.findViewById(R.id.et_verify_code)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_rule)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        next(AgentMainActivity.class);
        assertEquals("jjr001", last("v1/login").get("loginName").getAsString());
    }
}
