package com.dorbelia.tma.goods.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.AppTest;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.LoginRequest;
import com.dorbelia.tma.goods.ui.agentui.main.activity.LoginActivity;
import com.dorbelia.tma.goods.ui.dirverui.main.activity.PrivacyPolicyActivity;
import com.dorbelia.tma.goods.ui.dirverui.main.activity.SplashActivity;
import com.dorbelia.tma.goods.ui.dirverui.main.activity.WebViewActivity;
import com.dorbelia.tma.goods.utils.LoginEngine;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's side jobs: the splash poster and its link, declining the privacy consent, and the
 * forced logout when the stored session has expired on the server.
 */
public class StartupTest extends AppTest {

    @Test
    public void tappingThePosterOpensItsPage() throws Exception {
        // a campaign is running (the data file's answer has none)
        answer("v1/homePage/r", "{\"loanFlag\":\"0\",\"posterPicPath\":\"poster/2024/spring_freight.png\","
                + "\"posterUrl\":\"https://www.freight-app.example/activity/spring-freight.html\"}");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        waitFor("the poster", () -> splash.findViewById(R.id.iv_img).hasOnClickListeners()
                && ((ImageView) splash.findViewById(R.id.iv_img)).getDrawable() != null);
        shot(splash, "start-splash-poster");
        splash.findViewById(R.id.iv_img).performClick();
        Activity page = next(WebViewActivity.class);
        assertEquals("https://www.freight-app.example/activity/spring-freight.html", page.getIntent().getStringExtra("urldata"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningThePrivacyConsentGoesNoFurther() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        Activity privacy = next(PrivacyPolicyActivity.class);
        privacy.findViewById(R.id.tv_disagree).performClick();
        idle();
        assertTrue(privacy.isFinishing());
        assertFalse((Boolean) SPUtils.get("PRIVACYPOLICYFLAG", false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void expiredSessionLogsOutToTheLoginScreen() throws Exception {
        // an earlier login left the token and the profile stored (the home it opened is not needed here)
        ApiRef.getDefault().login(CommonUtil.getRequestBody(LoginRequest.passwordlogin("13800000001", "123456")))
                .toBlocking().first();
        new LoginEngine().login(Robolectric.buildActivity(Activity.class).setup().get(), "GR", "13800000001");
        waitFor("the home", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        assertEquals("1001", SPUtils.get("USER_ID", ""));
        server.expireSessions();
        // the next start: the splash logs in again with the stored token, which the server no longer knows
        Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        waitFor("the logout", () -> ((HashSet<?>) SPUtils.get("tk", new HashSet<String>())).isEmpty());
        idle();
        // the screen started last (the one on top) is the login screen
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), last.getComponent().getClassName());
        assertEquals("", SPUtils.get("USER_TYPE", ""));
        assertEquals("", SPUtils.get("USER_ID", ""));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
