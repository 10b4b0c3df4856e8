/*
 * Passes wait-queue entries (WaitGet) straight to the WaitQueueDao, one dao call per method,
 * through one shared instance. Only deleteByEchatId builds anything of its own.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.utils.ObjectUtils;
import com.landaria.echatsdk.datalib.entity.WaitGet;

import java.util.Collections;
import java.util.List;

/**
 * WaitGetDao over the wgets table's WaitQueueDao.
 */
public class WaitGetRepositoryImpl implements WaitGetDao {

    /**
     * volatile, together with the double check in getInstance, lets another thread see a fully
     * built instance without taking the lock.
     */
    public static volatile WaitGetRepositoryImpl INSTANCE;

    public final WaitQueueDao dao;

    public WaitGetRepositoryImpl(WaitQueueDao dao) {
        this.dao = ObjectUtils.requireNonNull(dao);
    }

    /**
     * The first call's dao is kept; arguments to later calls are ignored.
     */
    public static WaitGetRepositoryImpl getInstance(WaitQueueDao dao) {
        if (INSTANCE == null) {
            synchronized (WaitGetRepositoryImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WaitGetRepositoryImpl(dao);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public List<Long> insertWaitGets(List<WaitGet> list) {
        return dao.insertWaitGets(list);
    }

    @Override
    public int deleteWaitGets(List<WaitGet> list) {
        return dao.deleteWaitGets(list);
    }

    @Override
    public int deleteByEchatId(Integer echatId) {
        // A WaitGet holding only the echatId stands for the entry to delete; its other fields stay
        // unset. The count comes from the dao's delete.
        WaitGet waitGet = new WaitGet();
        waitGet.setEchatId(echatId);
        return dao.deleteWaitGets(Collections.singletonList(waitGet));
    }

    @Override
    public List<WaitGet> getAllWaitGets() {
        return dao.getWaitList();
    }
}
