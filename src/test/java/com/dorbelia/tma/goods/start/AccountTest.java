package com.dorbelia.tma.goods.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.AppTest;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.LoginRequest;
import com.dorbelia.tma.goods.ui.agentui.AgentMainActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.JJRRegisterActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.LoginActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.RegisterActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.ResetPasswordActivity1;
import com.dorbelia.tma.goods.ui.agentui.main.activity.ResetPasswordActivity2;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.DriverCompleteInfoActvity1;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The account screens the login screen links to: forgot password, broker registration, driver
 * registration. Each asks the server for an SMS code first; the test types the code the server sent.
 */
public class AccountTest extends AppTest {

    /** Opens the login screen as LoginEngine does and follows the link with the given id. */
    private Activity fromLogin(int link, Class<? extends Activity> expected) throws Exception {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(link).performClick();
        return next(expected);
    }

    /** Taps the screen's "get code" button and types the code the server sent to mobile. */
    private static void enterCode(Activity screen, String mobile) throws Exception {
        screen.findViewById(R.id.tv_verify_code).performClick();
        waitFor("the SMS code", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.et_verify_code, server.sentCode(mobile));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        Activity step1 = fromLogin(R.id.tv_forget_the_password, ResetPasswordActivity1.class);
        type(step1, R.id.et_phone_number, "13800000001");
        enterCode(step1, "13800000001");
        shot(step1, "start-reset-password");
        step1.findViewById(R.id.tv_next).performClick();
        Activity step2 = next(ResetPasswordActivity2.class);
        assertEquals("13800000001", step2.getIntent().getStringExtra("phoneNumber"));

        type(step2, R.id.et_password1, "Yf2024pw");
        type(step2, R.id.et_password2, "Yf2024pw");
        step2.findViewById(R.id.tv_commit).performClick();
        next(LoginActivity.class);
        assertEquals("密码设置成功，请用新密码登录", ShadowToast.getTextOfLatestToast());
        JsonObject body = last("v1/sendMessage/updateNewPwd");
        assertEquals("Yf2024pw", body.get("password").getAsString());
        assertEquals(server.sentCode("13800000001"), body.get("verifyCode").getAsString());
        // the new password now logs in
        assertEquals(0, ApiRef.getDefault().login(CommonUtil.getRequestBody(
                LoginRequest.passwordlogin("13800000001", "Yf2024pw"))).toBlocking().first().getCode());
    }

    @Test
    public void brokerRegistersAndReachesTheBrokerHome() throws Exception {
        Activity register = fromLogin(R.id.tv_register_jjr, JJRRegisterActivity.class);
        type(register, R.id.et_phone_number, "13900000007");
        enterCode(register, "13900000007");
        type(register, R.id.et_password1, "Wang2024");
        type(register, R.id.et_password2, "Wang2024");
        type(register, R.id.et_jjr_name, "王建国");
        ((CheckBox) register.findViewById(R.id.cb_rule)).setChecked(true);
        // a login name the same as the password is refused
        type(register, R.id.et_jjr_login_name, "Wang2024");
        click(register.findViewById(R.id.tv_register));
        assertEquals("密码不可与登录名相同!", toast());
        assertTrue(received("v1/register/registerBrokerApp").isEmpty());
        type(register, R.id.et_jjr_login_name, "wangjg");
        shot(register, "start-register-broker");
        idle();
        register.findViewById(R.id.tv_register).performClick();
        Activity home = next(AgentMainActivity.class);
        shot(home, "start-register-broker-home");

        JsonObject body = last("v1/register/registerBrokerApp");
        assertEquals("2", body.get("type").getAsString());
        assertEquals("王建国", body.get("brokerName").getAsString());
        assertEquals("13900000007", body.get("mobile").getAsString());
        assertEquals("wangjg", last("v1/login").get("loginName").getAsString());
        assertEquals("JJR", SPUtils.get("USER_TYPE", ""));
        assertEquals("wangjg", SPUtils.get("LOGIN_NAME", ""));
        // a first registration opens the home on its "my" tab
        assertTrue(((RadioButton) home.findViewById(R.id.rb_my)).isChecked());
    }

    @Test
    public void driverRegistersAndStartsTheOnboardingWizard() throws Exception {
        Activity register = fromLogin(R.id.tv_register, RegisterActivity.class);
        type(register, R.id.et_phone_number, "13700000005");
        enterCode(register, "13700000005");
        type(register, R.id.et_password1, "Liu2024a");
        type(register, R.id.et_password2, "Liu2024a");
        ((CheckBox) register.findViewById(R.id.cb_rule)).setChecked(true);
        shot(register, "start-register-driver");
        idle();
        register.findViewById(R.id.tv_register).performClick();
        next(DriverCompleteInfoActvity1.class);

        JsonObject body = last("v1/register/registerUser");
        assertEquals("1", body.get("type").getAsString());
        assertEquals("13700000005", body.get("mobile").getAsString());
        assertEquals("13700000005", last("v1/login").get("loginName").getAsString());
        assertEquals("GR", SPUtils.get("USER_TYPE", ""));
        assertTrue((Boolean) SPUtils.get("firstRegister", false));
    }
}
