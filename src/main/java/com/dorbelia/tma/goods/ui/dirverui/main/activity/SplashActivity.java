/*
 * Shows a splash screen, then hands off to login. It races a short fixed delay against a home-page
 * request that may supply a poster. An 800 ms Rx timer calls userLogin unless a poster path
 * arrives first. When one does, that timer is dropped, the poster is shown, a Timer counts the
 * skip label down each second and a Handler logs in after 4 s. Tapping the skip label, tapping a
 * poster whose loan flag is "1", or any of these timers ends in userLogin. userLogin sets
 * loginStarted, so a late poster response is ignored.
 */
package com.dorbelia.tma.goods.ui.dirverui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiHostFact;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.HomePageResponse;
import com.dorbelia.tma.goods.utils.LoginEngine;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class SplashActivity extends BaseActivity {

    /**
     * Skip label; the countdown task rewrites its text each second.
     */
    TextView tv;

    /**
     * Seconds left on the countdown. It is decremented before display, so the label reads 3, 2, 1,
     * 0, starting one second after the poster appears.
     */
    private int recLen = 4;

    /**
     * Runs task on its own background thread. Once cancelled it cannot schedule again, so
     * initTimeCountDown would then throw.
     */
    Timer timer = new Timer();

    ImageView ivImg;
    /**
     * Created only in initTimeCountDown, so it stays null until a poster is shown; the null checks
     * on runnable guard its use.
     */
    private Handler handler;
    /**
     * The pending 4 s login posted to handler. It is removed whenever login starts another way, so
     * it does not run a second time.
     */
    private Runnable runnable;
    /**
     * The 800 ms fallback timer that logs in when no poster has been shown in time.
     */
    private Subscription subscribe;
    private Subscription getAppHomePage;
    /**
     * Set by userLogin. It is volatile because the 800 ms timer calls userLogin from an Rx
     * scheduler thread, while the poster path reads the flag on the UI thread.
     */
    private volatile boolean loginStarted;



    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tv = findViewById(R.id.tv);
        ivImg = findViewById(R.id.iv_img);
        // Reset on every launch; only a poster tap with loan flag "1" sets it back to true.
        SPUtils.put("PINGANFLAG",false);

        // Skip tap: cancel both pending logins, then log in now. subscribe is assigned below, but
        // before any click can be dispatched, so it is non-null here.
        findViewById(R.id.tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                subscribe.unsubscribe();
                userLogin();
            }
        });

        // With no scheduler given, Rx runs this on its computation thread after 800 ms. A poster
        // must arrive and pass its own 200 ms delay within that window to be shown.
        subscribe = Observable.timer(800, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
            @Override
            public void call(Long o) {
                userLogin();
            }
        });

        getAppHomePage = ApiRef.getDefault().getAppHomePage(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<HomePageResponse>(mContext,false) {
                    @Override
                    protected void _onNext(HomePageResponse o) {
                      // Only a non-empty poster path switches to the poster flow; otherwise the
                      // fallback timer proceeds.
                      if(!TextUtils.isEmpty(o.getData().getPosterPicPath())){
                          Observable.timer(200, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
                              @Override
                              public void call(Long aLong) {
                                  // Back on the UI thread: cancel the fallback, then stop if login
                                  // already began, so the poster never appears after hand-off.
                                  runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                          subscribe    .unsubscribe();
                                          if (loginStarted) {
                                              return;
                                          }
                                         // Skip the poster if the activity is gone, since Glide
                                         // rejects a destroyed activity.
                                         if( mContext!=null  && !SplashActivity.this.isDestroyed() && !SplashActivity.this.isFinishing()){
                                             // The poster URL is the picture host plus the
                                             // returned path; a failed load shows the bundled
                                             // splash2 image instead.
                                             Glide.with((Context) mContext).load(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + o.getData().getPosterPicPath())
                                                     .apply(
                                                             new RequestOptions()
                                                                     .error(R.drawable.splash2)
                                                     ).into(ivImg);
                                             // If the countdown cannot be scheduled, log in
                                             // straight away rather than leave the poster with no
                                             // timed exit.
                                             try {
                                                 initTimeCountDown();
                                             }catch (Exception e){
                                                 userLogin();
                                                 return;
                                             }
                                             ivImg.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     // Loan flag "1" records PINGANFLAG and continues to
                                                     // login. Otherwise a non-empty poster URL opens in
                                                     // WebViewActivity and this screen closes without
                                                     // logging in.
                                                     if(TextUtils.equals("1",o.getData().getLoanFlag())){
                                                         SPUtils.put("PINGANFLAG",true);
                                                         if(runnable != null) {
                                                             handler.removeCallbacks(runnable);
                                                         }
                                                         userLogin();
                                                     }else{
                                                         if(!TextUtils.isEmpty(o.getData().getPosterUrl())){
                                                             MobclickAgent.onEvent(mContext, "OpenTheAdvertising");
                                                             Intent intent = new Intent(mContext, WebViewActivity.class);
                                                             intent.putExtra("urldata", o.getData().getPosterUrl());
                                                             startActivity(intent);
                                                             finish();
                                                             // Drop the pending 4 s login so it does not fire
                                                             // after the web page is opened.
                                                             handler.removeCallbacks(runnable);
                                                         }
                                                     }
                                                 }

                                             });
                                         }
                                      }
                                  });
                              }
                          });
                      }
                    }

                    // Failures are silent; the 800 ms fallback still logs in.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Starts the visible countdown and the matching login: the Timer ticks at 1 s, 2 s, 3 s and 4
     * s, and the Handler fires at 4 s. Must run on the UI thread, since new Handler() binds to the
     * calling thread's Looper.
     */
    private void initTimeCountDown(){
        timer.schedule(task, 1000, 1000);
        handler = new Handler();
        //为了能让开屏停留4秒，这里之后是执行登陆请求
        handler.postDelayed(runnable = new Runnable() {
            public void run() {
                // 登录
                userLogin();
            }
        }, 4000);
    }


    /**
     * Runs on the Timer thread and posts each tick to the UI thread. Example: recLen 4 becomes 3
     * on the first tick; on the fourth tick it reaches 0, which is shown, and the Timer is
     * cancelled. A null tv cancels the Timer at once.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    if(tv!=null){
                        recLen--;
                        try {
                            tv.setText("跳过 " + recLen);
                            if (recLen < 1) {
                                timer.cancel();
                            }
                        }catch (Exception e){
                            return;
                        }

                    }else{
                        timer.cancel();
                    }

                }
            });
        }
    };

    /**
     * Marks login as started first, so a poster arriving later is not shown. With an empty stored
     * tk set and PRIVACYPOLICYFLAG not true, the privacy policy screen opens; otherwise
     * LoginEngine auto-logs in. The reads default to an empty set and false.
     */
    private void userLogin() {
        loginStarted = true;
        Set<String> tk = (Set<String>) SPUtils.get("tk", new HashSet<String>());
        boolean flag = (boolean) SPUtils.get("PRIVACYPOLICYFLAG", false);
        if (tk.isEmpty() && !flag) {
            startActivity(PrivacyPolicyActivity.class);
        } else {
            LoginEngine loginEngine = new LoginEngine();
            loginEngine.autoLogin(mContext);
        }
    }




}
