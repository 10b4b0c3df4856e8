package com.landaria.echatsdk.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;

/**
 * The system DNS with a time limit: a lookup that takes longer fails as an unknown host.
 */
public class LimitDns implements Dns {

    private static final ExecutorService LOOKUPS = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "echat-dns");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final long timeoutMillis;

    public LimitDns(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
        Future<List<InetAddress>> future = LOOKUPS.submit(new Callable<List<InetAddress>>() {
            @Override
            public List<InetAddress> call() throws Exception {
                return Arrays.asList(InetAddress.getAllByName(hostname));
            }
        });
        try {
            return future.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            future.cancel(true);
            UnknownHostException failure = new UnknownHostException("lookup of " + hostname + " failed or took over " + timeoutMillis + " ms");
            failure.initCause(e);
            throw failure;
        }
    }
}
