package com.dorbelia.tma.goods;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.api.OilApi;
import com.dorbelia.tma.goods.ui.agentui.AgentMainActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.LoginActivity;
import com.dorbelia.tma.goods.ui.dirverui.MainActivity;
import com.dorbelia.tma.goods.ui.dirverui.main.activity.PrivacyPolicyActivity;
import com.dorbelia.tma.goods.ui.dirverui.main.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.ApiStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app from its launcher, as a person starts it: splash, privacy consent, password login, then the home
 * screen of the user's side. Each screen it reaches is saved as target/screens/NAME.png (the README's start
 * command runs this class alone).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private static ApiStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void driverReachesTheDriverHome() throws Exception {
        Activity home = logIn("driver", "13800000001", "123456", MainActivity.class);
        assertEquals("GR", SPUtils.get("USER_TYPE", ""));
        assertNotNull(home.findViewById(R.id.main_noscroll_viewpager));
    }

    @Test
    public void brokerReachesTheBrokerHome() throws Exception {
        Activity home = logIn("broker", "jjr001", "123456", AgentMainActivity.class);
        assertNotNull(home.findViewById(R.id.main_noscroll_viewpager));
    }

    private Activity logIn(String who, String name, String password, Class<? extends Activity> homeClass) throws Exception {
        // the hidden environment switch of the login screen, pointed at the API stand-in
        SPUtils.put("HOST_TYPE", 4);
        SPUtils.put("TYPE_LOCATION_HOST", server.getHost());
        ApiRef.clearRetrofitManager();
        OilApi.clearRetrofitManager();
        // the person has granted what the app asks for at its first start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                RuntimeEnvironment.getApplication().getPackageManager()
                        .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS)
                        .requestedPermissions);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        shot(splash, who + "-1-splash");
        Activity privacy = next(PrivacyPolicyActivity.class);
        shot(privacy, who + "-2-privacy");
        privacy.findViewById(R.id.tv_agree).performClick();
        Activity login = next(LoginActivity.class);
        shot(login, who + "-3-login");

        ((EditText) login.findViewById(R.id.et_phone_number)).setText(name);
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_rule)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        Activity home = next(homeClass);
        shot(home, who + "-4-home");
        return home;
    }

    /** Waits for the app to start the next screen (network and timers run on their own threads), then starts it. */
    private static Activity next(Class<? extends Activity> expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull("no screen after " + expected.getSimpleName() + " was awaited", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(expected, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void shot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
