/*
 * Drives the driver's credential screens from the my-centre grid: each test signs in, taps an
 * entry, takes the started screen with next(), then acts on its views and checks both what it
 * shows and the JSON bodies the app sent to server paths. Photos and ID cards go in through
 * takePhoto() and scan(), and waitFor() polls until asynchronous uploads, reads and reloads have
 * landed, so the asserts after it see a settled screen. Counts from received() grow through a
 * test, so checks such as size() == 2 depend on the steps before them.
 */
package com.dorbelia.tma.goods.driver;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.IndividualIndustrialActivity;
import com.google.gson.JsonObject;
import android.widget.NumberPicker;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.newf.DriverInfoActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.UpdateCredentialsActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.VehicleEmissionsActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.VehicleEmissionsUploadActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Credentials: the 证件更新 tabs (records, revoking one, a new driving licence from its photo, the ID card from its
 * two sides scanned) and the emission certificate; the driver's identity info (我的信息) with its audited photos;
 * 个体工商, the individual business registration from the scanned ID card and a signature.
 */
public class CredentialsTest extends DriverCentreBase {

    @Test
    public void revokesAPendingRecordAndUpdatesTheDrivingLicenceFromItsPhoto() throws Exception {
        Activity home = openMyCentre();
        click(home.findViewById(R.id.mti_update));
        Activity update = next(UpdateCredentialsActivity.class);
        TabLayout tabs = update.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select(); // 驾驶证
        // The tab change is let run before the record and update buttons of that tab are clicked.
        idle();

        click(update.findViewById(R.id.tv_record));
        RecyclerView records = update.findViewById(R.id.rv);
        // Waits until the list holds at least two records; the first is the pending one that
        // offers the revoke button, the second a rejected one that carries its remark.
        View pending = row(records, 2, 0);
        assertEquals("待审核", text(pending, R.id.tv_status));
        assertEquals("照片模糊，请重新上传", text(row(records, 2, 1), R.id.tv_beizhu));
        // The record query for this tab sends cardType as the string "1", as the save at the end
        // does, while the revoke body below sends it as the number 1.
        assertTrue(last("v1/pro/user/driverCard/expireAudit/queryDriverPage").toString().contains("\"cardType\":\"1\""));
        shot(update, "credential-records");
        click(row(records, 2, 0).findViewById(R.id.bt_revocation));
        clickInDialog(android.R.id.button1); // 确定
        String revoked = last("v1/pro/user/driverCard/expireAudit/auditDriver").toString();
        assertTrue(revoked, revoked.contains("301") && revoked.contains("\"cardType\":1"));
        // One page query came when the records opened and a second follows the revoke, so the list
        // has been reloaded once the count reaches two.
        waitFor("records again", () -> received("v1/pro/user/driverCard/expireAudit/queryDriverPage").size() == 2);
        settle();

        click(update.findViewById(R.id.tv_update));
        // Committing before any photo or date is refused with the toast; the licence photo taken
        // next fills the validity date that the later commit needs.
        click(update.findViewById(R.id.tv_commit));
        assertEquals("请识别或选择有限期", ShadowToast.getTextOfLatestToast());
        takePhoto(update, update.findViewById(R.id.iv4));
        waitFor("dates read from the photo", () -> "2030-06-20".equals(text(update, R.id.tv_youxiaoqi2)));
        click(update.findViewById(R.id.tv_commit));
        String saved = last("v1/pro/user/driverCard/expireAudit/saveDriver").toString();
        // limitEndDate is sent as the epoch milliseconds of midnight at the start of the read
        // date, as a string; parse uses the JVM's default zone, so the expected value follows that
        // zone too.
        assertTrue(saved, saved.contains("\"cardType\":\"1\"") && saved.contains("\"fontPic\":\"/driver/1001/licence_20240618.jpg\"")
                && saved.contains("\"inNumber\":\"130102198501012345\"") && saved.contains("\"limitEndDate\":\"" + new SimpleDateFormat("yyyy-MM-dd").parse("2030-06-20").getTime() + "\""));
        // A successful save finishes the update screen.
        waitFor("closed", update::isFinishing);
    }

