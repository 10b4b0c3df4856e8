package com.dorbelia.tma.goods.agent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbelia.tma.goods.AppTest;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.AgentMainActivity;

import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the broker-side job tests share: the broker's home and its tabs, list rows, drawing and picking a photo. A
 * tall screen, so that the long screens show their lists.
 */
@Config(qualifiers = "w360dp-h1000dp")
abstract class BrokerScreens extends AppTest {

    /** Signs in as the broker jjr001 and shows the home tab at index (0 首页 ... 4 我的). */
    protected Activity brokerTab(int index) throws Exception {
        return homeTab("jjr001", index);
    }

    /** Signs in as user (broker jjr001 or logistics company gs001) and shows the home tab at index. */
    protected Activity homeTab(String user, int index) throws Exception {
        Activity home = signIn(user, "123456");
        assertEquals(AgentMainActivity.class, home.getClass());
        RadioGroup tabs = home.findViewById(R.id.main_bottom_rg);
        tabs.getChildAt(index).performClick();
        idle();
        return home;
    }

    /** The rows of a list: the data of a BaseQuickAdapter (whose empty view counts as an item), else its items. */
    protected static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
    }

    /** The row of a list (a direct child of a RecyclerView under root) that shows text. */
    protected static View row(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no row shows \"" + text + "\"", view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Scrolls the list to the row at position, as a finger does. */
    protected static void scroll(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
    }

    /**
     * Lets a second of frames pass on the screen, for the animations a person waits for (a drawer sliding open): the
     * main looper's clock moves on and the window is drawn each frame, as the display does.
     */
    protected static void animate(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
        idle();
    }

    /** Taps the photo slot, chooses 相册 in the pop-up and hands back a picture as the album does. */
    protected static void pickPhoto(Activity activity, View slot, String name) throws Exception {
        click(slot);
        clickInDialog("从相册选择");
        album(activity, name);
    }
}
