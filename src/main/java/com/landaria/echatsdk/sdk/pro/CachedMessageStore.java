/*
 * Decorator around another ChatMessageRepository that memoizes, per visitor id, the results of
 * maxMid and maxTime in two lazily built maps, while every other query is forwarded unchanged.
 * Single-message writes (insert, update, remove) adjust those maps before passing the message on.
 * Bulk writes and deletes only raise the two pending-reset flags, and the ensure methods clear a
 * map the next time it is touched. A single shared instance comes from getInstance.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.LiveData;

import com.landaria.echatsdk.core.utils.ObjectUtils;
import com.landaria.echatsdk.datalib.entity.ChatMessage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps a ChatMessageRepository and caches, per visitor id, the maxMid and maxTime
 * results. All other calls go straight to the delegate. Bulk changes set the reset flags instead,
 * and the next cached read then clears the whole map.
 */
public class CachedMessageStore implements ChatMessageRepository {

    /**
     * Volatile so that the double-checked test in getInstance sees a fully built instance when
     * other threads read it.
     */
    public static volatile CachedMessageStore instance;
    public Map<Integer, ChatMessage> messageMap;
    public final ChatMessageRepository delegate;
    public Map<String, Integer> lastMidByVisitor;
    public Map<String, Long> lastTimeByVisitor;
    public boolean resetMidPending;
    public boolean resetTimePending;

    public CachedMessageStore(final ChatMessageRepository delegate) {
        this.delegate = ObjectUtils.requireNonNull(delegate);
    }

    /**
     * Only the first call creates the store; later calls return that same instance and ignore
     * their delegate argument, so the first caller decides which repository backs it.
     */
    public static CachedMessageStore getInstance(final ChatMessageRepository delegate) {
        if (instance == null) {
            synchronized (CachedMessageStore.class) {
                if (instance == null) {
                    instance = new CachedMessageStore(delegate);
                }
            }
        }

        return instance;
    }

    @Override
    public void insertAll(final List<ChatMessage> messages) {
        ObjectUtils.requireNonNull(messages);
        // Instead of raising the caches message by message, both flags are set, so the next maxMid
        // or maxTime clears its map and asks the delegate again.
        resetMidPending = true;
        resetTimePending = true;
        delegate.insertAll(messages);
    }

    @Override
    public void updateAll(final List<ChatMessage> messages) {
        ObjectUtils.requireNonNull(messages);
        resetMidPending = true;
        resetTimePending = true;
        delegate.updateAll(messages);
    }

    @Override
    public void update(final ChatMessage message) {
        ObjectUtils.requireNonNull(message);
        // Raises the visitor's cached values before the delegate write; a visitor with no cached
        // entry is left alone, so its next read still goes to the delegate.
        updateCaches(message);
        delegate.update(message);
    }

    @Override
    public void remove(final ChatMessage message) {
        ObjectUtils.requireNonNull(message);
        // Called first so that both maps exist, and any pending reset is applied, before the
        // visitor's entries are dropped below; without it, a remove before any cached read would
        // hit null maps.
        updateCaches(message);
        // Dropping the entries makes the next maxMid and maxTime for this visitor query the
        // delegate, since the removed message may have held the maximum.
        lastMidByVisitor.remove(message.getVisitorId());
        lastTimeByVisitor.remove(message.getVisitorId());
        delegate.remove(message);
    }

    @Override
    public void insert(final ChatMessage message) {
        ObjectUtils.requireNonNull(message);
        updateCaches(message);
        delegate.insert(message);
    }

    /**
     * The first call for a visitor stores delegate.maxMid(visitorId). Later calls return the
     * cached value, which updateMidCache may since have raised to a larger positive mid.
     */
    @Override
    public int maxMid(final String visitorId) {
        // Applies a pending reset before the lookup, so a bulk write made since the last read is
        // not answered from old entries.
        ensureMidCache();

        Integer mid = lastMidByVisitor.get(visitorId);

        // Because the delegate returns an int, the stored value is never null, so each visitor is
        // queried at most once until a reset or a remove.
        if (mid == null) {
            mid = delegate.maxMid(visitorId);
            lastMidByVisitor.put(visitorId, mid);
        }

        return mid;
    }

    @Override
    public int deleteByMt(final String visitorId, final Long companyId, final String mt) {
        // This query also marks both caches for clearing, so the next maxMid or maxTime
        // goes to the delegate.
        ObjectUtils.requireNonNulls(visitorId, companyId, mt);
        resetMidPending = true;
        resetTimePending = true;
        return delegate.deleteByMt(visitorId, companyId, mt);
    }

    @Override
    public Long maxTime(String visitorId) {
        ensureTimeCache();

        Long time = lastTimeByVisitor.get(visitorId);

        // Unlike maxMid, the delegate returns a Long here; if it returns null, null is stored and
        // get still yields null, so every call for that visitor queries the delegate again.
        if (time == null) {
            time = delegate.maxTime(visitorId);
            lastTimeByVisitor.put(visitorId, time);
        }

        return time;
    }

    @Override
    public List<ChatMessage> list(final Integer mid, final String visitorId, final Long companyId,
            final Integer limit) {
        return delegate.list(mid, visitorId, companyId, limit);
    }

