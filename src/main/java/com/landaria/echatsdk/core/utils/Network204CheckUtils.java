/*
 * Checks internet reachability by sending GET requests to a fixed list of generate_204 endpoints,
 * and checks the SDK's own backend by requesting its "/one" path. Results reach registered
 * OnNetworkCallback listeners as one of five bit-flag status codes. A 204 probe round, started by
 * check or isAvailableBy204, is guarded by check204Running. It ends when any probe returns 204,
 * when enough probes fail, or when a 1300 ms deadline posted to TimeHandler fires and cancels the
 * pool. The backend check runs separately under checkEChatOneRunning on its own pool. Both flags
 * are read and written under the class lock, while the fail counter uses the instance lock.
 */
package com.landaria.echatsdk.core.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.landaria.echatsdk.core.EChatSDK;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * @description: 204 检测
 */
public class Network204CheckUtils {
    private static final String TAG = "EChat_N204C";

    /**
     * Each status is a distinct power of two (1, 2, 4, 8, 16), but callbacks receive a single
     * value per call, never a combination.
     */
    public static final int NO_NETWORK = 1;
    public static final int NETWORK_CONNECT_NO_ONLINE = 1 << 1;
    public static final int NETWORK_ONLINE = 1 << 2;
    public static final int ECHAT_SERVCE_ONLINE = 1 << 3;
    public static final int ECHAT_SERVCE_OFFLINE = 1 << 4;
    /**
     * Probed in array order by check(), and also the host source for requestDns().
     */
    private static final String[] generate_204 = new String[]{
            "https://www.qualcomm.cn/generate_204",
            "https://gstatic.com/generate_204",
            "https://connect.rom.miui.com/generate_204",
            "https://connectivitycheck.platform.hicloud.com/generate_204",
            "https://cp.cloudflare.com/generate_204",
            "http://www.qualcomm.cn/generate_204",
    };
    private static final int generate204Count = generate_204.length;
    /**
     * Counts failed probes in the current 204 round, so the last failure can end the round; onFail
     * changes it, and starting a round resets or presets it.
     */
    private volatile int requestFailEndCount = 0;

    /**
     * True while a 204 round is in flight; it lets the first 204 response win and makes later
     * probes' results skip the online report.
     */
    private volatile boolean check204Running = false;
    private volatile boolean checkEChatOneRunning = false;
    private final Set<OnNetworkCallback> mCallbacks = new CopyOnWriteArraySet<>();
    private final TimeHandler timeHandler;
    /**
     * Message code for the round deadline; it is removed whenever a round ends early so a stale
     * deadline cannot cancel a later round.
     */
    private static final int CLOSE_THREAD = 1024;
    private final ExecutorService mThreadPool;
    private final ExecutorService mEChatThreadPool;

    /**
     * Builds the singleton: a dedicated looper thread for the deadline handler, one pool for 204
     * probes and another for the backend check, so a backend check is not queued behind probes.
     */
    private Network204CheckUtils() {
        HandlerThread handlerThread = new HandlerThread("Network 204 Time handler thread");
        handlerThread.start();
        timeHandler = new TimeHandler(handlerThread.getLooper());
        mThreadPool = ThreadUtils.getCpuPool(1);
        mEChatThreadPool = ThreadUtils.getCpuPool(2);
    }

    private synchronized boolean incrementFailCount() {
        changeFailCount(requestFailEndCount + 1);
        // True once every URL probed in this round has failed. A full round needs all six failures;
        // isAvailableBy204 starts the count at generate204Count - 1, so its single probe's failure trips it.
        return requestFailEndCount >= generate204Count;
    }

    private synchronized void changeFailCount(int count) {
        this.requestFailEndCount = count;
    }

    private synchronized void resetFailCount() {
        changeFailCount(0);
    }

    /**
     * Atomic test-and-set on check204Running under the class lock; only the caller that sees false
     * gets to start a round.
     */
    private boolean tryStart204() {
        synchronized (Network204CheckUtils.class) {
            if (check204Running) return false;
            check204Running = true;
            return true;
        }
    }

