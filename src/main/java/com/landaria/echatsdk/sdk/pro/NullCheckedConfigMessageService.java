/*
 * Wraps another config message store as one shared instance, checking arguments for null before
 * forwarding each call unchanged. The async save, removeAll and remove pass their arguments on
 * unchecked. loadAll wraps the caller's callback in one that relays onLoaded and onEmpty.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.LiveData;

import com.landaria.echatsdk.core.utils.ObjectUtils;
import com.landaria.echatsdk.datalib.entity.ConfigMessage;

import java.util.List;

public class NullCheckedConfigMessageService implements ConfigMessageStore {

    /**
     * Volatile for the double-checked lock in getInstance.
     */
    public static volatile NullCheckedConfigMessageService instance;

    /**
     * The store all calls go to; it is set once and is never null.
     */
    public final ConfigMessageStore delegate;

    public NullCheckedConfigMessageService(ConfigMessageStore delegate) {
        this.delegate = ObjectUtils.requireNonNull(delegate);
    }

    /**
     * The delegate is used only on the first call; later calls return the first instance and
     * ignore the argument.
     */
    public static NullCheckedConfigMessageService getInstance(ConfigMessageStore delegate) {
        if (instance == null) {
            synchronized (NullCheckedConfigMessageService.class) {
                if (instance == null) {
                    instance = new NullCheckedConfigMessageService(delegate);
                }
            }
        }
        return instance;
    }

    @Override
    public void save(ConfigMessage configMessage) {
        ObjectUtils.requireNonNull(configMessage);
        delegate.save(configMessage);
    }

    @Override
    public void saveAsync(ConfigMessage configMessage) {
        delegate.saveAsync(configMessage);
    }

    @Override
    public void update(ConfigMessage configMessage) {
        ObjectUtils.requireNonNull(configMessage);
        delegate.update(configMessage);
    }

    @Override
    public void saveAll(List<ConfigMessage> configMessages) {
        ObjectUtils.requireNonNull(configMessages);
        delegate.saveAll(configMessages);
    }

    @Override
    public List<ConfigMessage> listByVisitorId(String visitorId) {
        ObjectUtils.requireNonNull(visitorId);
        return delegate.listByVisitorId(visitorId);
    }

    @Override
    public LiveData<List<ConfigMessage>> getLiveMessages(String visitorId, Long companyId) {
        ObjectUtils.requireNonNull(visitorId);
        ObjectUtils.requireNonNull(companyId);
        return delegate.getLiveMessages(visitorId, companyId);
    }

    @Override
    public int removeAll(List<ConfigMessage> configMessages) {
        return delegate.removeAll(configMessages);
    }

    @Override
    public List<ConfigMessage> listByCompany(String visitorId, Long companyId) {
        ObjectUtils.requireNonNull(visitorId);
        ObjectUtils.requireNonNull(companyId);
        return delegate.listByCompany(visitorId, companyId);
    }

    @Override
    public void loadAll(final LoadCallback callback) {
        // The callback is checked at call time rather than when results arrive.
        ObjectUtils.requireNonNull(callback);
        // The wrapper only relays, so each event reaches the caller's callback unchanged.
        delegate.loadAll(new LoadCallback() {
            @Override
            public void onLoaded(List<ConfigMessage> configMessages) {
                callback.onLoaded(configMessages);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }
        });
    }

    @Override
    public List<ConfigMessage> findConfigMessages(String visitorId, Integer companyId, String mt) {
        // All three keys are required; companyId is a boxed Integer here, so null is possible and
        // is rejected.
        ObjectUtils.requireNonNull(visitorId);
        ObjectUtils.requireNonNull(companyId);
        ObjectUtils.requireNonNull(mt);
        return delegate.findConfigMessages(visitorId, companyId, mt);
    }

    @Override
    public void deleteAll() {
        // There is no argument to check, so this forwards directly.
        delegate.deleteAll();
    }

    @Override
    public int remove(ConfigMessage configMessage) {
        return delegate.remove(configMessage);
    }
}
