package com.dorbelia.tma.goods.driver;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorbelia.tma.goods.AppTest;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.MainActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.MyCentreragment;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the driver job tests share: the signed-in driver's home and its 我的 tab (tab 3) with its grid, and list rows. */
public abstract class DriverCentreBase extends AppTest {

    /** Signs the driver in (13800000001) and returns the home screen; the screens its start-up prompts open are dropped. */
    protected MainActivity home() throws Exception {
        Activity home = signIn("13800000001", "123456");
        assertEquals(MainActivity.class, home.getClass());
        settle();
        drainStarted();
        return (MainActivity) home;
    }

    /** Signs the driver in and opens the 我的 tab once its header has loaded. */
    protected Activity openMyCentre() throws Exception {
        Activity home = signIn("13800000001", "123456");
        click(home.findViewById(R.id.rb_my));
        waitFor("my centre header", () -> "张师傅".equals(text(centre(home), R.id.tv_name)));
        drainStarted();
        return home;
    }

    /** The view of the 我的 tab (other tabs hold views with the same ids). */
    protected static View centre(Activity home) {
        return fragment(home, MyCentreragment.class);
    }

    /** Clicks the grid entry of the my-centre page with this label. */
    protected static void clickFunction(Activity home, String label) {
        RecyclerView rv = centre(home).findViewById(R.id.rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View item = rv.getChildAt(i);
            if (label.equals(text(item, R.id.tv_name))) {
                click(item);
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** Forgets the screens started so far (startup prompts of the home screen). */
    protected static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
    }

    protected static Intent startedIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Clicks a view of the screen, as a tap does. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Waits for the list to hold n rows, scrolls row i into view and returns it. */
    protected static View row(RecyclerView rv, int n, int i) throws Exception {
        waitFor(n + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        return row(rv, i);
    }

    /** Clicks the view clickId (or the row itself, for 0) of the row that shows text. */
    protected static void clickRow(RecyclerView list, String text, int clickId) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (text.equals(text(view))) {
                    click(clickId == 0 ? row : row.findViewById(clickId));
                    return;
                }
            }
        }
        throw new AssertionError("no row " + text);
    }
}
