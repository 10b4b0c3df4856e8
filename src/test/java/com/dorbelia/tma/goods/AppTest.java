package com.dorbelia.tma.goods;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.os.SystemClock;
import android.net.Uri;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.belrovio.baserx.RxBus;
import com.belrovio.commonwidget.LoadingDialog;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.api.OilApi;
import com.dorbelia.tma.goods.bean.ref.requestbean.LoginRequest;
import com.dorbelia.tma.goods.utils.LoginEngine;
import com.dorbelia.tma.goods.utils.pay.PayUtils;
import com.dorbelia.tma.goods.widget.signature.SignatureActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import stubserver.ApiStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the API stand-in on 127.0.0.1, the app pointed at it by its own settings (as the login
 * screen's environment switch does), the permissions a person grants at the first start, signing in, following
 * the screens the app starts, what a person does on them, and a clean start for each test (see isolate()).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    protected static ApiStubServer server;

    /** The screens started in this test, newest last: Robolectric never ends them. */
    private static final List<Activity> screens = new ArrayList<>();
    /** The paths whose stand-in answer this test changed. */
    private static final List<String> answered = new ArrayList<>();
    /** The requests that came before this test (the stand-in serves the whole class). */
    private static int before;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() throws Exception {
        SPUtils.put("HOST_TYPE", 4);
        SPUtils.put("TYPE_LOCATION_HOST", server.getHost());
        ApiRef.clearRetrofitManager();
        OilApi.clearRetrofitManager();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /**
     * Forgets what earlier tests left in static state: their screens' subscriptions to the app-wide RxBus, ButterKnife's
     * one-tap-a-frame flag (turned back on by a post on that test's looper, which never runs), CommonUtil's Toast (of
     * that test's application, unseen by this one), LoadingDialog's dialog, a payment outcome a test chose. Counts
     * requests from here on and keeps track of the screens this test starts.
     */
    @Before
    public void isolate() throws Exception {
        before = server.count();
        answered.clear();
        screens.clear();
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        ((Map<?, ?>) field(RxBus.getInstance(), "subjects")).clear();
        Field toast = CommonUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        PayUtils.setOutcomeForTest(null);
        // LoadingDialog keeps the one loading dialog, of an earlier test's screen
        Field loading = LoadingDialog.class.getDeclaredField("mLoadingDialog");
        loading.setAccessible(true);
        loading.set(null, null);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                screens.add(activity);
            }

            public void onActivityDestroyed(Activity activity) {
                screens.remove(activity);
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

    /**
     * Lets the main looper finish what the last click posted (ButterKnife re-enables clicks with a post), gives the
     * stand-in back the answers the test changed, and ends the screens the test started, as the system does when the
     * app goes away.
     */
    @After
    public void finishPosts() throws IOException {
        idle();
        if (!answered.isEmpty()) {
            try (Reader reader = Files.newBufferedReader(Paths.get(ApiStubServer.DATA_FILE), StandardCharsets.UTF_8)) {
                JsonObject answers = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("answers");
                for (String path : answered) {
                    server.answer(path, String.valueOf(answers.get(path)));
                }
            }
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screens.get(i));
        }
        screens.clear();
    }

    /** Has the stand-in answer path with json in this test (a case the data file does not hold). */
    protected static void answer(String path, String json) {
        answered.add(path);
        server.answer(path, json);
    }

    /** The bodies of this test's requests to path, oldest first. */
    protected static List<JsonObject> received(String path) {
        return server.received(path, before);
    }

    /** The body of this test's request to path that follows the already counted ones, once it has come. */
    protected static JsonObject sent(String path, int already) throws Exception {
        waitFor(path, () -> received(path).size() > already);
        return received(path).get(already);
    }

    /** Waits for this test's count-th request to path and returns the body of the newest one. */
    protected static JsonObject last(String path, int count) throws Exception {
        waitFor(path, () -> received(path).size() >= count);
        List<JsonObject> bodies = received(path);
        return bodies.get(bodies.size() - 1);
    }

    /** The body of this test's newest request to path, once one has come. */
    protected static JsonObject last(String path) throws Exception {
        return last(path, 1);
    }

    /** Logs in as the login screen does (password login, then LoginEngine), and returns the home screen it opens. */
    protected Activity signIn(String name, String password) throws Exception {
        String role = ApiRef.getDefault()
                .login(CommonUtil.getRequestBody(LoginRequest.passwordlogin(name, password)))
                .toBlocking().first().getData().getRoles().get(0);
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        new LoginEngine().login(login, role, name);
        return next(null);
    }

    /** Waits for the app to start the next screen (network and timers run on their own threads), then starts it. */
    protected static Activity next(Class<? extends Activity> expected) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        assertNotNull("no screen was started", intent);
        if (expected != null) {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        return start(intent);
    }

    /** Starts the screen an Intent names, as the system does. */
    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return activity;
    }

    /** Runs the main looper until condition holds (network answers arrive on their own threads). */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            idle();
            Thread.sleep(50);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the answers of the requests in flight reach the screen (half a second of real time). */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    /** Starts the next screen of this type the app starts; the others it starts on the way are passed over. */
    protected static Activity nextOf(Class<? extends Activity> type) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return start(found[0]);
    }

    /** A tap, then the frame after it (ButterKnife's listeners take the next tap only then). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps the text shown under root: the text itself or the nearest part around it that takes taps. */
    protected static void clickText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners() && view != root && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The shown view under root whose text is text (the first one, depth first), or null. */
    protected static View withText(View root, String text) {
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

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The window of the dialog shown last. */
    protected static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Waits for a dialog on show that shows text (or a text that holds it) and gives its window. */
    protected static View dialog(String text) throws Exception {
        return shownDialog("a dialog with " + text, window -> {
            ArrayList<View> found = new ArrayList<>();
            window.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
    }

    /** Waits for a dialog on show that holds a view with this id and gives its window. */
    protected static View dialogWith(int id) throws Exception {
        return shownDialog("a dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id),
                window -> window.findViewById(id) != null);
    }

    /** Taps the view with this id on the dialog on show that holds it. */
    protected static void clickInDialog(int id) throws Exception {
        click(dialogWith(id).findViewById(id));
    }

    /** Taps the button labelled text of the dialog on show, once it shows (the app may still be asking the server). */
    protected static void clickInDialog(String text) throws Exception {
        clickText(shownDialog("a dialog with " + text, window -> withText(window, text) != null), text);
    }

    private static View shownDialog(String what, Predicate<View> holds) throws Exception {
        View[] found = new View[1];
        waitFor(what, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing() && holds.test(shown.get(i).getWindow().getDecorView())) {
                    found[0] = shown.get(i).getWindow().getDecorView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The view of the fragment of exactly this class that the screen hosts, at any depth. */
    protected static View fragment(Activity activity, Class<? extends Fragment> type) {
        return fragmentOf(activity, type).getView();
    }

    protected static Fragment fragmentOf(Activity activity, Class<? extends Fragment> type) {
        Fragment found = findFragment(((FragmentActivity) activity).getSupportFragmentManager(), type);
        assertNotNull("no " + type.getSimpleName(), found);
        return found;
    }

    private static Fragment findFragment(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment.getClass() == type ? fragment : findFragment(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The item view of the list's row at position, scrolled into view and laid out as the screen shows it. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 320), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 480), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Takes a photo for screen with the phone's camera: picture opens the picker, 拍照, the camera answers. */
    protected static void takePhoto(Activity screen, View picture) throws Exception {
        click(picture);
        clickInDialog("拍照");
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, photo);
        idle();
    }

    /** A finger stroke across the view. */
    protected static void draw(View pad) {
        long t = SystemClock.uptimeMillis();
        float[][] points = {{20, 20}, {60, 45}, {110, 30}, {160, 70}};
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, action, points[i][0], points[i][1], 0);
            pad.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Hands activity a picture as the album it opened does (another app: the app's own list of started screens passes over it). */
    protected static void album(Activity activity, String name) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertNotNull("the album was not opened", asked);
        assertEquals(Intent.ACTION_PICK, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        File picture = new File(activity.getCacheDir(), name + ".jpg");
        Bitmap photo = Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(70, 130, 180));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /**
     * Scans one side of the ID card for host: slot opens the pop-up, 拍照识别 the scan screen, which takes the card's
     * picture from the album and the values its engine would read, in the order of its fields.
     */
    protected static void scan(Activity host, View slot, String... values) throws Exception {
        click(slot);
        clickInDialog("拍照识别");
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity scan = start(asked.intent);
        ViewGroup fields = (ViewGroup) withText(scan.getWindow().getDecorView(), "确定").getParent();
        clickText(fields, "从相册选择证件照片");
        album(scan, "id-card");
        for (int i = 0, value = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i) instanceof EditText) {
                ((EditText) fields.getChildAt(i)).setText(values[value++]);
            }
        }
        shot(scan, "id-card-scan");
        clickText(fields, "确定");
        shadowOf(host).receiveResult(asked.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        idle();
    }

    /** The front of an ID card as the scan screen's fields take it. */
    protected static final String[] ID_CARD_FRONT = {"张师傅", "男", "汉", "1985年3月15日", "河北省石家庄市长安区建设北大街1号", "130102198503152315"};

    /** Signs on the signature pad host has just opened for its result, and hands host the pad's result. */
    protected static void sign(Activity host) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(SignatureActivity.class.getName(), asked.intent.getComponent().getClassName());
        Activity pad = start(asked.intent);
        draw(pad.findViewById(R.id.gsv_signature));
        click(pad.findViewById(R.id.btn_save));
        shadowOf(host).receiveResult(asked.intent, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
    }

    /** A field an object keeps to itself (a screen's callback no view of its own calls, the RxBus's subscriptions). */
    protected static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Saves what the screen shows as target/screens/NAME.png. */
    protected static void shot(Activity activity, String name) throws IOException {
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
