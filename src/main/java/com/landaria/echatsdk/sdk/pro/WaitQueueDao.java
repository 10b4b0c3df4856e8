/*
 * Storage contract for WaitGet records, covering batch insert, full read, and deletion by echatId
 * or by list.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.datalib.entity.WaitGet;

import java.util.List;

public interface WaitQueueDao {

    List<Long> insertWaitGets(List<WaitGet> models);

    List<WaitGet> getWaitList();

    int deleteByEchatId(Integer echatId);

    int deleteWaitGets(List<WaitGet> waitGets);

}
