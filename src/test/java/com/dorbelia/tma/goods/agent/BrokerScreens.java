package com.dorbelia.tma.goods.agent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrovio.baserx.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbelia.tma.goods.AppTest;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.AgentMainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the broker-side job tests share: the broker's home, its tabs, list rows, dialogs and toasts. A tall screen,
 * so that the long screens show their lists.
 */
@Config(qualifiers = "w360dp-h1000dp")
abstract class BrokerScreens extends AppTest {

    /**
     * Each test counts only the requests it makes itself (the stand-in serves the whole class), and the screens of
     * earlier tests, never destroyed, no longer hear the app-wide event bus.
     */
    @Before
    public void forgetEarlierTests() throws Exception {
        ((List<?>) field(server, "received")).clear();
        ((Map<?, ?>) field(RxBus.getInstance(), "subjects")).clear();
    }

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

    /** The item view of the list's row at position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The rows of a list: the data of a BaseQuickAdapter (whose empty view counts as an item), else its items. */
    protected static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
    }

    /** Clicks as a person does, then lets the screen settle (ButterKnife takes a click only once the last one is done). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Clicks the shown view under root whose text is text. */
    protected static void clickText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("nothing shows " + text, view);
        click(view);
    }

    protected static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Takes a photo for screen with the phone's camera: picture opens the picker, 拍照, the camera answers. */
    protected static void takePhoto(Activity screen, View picture) {
        click(picture);
        clickText(dialog(), "拍照");
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, photo);
        idle();
    }

    /** The body of the request to path that follows the before ones already counted, once it has come. */
    protected static JsonObject sent(final String path, final int before) throws Exception {
        waitFor(path, () -> server.received(path).size() > before);
        return server.received(path).get(before);
    }

    /** The view of the fragment of this type, searched through the nested fragments. */
    protected static View fragment(Activity activity, Class<? extends Fragment> type) {
        return fragmentOf(activity, type).getView();
    }

    protected static Fragment fragmentOf(Activity activity, Class<? extends Fragment> type) {
        Fragment found = find(((FragmentActivity) activity).getSupportFragmentManager(), type);
        assertNotNull("no " + type.getSimpleName(), found);
        return found;
    }

    /** A field a screen keeps to itself, for a callback no view of its own calls. */
    protected static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static Fragment find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            Fragment inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
