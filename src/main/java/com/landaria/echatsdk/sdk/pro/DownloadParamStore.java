/*
 * Process-wide store, keyed by identityKey, for the url and target path of each requested download
 * and for its ChatMessage; DownloadFileHandler fills both before starting the download service.
 * Every accessor is synchronized on the one instance, which the Holder class creates when it is
 * first loaded.
 */
package com.landaria.echatsdk.sdk.pro;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;

import com.landaria.echatsdk.datalib.entity.ChatMessage;

public class DownloadParamStore {
    public static final String TAG = "EChat_DLParam";

    /**
     * The Pair holds the url first and the file path second; a later putPath for the same
     * identityKey replaces the earlier pair.
     */
    public ArrayMap<String, Pair<String, String>> downloadPaths = new ArrayMap<>();
    public ArrayMap<String, ChatMessage> messages = new ArrayMap<>();

    public DownloadParamStore() {
    }

    public static class Holder {
        public static final DownloadParamStore INSTANCE = new DownloadParamStore();

        public static DownloadParamStore getInstance() {
            return INSTANCE;
        }
    }

    public static DownloadParamStore getInstance() {
        return DownloadParamStore.Holder.getInstance();
    }

    public synchronized void putPath(String url, String identityKey, String filePath) {
        downloadPaths.put(identityKey, new Pair<>(url, filePath));
    }

    /**
     * Returns a copy taken under the lock, so callers may read it while other threads change the store.
     */
    public synchronized ArrayMap<String, Pair<String, String>> getPaths() {
        return new ArrayMap<>(downloadPaths);
    }

    public synchronized void putMessage(String identityKey, ChatMessage message) {
        messages.put(identityKey, message);
    }

    public synchronized ChatMessage getMessage(String identityKey) {
        return messages.get(identityKey);
    }

    public synchronized void removeMessage(String identityKey) {
        messages.remove(identityKey);
    }

    public synchronized void removePath(String identityKey) {
        downloadPaths.remove(identityKey);
    }
}
