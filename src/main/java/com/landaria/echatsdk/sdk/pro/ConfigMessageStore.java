package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.LiveData;

import com.landaria.echatsdk.datalib.entity.ConfigMessage;

import java.util.List;

/**
 * Storage of the config messages, keyed by visitor id, company id and mt.
 */
public interface ConfigMessageStore {

    void save(ConfigMessage configMessage);

    void saveAsync(ConfigMessage configMessage);

    void update(ConfigMessage configMessage);

    void saveAll(List<ConfigMessage> configMessages);

    List<ConfigMessage> listByVisitorId(String visitorId);

    LiveData<List<ConfigMessage>> getLiveMessages(String visitorId, Long companyId);

    List<ConfigMessage> listByCompany(String visitorId, Long companyId);

    int removeAll(List<ConfigMessage> configMessages);

    void loadAll(LoadCallback callback);

    List<ConfigMessage> findConfigMessages(String visitorId, Integer companyId, String mt);

    void deleteAll();

    int remove(ConfigMessage configMessage);

    /**
     * Result of loadAll: onEmpty when nothing is stored, onLoaded otherwise.
     */
    interface LoadCallback {
        void onLoaded(List<ConfigMessage> configMessages);

        void onEmpty();
    }
}