    @Test
    public void picksTheValidityDateOfTheVehicleLicence() throws Exception {
        Activity home = openMyCentre();
        click(home.findViewById(R.id.mti_update));
        Activity update = next(UpdateCredentialsActivity.class);
        ((TabLayout) update.findViewById(R.id.tab_layout)).getTabAt(4).select(); // 行驶证
        idle();
        click(update.findViewById(R.id.tv_youxiaoqi2));
        // Confirming the time dialog without turning its wheels keeps the current day.
        clickText(dialog("选择时间"), "确定");
        // The screen writes the date followed by a space, so the expected text is formatted with
        // the same trailing space.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd ").format(new Date()), text(update, R.id.tv_youxiaoqi2));
        // the records page, made again by the system (as after turning the phone), comes back with the screen
        click(update.findViewById(R.id.tv_record));
        update.recreate();
        idle();
        // The shadow's controller field holds the ActivityController, whose get() returns the
        // instance built by recreate(), not the old one; the commit view proves the update layout
        // was rebuilt.
        Activity again = ((ActivityController<?>) field(shadowOf(update), "controller")).get();
        assertTrue(again != update && again.findViewById(R.id.tv_commit) != null);
    }

    @Test
    public void updatesTheIdCardFromItsTwoSidesScanned() throws Exception {
        Activity home = openMyCentre();
        click(home.findViewById(R.id.mti_update));
        Activity update = next(UpdateCredentialsActivity.class);
        // With nothing scanned, the first check hit is the front photo.
        click(update.findViewById(R.id.tv_commit));
        assertEquals("请上传身份证正面照片", toast());

        scan(update, update.findViewById(R.id.iv1), ID_CARD_FRONT);
        // Scanning the front uploads two files, the card picture and the portrait taken from it,
        // so two upload calls must have landed before the back is scanned.
        waitFor("the front's picture and portrait", () -> received("v1/oss/uploadFile").size() == 2);
        // The back gives the issuing office and the range "2016.05.10-2036.05.10", which the
        // screen splits into begin and end and shows as yyyy-MM-dd.
        scan(update, update.findViewById(R.id.iv2), "石家庄市公安局长安分局", "2016.05.10-2036.05.10");
        waitFor("the dates read off the back", () -> "2036-05-10".equals(text(update, R.id.tv_youxiaoqi2)));
        assertEquals("130102198503152315", text(update, R.id.tv_id_card_num));
        shot(update, "id-card");
        click(update.findViewById(R.id.tv_commit));
        JsonObject saved = last("v1/pro/user/driverCard/expireAudit/saveDriver");
        assertEquals("0", saved.get("cardType").getAsString());
        // The back is the third upload, photo_0003; the front and the portrait took 0001 and 0002
        // in either order, hence the pattern and the check that the two differ.
        assertEquals("upload/2026/12/photo_0003.jpg", saved.get("backPic").getAsString());
        assertTrue(saved.toString(), saved.get("fontPic").getAsString().matches("upload/2026/12/photo_000[12].jpg")
                && !saved.get("fontPic").equals(saved.get("avatarPic")));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Both validity dates go out as epoch milliseconds read as numbers, parsed in the default
        // zone like the expected values.
        assertEquals(day.parse("2016-05-10").getTime(), saved.get("limitBegDate").getAsLong());
        assertEquals(day.parse("2036-05-10").getTime(), saved.get("limitEndDate").getAsLong());
        // Success both shows the toast and finishes the screen.
        waitFor("提交成功", () -> "提交成功".equals(toast()) && update.isFinishing());
    }