    @Override
    public void list(final Integer mid, final String visitorId, final Long companyId, final Integer limit, final ChatMessageListCallback callback) {
        // Only the callback is checked; the wrapper below forwards both events unchanged, so the
        // results and their order are the delegate's.
        ObjectUtils.requireNonNull(callback);

        delegate.list(mid, visitorId, companyId, limit, new ChatMessageListCallback() {
            @Override
            public void onMessages(final List<ChatMessage> messages) {
                callback.onMessages(messages);
            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }

    @Override
    public ChatMessage findByBridgeMsgId(final String visitorId, final Long companyId, final String bridgeMsgId) {
        return delegate.findByBridgeMsgId(visitorId, companyId, bridgeMsgId);
    }

    @Override
    public ChatMessage findByEchatId(final String visitorId, final Long companyId,
            final Integer echatId) {
        return delegate.findByEchatId(visitorId, companyId, echatId);
    }

    @Override
    public LiveData<List<ChatMessage>> listAsLiveData(final String visitorId,
            final Long companyId) {
        return delegate.listAsLiveData(visitorId, companyId);
    }

    @Override
    public void deleteAll() {
        resetMidPending = true;
        resetTimePending = true;
        delegate.deleteAll();
    }

    @Override
    public int deleteMessage(final Integer echatId, final String visitorId, final Long companyId) {
        // Deleting one message clears every visitor's entries on the next read, not just this
        // visitor's.
        resetMidPending = true;
        resetTimePending = true;
        return delegate.deleteMessage(echatId, visitorId, companyId);
    }

    @Override
    public List<ChatMessage> findAllByVisitor(final String visitorId) {
        ObjectUtils.requireNonNull(visitorId);
        return delegate.findAllByVisitor(visitorId);
    }

    @Override
    public List<ChatMessage> findSendingByEt(final String... ets) {
        return delegate.findSendingByEt(ets);
    }

    @Override
    public ChatMessage findByEchatId(final Integer echatId) {
        ObjectUtils.requireNonNull(echatId);
        return delegate.findByEchatId(echatId);
    }

    @Override
    public ChatMessage findByClientFileId(final String visitorId, final Long companyId,
            final String clientFileId) {
        return delegate.findByClientFileId(visitorId, companyId, clientFileId);
    }

    @Override
    public ChatMessage findByIdentityKey(final String visitorId, final Long companyId,
            final String identityKey) {
        return delegate.findByIdentityKey(visitorId, companyId, identityKey);
    }

    @Override
    public LiveData<Integer> countAsLiveData(final String visitorId, final Long companyId) {
        return delegate.countAsLiveData(visitorId, companyId);
    }

    @Override
    public void list(final ChatMessageListCallback callback) {
        ObjectUtils.requireNonNull(callback);

        delegate.list(new ChatMessageListCallback() {
            @Override
            public void onMessages(final List<ChatMessage> messages) {
                callback.onMessages(messages);
            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }

    @Override
    public void detail(final String visitorId, final Long companyId, final String id,final ChatMessageCallback callback) {
        ObjectUtils.requireNonNull(callback);
        delegate.detail(visitorId, companyId, id, new ChatMessageCallback() {
            @Override
            public void onMessage(final ChatMessage message) {
                callback.onMessage(message);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        });
    }

    @Override
    public List<ChatMessage> findUnforwarded(final String visitorId, final Long companyId) {
        return delegate.findUnforwarded(visitorId, companyId);
    }



    public final void updateCaches(final ChatMessage message) {
        updateMidCache(message);
        updateTimeCache(message);
    }

    public final void updateTimeCache(final ChatMessage message) {
        ensureTimeCache();

        Long cachedTime = lastTimeByVisitor.get(message.getVisitorId());

        // Only raises an existing entry: with 1000 cached, a createTime of 1500 stores 1500, 800
        // leaves 1000, and a visitor with no entry gets none. A larger value that is not positive,
        // such as 0 over a cached -5, is also ignored.
        if (cachedTime != null && message.getCreateTime() > cachedTime) {
            if (message.getCreateTime() > 0) {
                lastTimeByVisitor.put(message.getVisitorId(), message.getCreateTime());
            }
        }
    }

    public final void updateMidCache(final ChatMessage message) {
        ensureMidCache();

        Integer cachedMid = lastMidByVisitor.get(message.getVisitorId());

        // Same rule as the time cache: with 40 cached, a mid of 45 stores 45 and a mid of 30
        // leaves 40.
        if (cachedMid != null && message.getMid() > cachedMid) {
            if (message.getMid() > 0) {
                lastMidByVisitor.put(message.getVisitorId(), message.getMid());
            }
        }
    }

    /**
     * Builds the map on first use and applies a pending reset once, clearing the flag before the
     * map so the reset is not repeated on the next call.
     */
    public final void ensureTimeCache() {
        if (lastTimeByVisitor == null) {
            lastTimeByVisitor = new LinkedHashMap<>();
        }

        if (resetTimePending) {
            resetTimePending = false;
            lastTimeByVisitor.clear();
        }
    }

    public final void ensureMidCache() {
        if (lastMidByVisitor == null) {
            lastMidByVisitor = new LinkedHashMap<>();
        }

        if (resetMidPending) {
            resetMidPending = false;
            lastMidByVisitor.clear();
        }
    }
}
