/*
 * Exposes config message storage through one shared service that forwards each call to a single
 * dao. Most reads and writes run on the calling thread, while saveAsync, loadAll and deleteAll
 * hand their work to the executor inherited from AsyncExecutor. loadAll turns the dao's list into
 * either an onEmpty or an onLoaded callback. Some methods reject null arguments before touching
 * the dao; others pass them through unchecked.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.LiveData;

import com.landaria.echatsdk.core.utils.ObjectUtils;
import com.landaria.echatsdk.datalib.entity.ConfigMessage;

import java.util.List;

public class ConfigMessageService extends AsyncExecutor implements ConfigMessageStore {

    /**
     * Created lazily by getInstance. It is volatile so the double-checked lock publishes a fully
     * built service to other threads.
     */
    public static volatile ConfigMessageService instance;

    /**
     * The dao every call forwards to; it is fixed at construction and is never null.
     */
    public final ConfigMessageDao repository;

    public ConfigMessageService(ConfigMessageDao repository) {
        this.repository = ObjectUtils.requireNonNull(repository);
    }

    /**
     * The repository argument is used only on the first call; later calls return the existing
     * instance and ignore it, even if it differs.
     */
    public static ConfigMessageService getInstance(ConfigMessageDao repository) {
        if (instance == null) {
            synchronized (ConfigMessageService.class) {
                if (instance == null) {
                    instance = new ConfigMessageService(repository);
                }
            }
        }
        return instance;
    }

    @Override
    public void save(ConfigMessage configMessage) {
        // A null record fails here on the caller's thread, before the dao is reached.
        ObjectUtils.requireNonNull(configMessage);
        repository.save(configMessage);
    }

    @Override
    public void saveAsync(ConfigMessage configMessage) {
        // No result callback is passed, so the caller gets no signal when the save completes.
        execute(new Worker<Object>() {
            @Override
            public Object run() {
                repository.save(configMessage);
                return null;
            }
        });
    }

    @Override
    public void update(ConfigMessage configMessage) {
       repository.update(configMessage);
    }

    @Override
    public void saveAll(List<ConfigMessage> configMessages) {
        repository.saveAll(configMessages);
    }

    @Override
    public List<ConfigMessage> listByVisitorId(String visitorId) {
        return repository.listByVisitorId(visitorId);
    }

    @Override
    public LiveData<List<ConfigMessage>> getLiveMessages(String visitorId, Long companyId) {
        ObjectUtils.requireNonNull(visitorId);
        ObjectUtils.requireNonNull(companyId);
        return repository.getLiveMessages(visitorId, companyId);
    }

    @Override
    public List<ConfigMessage> listByCompany(String visitorId, Long companyId) {
        ObjectUtils.requireNonNull(visitorId);
        ObjectUtils.requireNonNull(companyId);
        return repository.listByCompany(visitorId, companyId);
    }

    @Override
    public int removeAll(List<ConfigMessage> configMessages) {
        return repository.removeAll(configMessages);
    }

    @Override
    public void loadAll(final LoadCallback callback) {
        ObjectUtils.requireNonNull(callback);
        // The dao read runs in the worker, and the result callback then picks between onEmpty and
        // onLoaded.
        execute(new Worker<List<ConfigMessage>>() {
            @Override
            public List<ConfigMessage> run() {
                return repository.getAll();
            }
        }, new ResultCallback<List<ConfigMessage>>() {
            @Override
            public void onResult(List<ConfigMessage> result) {
                // An empty list yields onEmpty, never onLoaded with an empty list.
                if (result.isEmpty()) {
                    callback.onEmpty();
                } else {
                    callback.onLoaded(result);
                }
            }
        });
    }

    @Override
    public List<ConfigMessage> findConfigMessages(String visitorId, Integer companyId, String mt) {
        // The handlers in this package treat the first returned row as the one to keep and any
        // further rows as duplicates.
        return repository.queryByTalk(visitorId, companyId, mt);
    }

    @Override
    public void deleteAll() {
        // Clearing is queued on the executor, so rows may still be readable right after this
        // returns.
        execute(new Worker<Object>() {
            @Override
            public Object run() {
                repository.deleteAll();
                return null;
            }
        });
    }

    @Override
    public int remove(ConfigMessage configMessage) {
        return repository.remove(configMessage);
    }
}
