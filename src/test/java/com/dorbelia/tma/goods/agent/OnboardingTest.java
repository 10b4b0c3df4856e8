/*
 * Drives two driver flows through the real screens. The first registers a new phone number with
 * the code the server recorded for it. It then walks the four info screens and the signature pad,
 * checking the body posted after the licence step and the vehicle body posted before the
 * signature. It ends by checking the login name and user type stored in SPUtils. The second flow
 * loads a vehicle that can no longer be edited and opens it from the driver's centre. It fails and
 * then passes the SMS check, and ends on the change screen once the account is put on hold and a
 * new licence is uploaded.
 */
package com.dorbelia.tma.goods.agent;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.main.activity.LoginActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.RegisterActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.DriverCompleteInfoActvity1;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.DriverCompleteInfoActvity2;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.DriverCompleteInfoActvity3;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.DriverCompleteInfoActvity4;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.SignatureActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.newf.CarInfoActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.newf.ChangeCarInfoActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.newf.ChangeCarSafetyVerifyActivity;
import com.dorbelia.tma.goods.ui.dirverui.MainActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.MyCentreragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new driver's onboarding: registration from the login screen's 司机注册, then the wizard (name and ID card,
 * licence photos, the vehicle matched by its plate, owner and trailer data, the signature) ending in the automatic
 * login; changing the vehicle after an SMS check.
 */
public class OnboardingTest extends BrokerScreens {

    @Test
    public void newDriverCompletesTheWizardAndIsLoggedIn() throws Exception {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        clickText(login.getWindow().getDecorView(), "司机注册");
        Activity register = next(RegisterActivity.class);
        type(register, R.id.et_phone_number, "13800000077");
        click(register.findViewById(R.id.tv_verify_code));
        // The code is created on the server side, so the test waits until one is recorded for this
        // number and then types exactly that value.
        waitFor("the SMS code", () -> server.sentCode("13800000077") != null);
        type(register, R.id.et_verify_code, server.sentCode("13800000077"));
        type(register, R.id.et_password1, "wang8866");
        type(register, R.id.et_password2, "wang8866");
        ((CheckBox) register.findViewById(R.id.cb_rule)).setChecked(true);
        click(register.findViewById(R.id.tv_register));

        Activity identity = next(DriverCompleteInfoActvity1.class);
        type(identity, R.id.et_name, "王建国");
        type(identity, R.id.et_id_card_num, "371102198805061234");
        click(identity.findViewById(R.id.tv_next));

        Activity licences = next(DriverCompleteInfoActvity2.class);
        // Tapping next before any photo is picked must stop on the 请上传驾驶证 toast, so the licence
        // photo is required before the wizard moves on.
        click(licences.findViewById(R.id.tv_next));
        assertEquals("请上传驾驶证", toast());
        // The upload count is taken before picking so that the wait below can require exactly two
        // new uploads, one per photo, whatever was uploaded earlier.
        final int uploads = received("v1/oss/uploadFile").size();
        pickPhoto(licences, licences.findViewById(R.id.iv_drvier_licence1), "licence");
        pickPhoto(licences, licences.findViewById(R.id.iv_drvier_licence2), "qualification");
        waitFor("the photos' upload", () -> received("v1/oss/uploadFile").size() == uploads + 2);
        settle();
        type(licences, R.id.et_occupational_num, "37110220190001");
        shot(licences, "agent-onboarding-licences");
        click(licences.findViewById(R.id.tv_next));

        final Activity vehicle = next(DriverCompleteInfoActvity3.class);
        // last() gives the latest body posted to the driver update path. It holds the name typed
        // on the first screen, the photo path returned for the second screen's upload and the
        // number typed there, so the wizard carries earlier screens' data forward.
        JsonObject driver = last("v1/pro/user/driver/u");
        assertEquals("王建国", driver.get("driverName").getAsString());
        assertEquals("upload/2026/12/photo_0001.jpg", driver.get("licencePic").getAsString());
        assertEquals("37110220190001", driver.get("occupNum").getAsString());
        type(vehicle, R.id.et_car_num, "鲁L12345");
        click(vehicle.findViewById(R.id.tv_pipei));
        // Matching answers asynchronously, so the plate's first character showing in its own field
        // marks that the match has filled the form.
        waitFor("the matched vehicle", () -> "鲁".equals(((TextView) vehicle.findViewById(R.id.tv_first_car_number)).getText().toString()));
        assertEquals("重型半挂牵引车", ((TextView) vehicle.findViewById(R.id.tv_car_type)).getText().toString());
        click(vehicle.findViewById(R.id.tv_next));

        Activity owner = next(DriverCompleteInfoActvity4.class);
        // The owner field is already filled from the matched vehicle; the test never types it.
        assertEquals("日照顺达运输有限公司", ((TextView) owner.findViewById(R.id.et_car_owner_name)).getText().toString());
        type(owner, R.id.et_car_file_number, "371100123456");
        type(owner, R.id.et_total_weight, "49");
        shot(owner, "agent-onboarding-owner");
        click(owner.findViewById(R.id.tv_next));

        Activity signature = next(SignatureActivity.class);
        // This vehicle body mixes three sources: the plate typed by the test, the type code and
        // trailer plate filled in by the match, and the tonnage typed on the owner screen.
        JsonObject car = last("v1/pro/user/vehicle/c");
        assertEquals("鲁L12345", car.get("vehicleNum").getAsString());
        assertEquals("Q11", car.get("vehicleStyleCode").getAsString());
        assertEquals("鲁L6789挂", car.get("handCarNo").getAsString());
        assertEquals("49", car.get("totalTonnage").getAsString());
        draw(signature.findViewById(R.id.gsv_signature));
        click(signature.findViewById(R.id.btn_save));
        clickInDialog("确认");
        // Confirming the signature ends in an automatic login. Reaching the main activity, with
        // the registered number and type GR stored, shows the new account was used.
        nextOf(MainActivity.class);
        assertEquals("13800000077", SPUtils.get("LOGIN_NAME", ""));
        assertEquals("GR", SPUtils.get("USER_TYPE", ""));
    }

