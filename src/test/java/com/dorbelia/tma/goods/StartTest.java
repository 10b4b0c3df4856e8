/*
 * Drives the app from SplashActivity through privacy consent and password login to each side's
 * home screen. logIn builds only the splash itself; every later screen is reached through next(),
 * which waits for the app to start it. Each step is saved with shot, and the screen names carry a
 * step number so they sort in order.
 */
package com.dorbelia.tma.goods;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.ui.agentui.AgentMainActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.LoginActivity;
import com.dorbelia.tma.goods.ui.dirverui.MainActivity;
import com.dorbelia.tma.goods.ui.dirverui.main.activity.PrivacyPolicyActivity;
import com.dorbelia.tma.goods.ui.dirverui.main.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The app from its launcher, as a person starts it: splash, privacy consent, password login, then the home
 * screen of the user's side. Each screen it reaches is saved as target/screens/NAME.png (the README's start
 * command runs this class alone).
 */
public class StartTest extends AppTest {

    @Test
    public void driverReachesTheDriverHome() throws Exception {
        // The driver signs in with a phone number as the name; the last argument is the home class
        // that next() asserts was started.
        Activity home = logIn("driver", "13800000001", "123456", MainActivity.class);
        // Login stores the side in SPUtils; GR is the value this test expects for the driver.
        assertEquals("GR", SPUtils.get("USER_TYPE", ""));
        assertNotNull(home.findViewById(R.id.main_noscroll_viewpager));
    }

    @Test
    public void brokerReachesTheBrokerHome() throws Exception {
        Activity home = logIn("broker", "jjr001", "123456", AgentMainActivity.class);
        assertEquals("JJR", SPUtils.get("USER_TYPE", ""));
        assertNotNull(home.findViewById(R.id.main_noscroll_viewpager));
    }

    private Activity logIn(String who, String name, String password, Class<? extends Activity> homeClass) throws Exception {
        // Nothing starts the splash for us, so it is built directly, just as the launcher would.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        shot(splash, who + "-1-splash");
        Activity privacy = next(PrivacyPolicyActivity.class);
        shot(privacy, who + "-2-privacy");
        // A plain performClick with no idle, since next() runs the looper while it waits.
        privacy.findViewById(R.id.tv_agree).performClick();
        Activity login = next(LoginActivity.class);
        shot(login, who + "-3-login");

        ((EditText) login.findViewById(R.id.et_phone_number)).setText(name);
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_rule)).setChecked(true);
        // Login answers on network threads; next() keeps polling for the started screen for up to
        // 15 seconds.
        login.findViewById(R.id.tv_login).performClick();
        Activity home = next(homeClass);
        shot(home, who + "-4-home");
        return home;
    }
}
