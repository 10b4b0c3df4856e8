package com.dorbelia.tma.goods.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.AppTest;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.MyCentreragment;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the driver's "我的" jobs share: the signed-in driver on tab 3, its grid, dialogs and lists. */
public abstract class DriverCentreBase extends AppTest {

    /** Requests that came before this test started (the server serves the whole class). */
    private static int before;

    /**
     * Static state an earlier test leaves behind: CommonUtil's Toast (of that test's application, unseen by this one)
     * and ButterKnife's debounce flag (cleared by a post on that test's looper, which never runs).
     */
    @Before
    public void forgetEarlierTests() throws Exception {
        before = server.count();
        java.lang.reflect.Field toast = CommonUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** A tap: ButterKnife's listeners take one tap per frame, so the frame runs after it. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Signs the driver in and opens the 我的 tab once its header has loaded. */
    protected Activity openMyCentre() throws Exception {
        Activity home = signIn("13800000001", "123456");
        click(home.findViewById(R.id.rb_my));
        waitFor("my centre header", () -> "张师傅".equals(text(centre(home), R.id.tv_name)));
        drainStarted();
        return home;
    }

    /** Clicks the grid entry of the my-centre page with this label. */
    protected static void clickFunction(Activity home, String label) {
        RecyclerView rv = centre(home).findViewById(R.id.rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View item = rv.getChildAt(i);
            if (label.equals(((TextView) item.findViewById(R.id.tv_name)).getText().toString())) {
                click(item);
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** Starts the screen of this class once the app asks for it, passing over the other prompts the home screen opens. */
    protected static Activity nextOf(Class<? extends Activity> expected) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(expected.getSimpleName(), () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && expected.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return start(found[0]);
    }

    /** The view of the 我的 tab (other tabs hold views with the same ids). */
    protected static View centre(Activity home) {
        for (android.support.v4.app.Fragment fragment : ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyCentreragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no 我的 tab");
    }

    /** Forgets the screens started so far (startup prompts of the home screen). */
    protected static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
    }

    /** The newest showing dialog that holds a view with this id. */
    protected static Dialog dialogWith(int id) throws Exception {
        final Dialog[] found = new Dialog[1];
        waitFor("a dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                    found[0] = shown.get(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static void clickInDialog(int id) throws Exception {
        click(dialogWith(id).findViewById(id));
    }

    /** Waits for the list to hold n rows, scrolls row i into view and returns it. */
    protected static View row(RecyclerView rv, int n, int i) throws Exception {
        waitFor(n + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        rv.scrollToPosition(i);
        idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, holder);
        return holder.itemView;
    }

    /** Clicks the view that handles taps on the text shown (the text itself or a row holding it). */
    protected static void clickText(View root, String shown) {
        View view = find(root, shown);
        if (view == null) {
            throw new AssertionError("nothing shows " + shown);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    protected static View find(View view, String shown) {
        if (view instanceof TextView && shown.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The bodies of this test's requests to path, oldest first. */
    protected static List<com.google.gson.JsonObject> sent(String path) {
        return server.received(path, before);
    }

    /** Waits until this test sent a request to path, and returns the newest body as a string. */
    protected static String request(String path) throws Exception {
        waitFor("request " + path, () -> !sent(path).isEmpty());
        List<com.google.gson.JsonObject> bodies = sent(path);
        return bodies.get(bodies.size() - 1).toString();
    }

    /** Takes a photo for screen: tap picture, 拍照 in the picker, and the phone's camera answers with a small picture. */
    protected static void takePhoto(Activity screen, View picture) throws Exception {
        click(picture);
        clickText(dialogWith(R.id.tv_take_photo).getWindow().getDecorView(), "拍照");
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Intent photo = new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888));
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, photo);
        idle();
    }

    /** Lets answers already sent reach the screen (a few frames). */
    protected static void frames() throws Exception {
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(50);
        }
    }

    protected static Intent startedIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }
}