    @Test
    public void driverChangesVehicleAfterSmsCheck() throws Exception {
        // the audited vehicle can no longer be edited: the server offers to change it
        answer("v1/pro/user/vehicle/r", "{\"vehicleNum\":\"冀A12345\",\"vehicleStyleName\":\"重型半挂牵引车\",\"tonnage\":\"34\","
                + "\"auditedStatus\":\"2\",\"update\":false,\"ifHandCar\":\"0\",\"dangerousFlag\":\"0\","
                + "\"zcCardPic\":\"upload/2026/12/zc_card_a12345.jpg\",\"zcCardAuditStatus\":\"2\"}");
        // The canned answer is registered before signing in, so the car screen loads the audited
        // vehicle with update false, the state in which tv_change_car is waited for below.
        Activity home = signIn("13800000001", "123456");
        home.findViewById(R.id.rb_my).performClick();
        click(fragment(home, MyCentreragment.class).findViewById(R.id.mti_mycar));
        final Activity car = nextOf(CarInfoActivity.class);
        waitFor("the vehicle", () -> car.findViewById(R.id.tv_change_car).isShown());
        shot(car, "agent-car-info");
        click(car.findViewById(R.id.tv_change_car));
        clickInDialog("确认");

        Activity check = nextOf(ChangeCarSafetyVerifyActivity.class);
        waitFor("the SMS code", () -> "短信发送成功".equals(toast()));
        String code = server.sentCode("13800000001");
        // Advancing the main looper ten seconds moves the SMS countdown partway before the wrong
        // code is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The wrong code can never equal the real one: 1111 is typed when the real code is 0000,
        // and 0000 otherwise.
        type(check, R.id.reset_txt_verify, code.equals("0000") ? "1111" : "0000");
        waitFor("the refusal", () -> "验证码有误，请重新输入".equals(toast()));
        // the code's countdown replaces the SMS's: when that one would have ended, resend stays locked
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        // After 35 seconds in all, btn_next_step must still not be clickable.
        assertFalse(check.findViewById(R.id.btn_next_step).isClickable());
        type(check, R.id.reset_txt_verify, code);
        final Activity change = nextOf(ChangeCarInfoActivity.class);
        assertEquals(2, received("v1/sendMessage/verifyCode").size());
        // The account is put on hold by a request sent after the change screen opens, so the test
        // polls for it instead of asserting at once.
        waitFor("the driver's account on hold", () -> !received("v1/pro/user/driver/stopDriver").isEmpty());

        // The baseline count lets the wait below detect exactly one new upload to this path, the
        // one from the new licence photo.
        final int uploads = received("v1/pro/user/driver/driverUploadPictureRegister").size();
        pickPhoto(change, change.findViewById(R.id.iv5), "new-licence");
        waitFor("the new licence", () -> received("v1/pro/user/driver/driverUploadPictureRegister").size() == uploads + 1);
        settle();
        shot(change, "agent-change-car");
    }
}
