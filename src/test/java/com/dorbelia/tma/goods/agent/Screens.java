package com.dorbelia.tma.goods.agent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrovio.baserx.RxBus;
import com.belrovio.util.CommonUtil;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a person does on the broker's screens: tap a text, answer a dialog, draw, pick a photo. */
final class Screens {

    /** The screens started in this test, newest last. */
    private static final List<Activity> started = new ArrayList<>();

    private Screens() {
    }

    /**
     * Forgets what earlier tests left in static state, and keeps track of the screens this test starts: Robolectric never
     * ends them, and their subscriptions to the app-wide RxBus would otherwise still answer the next test's events.
     */
    static void watch() throws Exception {
        started.clear();
        // ButterKnife takes one tap a frame (a static flag its post turns back on); a frame an earlier test left
        // unfinished must not swallow this test's first tap
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // screens of earlier tests that were never ended still listen on the app-wide RxBus
        Field subjects = RxBus.class.getDeclaredField("subjects");
        subjects.setAccessible(true);
        ((Map<?, ?>) subjects.get(RxBus.getInstance())).clear();
        // CommonUtil reuses one Toast, made in an earlier test's application
        Field toast = CommonUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                started.add(activity);
            }

            public void onActivityDestroyed(Activity activity) {
                started.remove(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    /** Ends the screens the test started, as the system does when the app goes away. */
    static void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(started.get(i));
        }
        started.clear();
    }

    /** The shown view under root whose text is text (the first one, depth first). */
    static View withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the fragment of exactly this class that the screen hosts, at any depth. */
    static View fragment(Activity activity, Class<?> type) {
        Fragment found = find(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type);
        assertNotNull("no " + type.getSimpleName(), found);
        return found.getView();
    }

    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment fragment : fragments) {
            Fragment found = fragment.getClass() == type ? fragment : find(fragment.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Lets a second of frames pass on the screen, for the animations a person waits for (a drawer sliding open): the
     * main looper's clock moves on and the window is drawn each frame, as the display does.
     */
    static void settle(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits half a second of real time for the answers the server has already sent to reach the screen. */
    static void awaitReplies() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Scrolls the list to the row at position, as a finger does. */
    static void scroll(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list (a direct child of a RecyclerView under root) that shows text. */
    static View row(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no row shows \"" + text + "\"", view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A tap, then the frame after it (ButterKnife takes the next tap only then). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text shown under root. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no \"" + text + "\" on screen", view);
        // the tap lands on the text or on the nearest part around it that takes taps
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && view != root) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * The Intent of the screen of this class that the app starts next, passing over the screens it starts before it
     * (where a home screen opens several at once).
     */
    static Intent started(Class<? extends Activity> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
            if (intent == null) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** The dialog on show now. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** Taps the button labelled text of the dialog on show, once it shows (the app may still be asking the server). */
    static void answer(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        Dialog dialog = ShadowDialog.getLatestDialog();
        while ((dialog == null || !dialog.isShowing() || withText(dialog.getWindow().getDecorView(), text) == null)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            dialog = ShadowDialog.getLatestDialog();
        }
        tap(dialog().getWindow().getDecorView(), text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A finger stroke across the view. */
    static void draw(View pad) {
        long t = SystemClock.uptimeMillis();
        float[][] points = {{20, 20}, {60, 45}, {110, 30}, {160, 70}};
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, action, points[i][0], points[i][1], 0);
            pad.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Taps the photo slot, chooses 相册 in the pop-up and hands back a picture as the album does. */
    static void pickPhoto(Activity activity, View slot, String name) throws Exception {
        click(slot);
        answer("从相册选择");
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertNotNull("the album was not opened", asked);
        // the album is another app: the app's own list of started screens passes over it
        assertEquals(Intent.ACTION_PICK, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        File picture = new File(activity.getCacheDir(), name + ".jpg");
        Bitmap photo = Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(70, 130, 180));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
