package com.dorbelia.tma.goods.start;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbelia.tma.goods.AppTest;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.main.activity.TripRECLoginActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A signed-in driver scans the QR code another device shows for its login (the goods hall's scan button,
 * CaptureActivity stand-in for the camera) and confirms the login on TripRECLoginActivity.
 */
public class QrLoginTest extends AppTest {

    @Test
    public void driverConfirmsTheLoginOfAnotherDevice() throws Exception {
        Activity home = signIn("13800000001", "123456");
        home.findViewById(R.id.tv_scanning).performClick();
        Activity scanner = next(CaptureActivity.class);
        ((EditText) scanner.findViewById(R.id.et_code)).setText("https://web.freight-app.example/scanLogin?qrCodeKey=7f3a9c2e&from=pc");
        scanner.findViewById(R.id.tv_confirm).performClick();
        Activity confirm = next(TripRECLoginActivity.class);
        assertEquals("7f3a9c2e", confirm.getIntent().getStringExtra("qrCodeKey"));
        waitFor("the binding check", () -> !received("v1/qrcode/login/check").isEmpty());
        idle();
        shot(confirm, "start-qr-login");
        // not bound to another device: the layout's own wording stays
        assertEquals(confirm.getString(R.string.start_qr_notice), ((TextView) confirm.findViewById(R.id.tv_notice)).getText().toString());

        confirm.findViewById(R.id.tv_login).performClick();
        waitFor("the confirmation", confirm::isFinishing);
        assertEquals("7f3a9c2e", received("v1/qrcode/login").get(0).get("qrCodeKey").getAsString());
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        assertTrue(scanner.isFinishing());
    }
}
