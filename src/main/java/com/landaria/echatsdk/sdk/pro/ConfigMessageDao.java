/*
 * Declares data access for stored config messages, mostly filtered by visitor id and company id.
 * Only signatures are here, so how each query filters, orders or persists rows is decided by the
 * implementing class.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.LiveData;

import com.landaria.echatsdk.datalib.entity.ConfigMessage;

import java.util.List;

public interface ConfigMessageDao {

    void deleteAll();

    List<ConfigMessage> listByVisitorId(String visitorId);

    /**
     * Takes the company id as an Integer, while getLiveMessages and listByCompany take a Long.
     */
    List<ConfigMessage> queryByTalk(String visitorId, Integer companyId, String mt);

    LiveData<List<ConfigMessage>> getLiveMessages(String visitorId, Long companyId);

    List<ConfigMessage> listByCompany(String visitorId, Long companyId);

    void save(ConfigMessage configMessage);

    int remove(ConfigMessage configMessage);

    int removeAll(List<ConfigMessage> configMessages);

    void update(ConfigMessage configMessage);

    void saveAll(List<ConfigMessage> messages);

    List<ConfigMessage> getAll();

}
