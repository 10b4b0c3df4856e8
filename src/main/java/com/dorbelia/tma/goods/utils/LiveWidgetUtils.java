/*
 * Launches a third-party liveness check with two random face actions, and swaps result screens
 * into the host activity's content container. getInstance must run first with a FragmentActivity
 * context, because it stores that context in static fields that every other method reads. A
 * context that is not a FragmentActivity makes the cast throw. The stop, fail and
 * authentication-fail screens each get a callback that restarts the check through startLive. The
 * success screen instead forwards to the caller's SuccessCallback.
 */
package com.dorbelia.tma.goods.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dalvavex.sdk.live.enums.ActionDifficult;
import com.dalvavex.sdk.live.enums.ActionType;
import com.dalvavex.sdk.live.widget.LiveActivity;
import com.dalvavex.sdk.live.widget.bean.Action;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.AuthenticationFailFragment;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.AuthenticationSuccessFragment;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.CheckFailFragment;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.CheckStopFragment;

import java.util.ArrayList;
import java.util.Random;

public class LiveWidgetUtils {

    /**
     * Each getInstance call overwrites the two static context fields, so the one shared instance
     * always acts on the most recent caller's activity.
     */
    private static LiveWidgetUtils instance;
    private static Context mContext;
    private static FragmentActivity mActivity;

    public static LiveWidgetUtils getInstance(Context context) {
        if (null == instance) {
            instance = new LiveWidgetUtils();
        }
        mContext = context;
        mActivity = (FragmentActivity) context;
        return instance;
    }

    public void startLive() {
        Intent intent = new Intent(mContext, LiveActivity.class);
        // Passes on the tips extra from the intent that started the current activity; if that
        // intent has no such extra, null is passed.
        intent.putExtra("liveWigetTips", mActivity.getIntent().getStringExtra("liveWigetTips"));
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // With repeat false and all four actions enabled, this picks 2 distinct actions out of
        // SHAKE, NOD, MOUTH and EYE, in random order.
        ArrayList<Action> array = randomList(2, false, true, true, true, true);

        intent.putExtra("actionArray", array);   //动作随机数组
        intent.putExtra("takePictureCount", 3);   //第几个动作启动拍照

        intent.putExtra("timeout", 0);        //人脸识别 超时时间 0表示不限制时间
        intent.putExtra("showTip", true);     //显示悬浮框文字提示
        intent.putExtra("stopWhenWrong", false); //流程中动作错误（异常）是否立即中断流程

        // The result arrives in the stored activity's onActivityResult with request code 0.
        mActivity.startActivityForResult(intent, 0);
    }

    /**
     * 活体检测随机动作：从可选动作中随机取出若干个，每次启动活体检测时动作顺序都不同
     *
     * @param count          随机数量
     * @param repeat         是否允许重复取同一个动作
     * @param containShake   是否包括摇头的动作
     * @param containNod     是否包括点头的动作
     * @param containOpenMog 是否包括张动嘴的动作
     * @param containEye     是否包括眼睛的动作
     * @return 随机动作列表
     */
    private ArrayList<Action> randomList(int count, boolean repeat, boolean containShake, boolean containNod, boolean containOpenMog, boolean containEye) {
        ArrayList<Action> array = new ArrayList<>();
        if (containShake) {
            array.add(new Action(ActionType.SHAKE, ActionDifficult.HARD));
        }
        if (containNod) {
            array.add(new Action(ActionType.NOD, ActionDifficult.HARD));
        }
        if (containOpenMog) {
            array.add(new Action(ActionType.MOUTH, ActionDifficult.HARD));
        }

        if (containEye) {
            array.add(new Action(ActionType.EYE, ActionDifficult.HARD));
        }

        ArrayList<Action> result = new ArrayList<>();
        // Seeded with the current time in milliseconds, so the picks differ between launches that
        // happen at different times.
        Random r = new Random(System.currentTimeMillis());
        //如果不允许重复取，则取结果个数不超过array中的元素个数
        if (!repeat) {
            // Caps the count at the number of enabled actions: asking for 5 with four enabled
            // yields 4, and with none enabled yields 0 and an empty result.
            count = Math.min(count, array.size());
        }
        for (int i = 0; i < count; i++) {
            // With repeat true and no action enabled, nextInt(0) throws IllegalArgumentException.
            int n = r.nextInt(array.size());
            Action item;
            if (repeat) {
                item = array.get(n);
            } else {
                // Removing the picked action shrinks the pool, so the next bound drops by one and
                // no action repeats: from [SHAKE, NOD, MOUTH, EYE], n=1 takes NOD and the next
                // draw uses nextInt(3).
                item = array.remove(n);
            }
            result.add(item);
        }

        return result;
    }

    public void checkStop() {
        // Dismissing the stop screen restarts the liveness check.
        CheckStopFragment checkStopFragment = CheckStopFragment.newInstance(new CheckStopFragment.StopCallback() {
            @Override
            public void onStopCallback() {
                startLive();
            }
        });
        replace(checkStopFragment);
    }

    public void checkFail() {
        CheckFailFragment checkFailFragment = CheckFailFragment.newInstance(new CheckFailFragment.FailCallback() {
            @Override
            public void onFailCallback() {
                startLive();
            }
        });
        replace(checkFailFragment);
    }

    /**
     * successCallback is only used when the success screen fires its own callback, so it must
     * still be valid then.
     */
    public void AuthenticationSuccess(SuccessCallback successCallback) {
        AuthenticationSuccessFragment authenticationSuccessFragment = AuthenticationSuccessFragment.newInstance("认证通过", new AuthenticationSuccessFragment.SuccessCallback() {
            @Override
            public void onSuccessCallback() {
                successCallback.onSuccessCallback();
            }
        });
        replace(authenticationSuccessFragment);
    }

    public void AuthenticationFail(String msg) {
        AuthenticationFailFragment authenticationFailFragment = AuthenticationFailFragment.newInstance(msg, new AuthenticationFailFragment.FailCallback() {
            @Override
            public void onFailCallback() {
                startLive();
            }
        });
        replace(authenticationFailFragment);
    }

    /**
     * Every result screen goes through this method, so only one of them occupies the container at
     * a time.
     */
    private void replace(Fragment nowFragment) {
        FragmentManager supportFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        // The stored activity's layout must contain R.id.fl_content; whatever fragment was there
        // is replaced.
        beginTransaction.replace(R.id.fl_content, nowFragment);
        // commit() throws IllegalStateException if the activity has already saved its instance
        // state.
        beginTransaction.commit();
    }

    public interface SuccessCallback {
        void onSuccessCallback();
    }
}
