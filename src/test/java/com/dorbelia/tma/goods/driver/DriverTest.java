package com.dorbelia.tma.goods.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorbelia.tma.goods.AppTest;
import com.dorbelia.tma.goods.ui.dirverui.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the driver job tests share: the driver's home screen, list rows, dialogs and the last request of a path. */
abstract class DriverTest extends AppTest {

    private final List<String> answered = new ArrayList<>();

    /** Has the stand-in answer path with json in this test (a case the data file does not hold). */
    protected void answer(String path, String json) {
        answered.add(path);
        server.answer(path, json);
    }

    @After
    public void restoreAnswers() throws Exception {
        try (Reader reader = Files.newBufferedReader(Paths.get(ApiStubServer.DATA_FILE), StandardCharsets.UTF_8)) {
            JsonObject answers = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("answers");
            for (String path : answered) {
                server.answer(path, String.valueOf(answers.get(path)));
            }
        }
    }

    /** Signs the driver in (13800000001) and returns the home screen; the screens its start-up prompts open are dropped. */
    protected MainActivity home() throws Exception {
        Activity home = signIn("13800000001", "123456");
        assertEquals(MainActivity.class, home.getClass());
        settle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
        return (MainActivity) home;
    }

    /** Lets the answers of the requests in flight arrive. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(25);
        }
    }

    /** The view of a list row, laid out as the screen shows it. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 320), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 480), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not shown", holder != null);
        return holder.itemView;
    }

    /** Clicks the view clickId (or the row itself, for 0) of the row that shows text. */
    protected static void clickRow(RecyclerView list, String text, int clickId) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (text.equals(text(view))) {
                    (clickId == 0 ? row : row.findViewById(clickId)).performClick();
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Clicks a view of the screen, as a tap does (the click guard of the bound views is let go after it). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static String text(View view) {
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** Waits for the request to path and returns the body of the latest one. */
    protected static JsonObject last(String path, int count) throws Exception {
        waitFor(path, () -> server.received(path).size() >= count);
        List<JsonObject> bodies = server.received(path);
        return bodies.get(bodies.size() - 1);
    }

    /** Waits for a dialog that shows text and returns it. */
    protected static Dialog dialog(String text) throws Exception {
        Dialog[] found = new Dialog[1];
        waitFor("a dialog with " + text, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && !views(dialog.getWindow().getDecorView(), text).isEmpty()) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Clicks the button with this text on the dialog. */
    protected static void click(Dialog dialog, String button) {
        for (View view : views(dialog.getWindow().getDecorView(), button)) {
            if (button.equals(text(view))) {
                view.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no button " + button);
    }

    private static ArrayList<View> views(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** The next screen of this type the app starts; the others it starts on the way are skipped. */
    protected static Activity nextOf(Class<? extends Activity> type) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && type.getName().equals(intent.getComponent().getClassName())) {
                return start(intent);
            }
            idle();
            Thread.sleep(25);
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }
}
