/*
 * Declares storage operations for WaitGet records: bulk insert and delete, delete by id, and a
 * full listing.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.datalib.entity.WaitGet;

import java.util.List;

public interface WaitGetDao {

    List<Long> insertWaitGets(List<WaitGet> list);

    int deleteWaitGets(List<WaitGet> list);

    int deleteByEchatId(Integer echatId);

    List<WaitGet> getAllWaitGets();
}
