/*
 * Runs Task objects on shared fixed or cached pools, either directly or after a delay, and posts
 * each task's outcome to the main thread through one Handler. getPool creates a pool per kind and
 * priority on first use and keeps it. execute records each task under its pool in TASKS, so that
 * cancel(pool) can reach it, then submits it now or lets the single DELAY thread submit it later.
 * Task guards its lifecycle with an atomic state, so only one of success, failure or cancellation
 * is reported.
 */
package com.landaria.echatsdk.core.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs {@link Task}s on shared pools (IO, CPU, cached) or on a given executor, and hands their
 * results back on the main thread. A pool is kept per kind and thread priority.
 */
public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final Map<String, ExecutorService> POOLS = new HashMap<>();
    /**
     * Maps each pool to the tasks handed to it that may not have ended; guarded by synchronizing
     * on the map itself.
     */
    private static final Map<ExecutorService, Set<Task>> TASKS = new HashMap<>();
    /**
     * Only waits out delays and then submits to the target pool, so delayed work still runs on
     * that pool's threads.
     */
    private static final ScheduledExecutorService DELAY = Executors.newSingleThreadScheduledExecutor(
            new PriorityFactory("delay", Thread.NORM_PRIORITY));

    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs before this returns; from any other thread it is
        // queued and runs later.
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static ExecutorService getIoPool(int priority) {
        // With 4 processors this gives 9 threads for blocking work, against 5 in the CPU pool.
        return getPool("io", 2 * CPU_COUNT + 1, priority);
    }

    public static ExecutorService getCpuPool(int priority) {
        return getPool("cpu", CPU_COUNT + 1, priority);
    }

    private static ExecutorService getCachedPool(int priority) {
        return getPool("cached", 0, priority);
    }

    private static synchronized ExecutorService getPool(String kind, int size, int priority) {
        // The key joins kind and priority, as in "io5", so each priority gets its own pool. A size
        // of 0 makes a cached pool that grows as needed.
        String key = kind + priority;
        ExecutorService pool = POOLS.get(key);
        if (pool == null) {
            PriorityFactory factory = new PriorityFactory(kind, priority);
            pool = size > 0 ? Executors.newFixedThreadPool(size, factory) : Executors.newCachedThreadPool(factory);
            POOLS.put(key, pool);
        }
        return pool;
    }

    public static <T> void executeByIo(Task<T> task) {
        execute(getIoPool(Thread.NORM_PRIORITY), task, 0, null);
    }

    public static <T> void executeByIo(Task<T> task, int priority) {
        execute(getIoPool(priority), task, 0, null);
    }

    public static <T> void executeByIoWithDelay(Task<T> task, long delay, TimeUnit unit) {
        execute(getIoPool(Thread.NORM_PRIORITY), task, delay, unit);
    }

    public static <T> void executeByCpu(Task<T> task) {
        execute(getCpuPool(Thread.NORM_PRIORITY), task, 0, null);
    }

    public static <T> void executeByCpu(Task<T> task, int priority) {
        execute(getCpuPool(priority), task, 0, null);
    }

    public static <T> void executeByCachedWithDelay(Task<T> task, long delay, TimeUnit unit) {
        execute(getCachedPool(Thread.NORM_PRIORITY), task, delay, unit);
    }

    public static <T> void executeByCustom(ExecutorService pool, Task<T> task) {
        execute(pool, task, 0, null);
    }

    public static void cancel(Task task) {
        if (task != null) task.cancel();
    }

    /**
     * Cancels every task handed to the pool that has not ended yet; the pool stays usable.
     */
    public static void cancel(ExecutorService pool) {
        Set<Task> tasks;
        synchronized (TASKS) {
            // Removing the set means tasks executed on this pool later start a new set and are not
            // touched by this call.
            tasks = TASKS.remove(pool);
        }
        if (tasks == null) return;
        for (Task task : tasks) {
            task.cancel();
        }
    }

    private static <T> void execute(final ExecutorService pool, final Task<T> task, long delay, TimeUnit unit) {
        synchronized (TASKS) {
            Set<Task> tasks = TASKS.get(pool);
            if (tasks == null) {
                tasks = new HashSet<>();
                TASKS.put(pool, tasks);
            }
            // forget the tasks that have ended
            for (Iterator<Task> it = tasks.iterator(); it.hasNext(); ) {
                if (it.next().isEnded()) it.remove();
            }
            tasks.add(task);
        }
        // A delay of 0 or less submits at once and never reads the unit, which is why the
        // undelayed callers pass null.
        if (delay <= 0) {
            task.future = pool.submit(task);
        } else {
            DELAY.schedule(new Runnable() {
                @Override
                public void run() {
                    // A task cancelled during the delay is never submitted; its future stays null,
                    // and cancel only posts onCancel.
                    if (!task.isCanceled()) task.future = pool.submit(task);
                }
            }, delay, unit);
        }
    }

    /**
     * Work for a pool: {@link #doInBackground()} runs on the pool, then exactly one of onSuccess,
     * onFail or onCancel runs on the main thread.
     */
    public abstract static class Task<T> implements Runnable {
        /**
         * NEW moves to RUNNING when run starts, and RUNNING moves to DONE when doInBackground
         * ends. NEW or RUNNING moves to CANCELED via cancel. isEnded relies on DONE and CANCELED
         * being the two largest values.
         */
        private static final int NEW = 0, RUNNING = 1, DONE = 2, CANCELED = 3;
        private final AtomicInteger state = new AtomicInteger(NEW);
        private volatile Future<?> future;
        private volatile Thread runner;
        private long timeoutMillis;
        private OnTimeoutListener timeoutListener;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);

        /**
         * When the work has not ended after timeoutMillis it is cancelled and the listener runs.
         */
        public Task<T> setTimeout(long timeoutMillis, OnTimeoutListener listener) {
            this.timeoutMillis = timeoutMillis;
            this.timeoutListener = listener;
            return this;
        }

        @Override
        public void run() {
            // Only a run starting from NEW proceeds, so a task cancelled before a pool thread
            // picks it up, or run a second time, does nothing.
            if (!state.compareAndSet(NEW, RUNNING)) return;
            runner = Thread.currentThread();
            if (timeoutListener != null) {
                // The timeout counts from the start of run, not from execute, so time spent queued
                // or delayed is not included. It is armed only when a listener was set.
                MAIN.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isEnded()) {
                            cancel();
                            // onTimeout runs right here, and the onCancel that cancel posted runs
                            // after it.
                            timeoutListener.onTimeout();
                        }
                    }
                }, timeoutMillis);
            }
            try {
                final T result = doInBackground();
                // If cancel got in first, the result is dropped and only onCancel is reported.
                if (state.compareAndSet(RUNNING, DONE)) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(result);
                        }
                    });
                }
            } catch (final Throwable t) {
                // A thrown Throwable, including one caused by cancel's interrupt, goes to onFail
                // unless the task was cancelled in the meantime.
                if (state.compareAndSet(RUNNING, DONE)) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            onFail(t);
                        }
                    });
                }
            } finally {
                // Cleared under the same lock that cancel reads it with, so cancel cannot
                // interrupt this thread once the field is cleared here.
                synchronized (this) {
                    runner = null;
                }
            }
        }

        public void cancel() {
            int s = state.get();
            // Ended tasks ignore cancel, so a finished task does not get onCancel after onSuccess
            // or onFail.
            if (s == DONE || s == CANCELED) return;
            if (!state.compareAndSet(s, CANCELED)) return;
            synchronized (this) {
                Thread thread = runner;
                if (thread != null) thread.interrupt();
            }
            // Passing false leaves interruption to the runner step above; the cancelled future
            // stops a task still queued in the pool from running.
            if (future != null) future.cancel(false);
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onCancel();
                }
            });
        }

        public boolean isCanceled() {
            return state.get() == CANCELED;
        }

        public boolean isDone() {
            return state.get() == DONE;
        }

        boolean isEnded() {
            return state.get() >= DONE;
        }

        public interface OnTimeoutListener {
            void onTimeout();
        }
    }

    /**
     * A task whose cancel and failure need no handling.
     */
    public abstract static class SimpleTask<T> extends Task<T> {
        @Override
        public void onCancel() {
        }

        @Override
        public void onFail(Throwable t) {
            LogUtils.eTag("ThreadUtils", t);
        }
    }

    private static final class PriorityFactory implements ThreadFactory {
        private final AtomicInteger count = new AtomicInteger();
        private final String name;
        private final int priority;

        PriorityFactory(String name, int priority) {
            this.name = name;
            // Clamps into 1..10, so 15 becomes 10 and 0 becomes 1; Thread.setPriority rejects
            // values outside that range.
            this.priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority));
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "echat-" + name + "-" + priority + "-" + count.incrementAndGet());
            // Daemon threads do not keep the VM from exiting, and names such as "echat-io-5-1"
            // show kind, priority and count.
            thread.setDaemon(true);
            thread.setPriority(priority);
            return thread;
        }
    }
}
