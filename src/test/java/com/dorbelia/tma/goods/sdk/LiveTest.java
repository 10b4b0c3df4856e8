package com.dorbelia.tma.goods.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.dalvavex.sdk.live.execption.LiveExecption;
import com.dalvavex.sdk.live.widget.LiveActivity;
import com.dalvavex.sdk.live.widget.bean.Action;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.driver.DriverCentreBase;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.LiveChannelListActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.LiveWidgetActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.CheckFailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The driver's real-name liveness check through the liveness widget (com.dalvavex). There is no
 * camera here, so the check ends the way the widget ends without one: failed, nothing is sent.
 */
public class LiveTest extends DriverCentreBase {

    @Test
    public void livenessWithoutCameraFailsAndNothingIsCertified() throws Exception {
        Activity home = openMyCentre();
        click(home.findViewById(R.id.mti_shenfen));
        Activity channels = nextOf(LiveChannelListActivity.class);
        click(row((RecyclerView) channels.findViewById(R.id.rv), 2, 0).findViewById(R.id.tv_renzheng));
        FragmentActivity widget = (FragmentActivity) nextOf(LiveWidgetActivity.class);

        ShadowActivity.IntentForResult check = shadowOf(widget).getNextStartedActivityForResult();
        assertEquals(LiveActivity.class.getName(), check.intent.getComponent().getClassName());
        ArrayList<Action> actions = check.intent.getParcelableArrayListExtra(LiveActivity.ACTION_ARRAY);
        assertEquals("two different actions", 2, actions.size());
        assertTrue(actions.get(0).getType() != actions.get(1).getType());

        Activity live = Robolectric.buildActivity(LiveActivity.class, check.intent).setup().visible().get();
        shot(live, "sdk-live-tip");
        click(live.findViewById(R.id.btn_start));
        // help pauses the check: Back leaves it open, only its close button goes back to the check
        click(live.findViewById(R.id.img_help));
        Dialog help = ShadowDialog.getLatestDialog();
        help.onBackPressed();
        idle();
        assertTrue(help.isShowing());
        click(help.findViewById(R.id.btn_close));
        waitFor("the camera's failure", () -> "未找到可用的摄像头".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(live.isFinishing());
        assertEquals(LiveExecption.ERROR_CAMERA, shadowOf(live).getResultCode());

        shadowOf(widget).receiveResult(check.intent, shadowOf(live).getResultCode(), shadowOf(live).getResultIntent());
        idle();
        assertTrue(widget.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof CheckFailFragment);
        shot(widget, "sdk-live-failed");
        assertTrue(server.received("v1/pro/user/driver/certificationDriver").isEmpty());
    }
}
