package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.LiveData;

import com.landaria.echatsdk.datalib.entity.ConfigMessage;

import java.util.List;

/**
 * Storage access for ConfigMessage rows, keyed by visitor id and then by company, or by talk type
 * and talk id.
 */
public interface ConfigMessageDao {

    void deleteAllConfigMessages();

    List<ConfigMessage> getConfigMessagesByVisitor(String visitorId);

    List<ConfigMessage> getConfigMessagesByTalk(String visitorId, Integer talkType, String talkId);

    /**
     * Unlike the other queries, this returns LiveData to observe rather than a one-time list.
     */
    LiveData<List<ConfigMessage>> observeConfigMessages(String visitorId, Long companyId);

    List<ConfigMessage> getConfigMessagesByCompany(String visitorId, Long companyId);

    void insertConfigMessage(ConfigMessage configMessage);

    int updateConfigMessage(ConfigMessage configMessage);

    int updateConfigMessages(List<ConfigMessage> configMessages);

    void saveConfigMessage(ConfigMessage configMessage);

    void saveConfigMessages(List<ConfigMessage> messages);

    List<ConfigMessage> getAllConfigMessages();

}
