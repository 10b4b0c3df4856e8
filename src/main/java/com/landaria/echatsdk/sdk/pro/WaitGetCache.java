/*
 * Caches the full list of WaitGet rows from WaitGetRepositoryImpl in a lazily created singleton.
 * Deletes and inserts go to the repository first and set dirty only when they changed at least one
 * row. getAllWaitGets reloads the list when dirty is set. Every instance method is synchronized,
 * so the flag and the list change together.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ObjectUtils;
import com.landaria.echatsdk.datalib.entity.WaitGet;

import java.util.ArrayList;
import java.util.List;

public class WaitGetCache implements WaitGetDao {

    public static volatile WaitGetCache INSTANCE;

    public boolean dirty = false;

    public List<WaitGet> waitGets;

    public final WaitGetRepositoryImpl dao;

    public WaitGetCache(WaitGetRepositoryImpl dao) {
        this.dao = ObjectUtils.requireNonNull(dao);
    }

    /**
     * Only creates the empty list; the rows themselves are loaded by getAllWaitGets.
     */
    public final synchronized void ensureLoaded() {
        if (waitGets == null) {
            waitGets = new ArrayList<>();
        }
    }

    @Override
    public synchronized int deleteByEchatId(Integer echatId) {
        ensureLoaded();
        final int count = dao.deleteByEchatId(echatId);
        if (count > 0) dirty = true;
        return count;
    }

    @Override
    public synchronized int deleteWaitGets(List<WaitGet> list) {
        ensureLoaded();
        final int count = dao.deleteWaitGets(list);
        if (count > 0) dirty = true;
        return count;
    }

    @Override
    public synchronized List<Long> insertWaitGets(List<WaitGet> list) {
        ensureLoaded();
        final List<Long> rowIds = dao.insertWaitGets(list);
        if (rowIds.size() > 0) {
            LogUtils.iTag("DEBUG", "rowIds", rowIds);
            dirty = true;
        }
        return rowIds;
    }

    @Override
    public synchronized List<WaitGet> getAllWaitGets() {
        ensureLoaded();
        // An empty cached list is also reloaded, so with no stored rows every call queries the
        // repository. For example, after an insert that returns two row ids, the next call reloads
        // the list and clears dirty.
        if (dirty || waitGets.isEmpty()) {
            waitGets.clear();
            final List<WaitGet> repository = dao.getAllWaitGets();
            waitGets.addAll(repository);
            dirty = false;
        }
        // Returns a copy, so later reloads do not change the list handed to the caller.
        return new ArrayList<>(waitGets);
    }

    public static WaitGetCache getInstance(WaitGetRepositoryImpl waitGetRepository) {
        if (INSTANCE == null) {
            synchronized (WaitGetCache.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WaitGetCache(waitGetRepository);
                }
            }
        }
        return INSTANCE;
    }
}