    @Test
    public void registersAnIndividualBusinessFromTheScannedCardAndASignature() throws Exception {
        // A second account is used, so its header name is awaited instead of going through
        // openMyCentre().
        Activity home = signIn("13800000003", "123456");
        click(home.findViewById(R.id.rb_my));
        waitFor("my centre header", () -> "赵师傅".equals(text(centre(home), R.id.tv_name)));
        drainStarted();
        clickFunction(home, "个体工商");
        Activity form = next(IndividualIndustrialActivity.class);
        scan(form, form.findViewById(R.id.iv_id_card_1), ID_CARD_FRONT);
        // The back reads "长期", an open end, which the form sends as the end date 2099-12-31
        // checked below.
        scan(form, form.findViewById(R.id.iv_id_card_2), "石家庄市公安局长安分局", "2016.05.10-长期");
        type(form, R.id.et_name, "张三丰");
        click(form.findViewById(R.id.checkbox));
        // The form's private flags for the front and back uploads are read by reflection; the next
        // step is tapped only after both are true.
        waitFor("both sides uploaded", () -> (boolean) field(form, "blzhengmian1") && (boolean) field(form, "blFanmian1"));
        shot(form, "driver-individual-business");
        click(form.findViewById(R.id.btn_next_step));
        // The signature is the fourth upload, after the front's two files and the back's one, so
        // it lands as photo_0004.
        sign(form);
        waitFor("提交成功，请等待审核", () -> "提交成功，请等待审核".equals(toast()));
        JsonObject saved = last("v1/pro/user/businessRegistration/u");
        assertEquals("张三丰", saved.get("userName").getAsString());
        assertEquals("130102198503152315", saved.get("idNum").getAsString());
        // This form sends its validity dates as yyyy-MM-dd strings, unlike the epoch milliseconds
        // of the credential save.
        assertEquals("2016-05-10", saved.get("validityStartTime").getAsString());
        assertEquals("2099-12-31", saved.get("validityEndTime").getAsString());
        assertEquals("upload/2026/12/photo_0004.jpg", saved.get("signaturePic").getAsString());
    }

    @Test
    public void submitsTheEmissionCertificateWithItsPhoto() throws Exception {
        Activity home = openMyCentre();
        click(home.findViewById(R.id.mti_paifang));
        Activity emissions = next(VehicleEmissionsActivity.class);
        // The saved emission record fills the form first, so the submit checks below start from a
        // loaded screen.
        waitFor("saved record", () -> "解放J6P".equals(text(emissions, R.id.et_pinpaileicing)));
        click(emissions.findViewById(R.id.btn_submit));
        assertEquals("请选择排放标准", ShadowToast.getTextOfLatestToast());

        click(emissions.findViewById(R.id.tv_vehicle_emission));
        ((NumberPicker) dialogWith(R.id.base_wheel).findViewById(R.id.base_wheel)).setValue(2);
        clickInDialog(R.id.base_wheel_right);
        assertEquals("国五", text(emissions, R.id.tv_vehicle_emission));
        click(emissions.findViewById(R.id.btn_submit));
        assertEquals("请上传环保检验合格证", ShadowToast.getTextOfLatestToast());

        click(emissions.findViewById(R.id.iv_upload_paifang));
        // The photo is taken on a screen started for a result; the test starts that screen itself
        // and then hands its result back to the emissions screen as the system would.
        Intent open = shadowOf(emissions).getNextStartedActivityForResult().intent;
        Activity upload = start(open);
        assertEquals(VehicleEmissionsUploadActivity.class.getName(), open.getComponent().getClassName());
        takePhoto(upload, upload.findViewById(R.id.iv_upload_paifang));
        assertTrue(upload.isFinishing());
        shadowOf(emissions).receiveResult(open, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        last("v1/oss/uploadFile");
        settle();
        shot(emissions, "emissions");

        click(emissions.findViewById(R.id.btn_submit));
        String saved = last("v1/pro/user/vehicle/lvesInfo/u").toString();
        // The body carries the chosen standard, the uploaded photo's path and the vehicle number
        // from the saved record.
        assertTrue(saved, saved.contains("国五") && saved.contains("upload/2026/12/photo_0001.jpg") && saved.contains("LFWSRXRJ8J1E12345"));
        waitFor("closed", emissions::isFinishing);
    }

    @Test
    public void myInfoShowsTheAuditedIdentityReadOnly() throws Exception {
        Activity home = openMyCentre();
        click(home.findViewById(R.id.mti_myinfo));
        Activity info = next(DriverInfoActivity.class);
        waitFor("the driver's info", () -> "张师傅".equals(text(info, R.id.et_name)));
        assertEquals("130102198503152315", text(info, R.id.et_id_card_num));
        // Audited info is shown without a commit button, while the first photo view stays
        // clickable.
        assertEquals(View.GONE, info.findViewById(R.id.tv_commit).getVisibility());
        assertTrue(info.findViewById(R.id.iv1).isClickable());
        shot(info, "driver-info");
    }
}