    /**
     * Holder idiom: the instance, and with it the HandlerThread, is created on the first
     * getInstance() call.
     */
    private static class LazyHolder {
        private static final Network204CheckUtils INSTANCE = new Network204CheckUtils();
    }

    public static Network204CheckUtils getInstance() {
        return Network204CheckUtils.LazyHolder.INSTANCE;
    }

    /**
     * Null is ignored and a listener already in the set is not added twice.
     */
    public Network204CheckUtils registerCallback(OnNetworkCallback callback) {
        if (callback == null) return this;
        mCallbacks.add(callback);
        return this;
    }

    public Network204CheckUtils unregisterCallback(OnNetworkCallback callback) {
        if (callback == null) return this;
        mCallbacks.remove(callback);
        return this;
    }


    /**
     * Runs check() on the probe pool so the caller's thread never blocks on the connectivity
     * query; the probes themselves are queued on the same pool.
     */
    public Network204CheckUtils checkAysn() {
        ThreadUtils.executeByCustom(mThreadPool, new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                check();
                return null;
            }

            @Override
            public void onSuccess(Void result) {

            }
        });

        return this;
    }


    /**
     * With no listeners nothing runs and nothing is reported, because every result is only
     * delivered through callbacks.
     */
    public Network204CheckUtils check() {
        if (mCallbacks.isEmpty()) return this;

        if (tryStart204()) {
            // A fresh round needs all six probes to fail before reporting, so the counter starts
            // at zero.
            resetFailCount();
            boolean connected = NetworkUtils.isConnected();
            LogUtils.iTag(TAG, String.format("network connected = %B", connected));
            if (connected) {

                LogUtils.iTag(TAG, String.format("to check 204 "));
                // Deadline in case probes hang or never resolve the round; timeouts alone allow
                // each probe about 500 ms to connect plus 500 ms to read.
                timeHandler.sendEmptyMessageDelayed(CLOSE_THREAD, 1300);
                for (String url : generate_204) {
                    ThreadUtils.executeByCustom(mThreadPool,doGenerate204(url));
                }
            } else {
                // No probe was started, so the flag must be cleared here or every later round
                // would be refused.
                synchronized (Network204CheckUtils.class) {
                    check204Running = false;
                }
                handleCallback(NO_NETWORK);
            }
        } else {
            LogUtils.iTag(TAG, String.format(" check 204 is running, not to check again"));
        }
        return this;
    }


    /**
     * The whole method holds the class lock, so the flag test, the connectivity query and the task
     * submission happen as one step relative to other callers.
     */
    public Network204CheckUtils checkOne() {
        if (mCallbacks.isEmpty()) return this;
        synchronized (Network204CheckUtils.class) {
            LogUtils.iTag(TAG, "check one " + (checkEChatOneRunning ? "is running" : "is not running, and to run"));
            if (!checkEChatOneRunning) {
                checkEChatOneRunning = true;
                boolean connected = NetworkUtils.isConnected();
                LogUtils.iTag(TAG, String.format("network connected = %B", connected));
                if (connected) {
                    // The backend address comes from the SDK core's host URL with "/one" appended.
                    final String url = EChatSDK.getInstance().getCore().getHostUrl() + "/one";
                    ThreadUtils.executeByCustom(mEChatThreadPool, new ThreadUtils.Task<Object>() {
                        // Set when the request begins and read in onSuccess to log elapsed time;
                        // nanoseconds / 1,000,000 gives milliseconds, e.g. 12,500,000 ns logs
                        // 12.5.
                        long start = 0;

                        @Override
                        public Object doInBackground() throws Throwable {
                            start = System.nanoTime();
                            LogUtils.iTag(TAG, String.format("one request is doInBackground: %s", url));
                            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                            connection.setConnectTimeout(500);
                            connection.setReadTimeout(800);
                            connection.setUseCaches(false);
                            connection.setRequestMethod("GET");
                            try {
                                return connection.getResponseCode();
                            } finally {
                                connection.disconnect();
                            }
                        }

                        @Override
                        public void onSuccess(Object result) {
                            long time = System.nanoTime() - start;
                            LogUtils.iTag(TAG, String.format("%s request is onSuccess: %d, time: %f", url, result, time / 1000000f));
                            final int responseCode = (Integer) result;
                            // Any 2xx counts as the service being up; every other code, e.g. 503,
                            // reports ECHAT_SERVCE_OFFLINE.
                            if (responseCode >= 200 && responseCode < 300) {
                                if (checkEChatOneRunning) {
                                    handleCallback(ECHAT_SERVCE_ONLINE);
                                }
                            } else {
                                handleCallback(ECHAT_SERVCE_OFFLINE);
                            }
                            // Clearing the flag after reporting allows the next checkOne() to
                            // start a new request.
                            synchronized (Network204CheckUtils.class) {
                                checkEChatOneRunning = false;
                            }
                        }

                        @Override
                        public void onCancel() {

                            LogUtils.iTag(TAG, String.format("%s request is onCancel", url));
                            synchronized (Network204CheckUtils.class) {
                                checkEChatOneRunning = false;
                            }
                        }

                        @Override
                        public void onFail(Throwable t) {
                            LogUtils.eTag(TAG, String.format("%s request is onFail", url), t);
                            handleCallback(ECHAT_SERVCE_OFFLINE);
                            synchronized (Network204CheckUtils.class) {
                                checkEChatOneRunning = false;
                            }
                        }
                    });
                } else {
                    // Still inside the class lock here, so the flag can be cleared directly; the
                    // NO_NETWORK callbacks also run while the lock is held.
                    checkEChatOneRunning = false;
                    handleCallback(NO_NETWORK);
                }
            }
            return this;

        }
    }

    /**
     * Probes a single caller-supplied URL under the same running flag and deadline as check().
     */
    public Network204CheckUtils isAvailableBy204(String url) {
        if (mCallbacks.isEmpty()) return this;
        if (tryStart204()) {
            // Presets the counter to one below the threshold (5 of 6), so the single probe's
            // failure alone ends the round.
            changeFailCount(generate204Count - 1);
            boolean connected = NetworkUtils.isConnected();
            LogUtils.iTag(TAG, String.format("network connected = %B", connected));
            if (connected) {

                LogUtils.iTag(TAG, String.format("to check 204 "));
                timeHandler.sendEmptyMessageDelayed(CLOSE_THREAD, 1300);
                ThreadUtils.executeByCustom(mThreadPool,doGenerate204(url));
            } else {
                synchronized (Network204CheckUtils.class) {
                    check204Running = false;
                }
                handleCallback(NO_NETWORK);
            }
        } else {
            LogUtils.iTag(TAG, String.format(" check 204 is running, not to check again"));
        }

        return this;
    }

    /**
     * Builds a task that resolves every address for the host; the result is only used for logging
     * timing, not returned to callers.
     */
    private ThreadUtils.Task requestDns(final String host) {
        return new ThreadUtils.Task() {
            long start = 0;

            @Override
            public Object doInBackground() throws Throwable {
                start = System.nanoTime();
                LogUtils.iTag(TAG, String.format("[DNS] request is doInBackground: %s", host));
                return Arrays.asList(InetAddress.getAllByName(host));
            }

            @Override
            public void onSuccess(Object result) {
                long time = System.nanoTime() - start;
                LogUtils.iTag(TAG, String.format("[DNS]%s request is onSuccess time: %f", host, time / 1000000f));
            }

            @Override
            public void onCancel() {
                LogUtils.iTag(TAG, String.format("[DNS]%s request is onCancel", host));
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.eTag(TAG, String.format("[DNS]%s request is onFail", host), t);
            }
        };
    }

    public void requestDns() {
        try {
            for (String url : generate_204) {

                String serverName = RegexUtils.getMatcheAllGroups("^(.*:)//([A-Za-z0-9\\-\\.]+)(:[0-9]+)?(.*)$", url).get(0).get(2);

                ThreadUtils.executeByCachedWithDelay(requestDns(serverName), 3, TimeUnit.SECONDS);
            }
        }catch (Exception e){
            LogUtils.eTag(TAG,e);
        }
    }


    /**
     * Iterates a snapshot of the copy-on-write set, so listeners may unregister inside status().
     * An exception from one listener is logged and skips the remaining listeners for that status.
     */
    private void handleCallback(int status) {
        try {
            for (OnNetworkCallback callback: mCallbacks) {
                callback.status(status);
            }
        }catch (Exception e){
            LogUtils.eTag(TAG,e);
        }
    }

    /**
     * Shared by check() and isAvailableBy204(); each probe decides the round outcome through the
     * running flag and fail counter.
     */
    private ThreadUtils.Task doGenerate204(final String url){
        return new ThreadUtils.Task() {
            long start = 0;

            @Override
            public Object doInBackground() throws Throwable {
                start = System.nanoTime();

                LogUtils.iTag(TAG, String.format("request is doInBackground: %s", url));
                final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(500);
                connection.setReadTimeout(500);
                connection.setUseCaches(false);
                connection.setRequestMethod("GET");
                try {
                    return connection.getResponseCode();
                } finally {
                    connection.disconnect();
                }
            }

            @Override
            public void onSuccess(Object result) {
                long time = System.nanoTime() - start;

                LogUtils.iTag(TAG, String.format("%s request is onSuccess: %d, time: %f", url, result, time / 1000000f));
                // Only a 204 means online; a 200 from a captive portal falls to the else branch.
                if ((Integer) result == HttpURLConnection.HTTP_NO_CONTENT) {
                    // Only the first 204 of a round gets past this check; it cancels the remaining
                    // probes and the deadline before clearing the flag.
                    if (check204Running) {
                        cancelAllTask();
                        handleCallback(NETWORK_ONLINE);
                        timeHandler.removeMessages(CLOSE_THREAD);
                        synchronized (Network204CheckUtils.class) {
                            check204Running = false;
                        }
                    }
                } else {
                    // A non-204 reply neither ends the round nor counts as a failure, so if no
                    // probe returns 204 the round stays open until the deadline fires.
                    handleCallback(NETWORK_CONNECT_NO_ONLINE);
                }
            }

            @Override
            public void onCancel() {
                LogUtils.iTag(TAG, String.format("%s request is onCancel", url));
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.eTag(TAG, String.format("%s request is onFail", url), t);
                // The round ends as unreachable only when the counter reaches six; in check() five
                // earlier failures plus this one, e.g. the sixth timeout, trip it.
                if (incrementFailCount()) {
                    handleCallback(NETWORK_CONNECT_NO_ONLINE);
                    // Reset right after reporting so late failures from this round start counting
                    // from zero instead of reporting again.
                    resetFailCount();
                    cancelAllTask();
                    timeHandler.removeMessages(CLOSE_THREAD);
                    synchronized (Network204CheckUtils.class) {
                        check204Running = false;
                    }
                }
            }
        };
    }

    private void cancelAllTask() {
        // Locks on the pool so the deadline task and a finishing probe do not cancel at the same
        // moment.
        synchronized (mThreadPool) {
            ThreadUtils.cancel(mThreadPool);
        }
    }

    public interface OnNetworkCallback {
        void status(int status);
    }

    /**
     * Runs on the dedicated HandlerThread created in the constructor, so delayed messages fire
     * independently of the probe pool.
     */
    class TimeHandler extends Handler {
        public TimeHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CLOSE_THREAD:
                    // Drops any duplicate deadline posted by an overlapping start before the
                    // cancel runs.
                    removeMessages(CLOSE_THREAD);
                    // Cancellation runs on a CPU-pool task rather than on this looper thread. A
                    // timed-out round sends no status to listeners; it only clears the flag so the
                    // next check() can run.
                    ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<Object>() {

                        @Override
                        public Object doInBackground() throws Throwable {
                            cancelAllTask();
                            return null;
                        }

                        @Override
                        public void onSuccess(Object result) {
                            TimeHandler.this.removeMessages(CLOSE_THREAD);
                            synchronized (Network204CheckUtils.class) {
                                check204Running = false;
                            }
                        }
                    }, Thread.MAX_PRIORITY);
                    break;
            }
        }
    }

}
