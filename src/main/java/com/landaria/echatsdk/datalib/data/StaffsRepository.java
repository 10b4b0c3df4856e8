/*
 * In-memory cache in front of another StaffRepository, keyed first by company id and then by staff
 * id. Both map levels are LinkedHashMaps that drop their oldest-inserted entry once they hold more
 * than 500. Reads either hit the cache or fall through to the delegate and fill the cache, while
 * writes always reach the delegate. insertAll and deleteAll raise the dirty flag so that a later
 * check empties the whole cache; insert removes only the one affected entry.
 */
package com.landaria.echatsdk.datalib.data;

import com.landaria.echatsdk.core.utils.ObjectUtils;
import com.landaria.echatsdk.datalib.entity.Staff;
import com.landaria.echatsdk.sdk.pro.StaffRepository;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Concrete implementation to load Staffs from the data sources into a cache.
 */
public class StaffsRepository implements StaffRepository {

    /**
     * Shared instance; getInstance keeps the repository from the first call and ignores the
     * argument on later calls.
     */
    public static volatile StaffsRepository instance;

    /**
     * Set by insertAll and deleteAll, and reset only after the cache has been emptied.
     */
    public boolean dirty = false;

    public final StaffRepository delegate;

    /**
     * Null until ensureCacheExists runs, so the reader checks for null and every writer calls
     * ensureCacheExists first.
     */
    public Map<Long, Map<String, Staff>> staffCache = null;

    public static StaffsRepository getInstance(StaffRepository repository) {
        if (instance == null) {
            synchronized (StaffsRepository.class) {
                if (instance == null) {
                    instance = new StaffsRepository(repository);
                }
            }
        }
        return instance;
    }

    public StaffsRepository(StaffRepository delegate) {
        this.delegate = ObjectUtils.requireNonNull(delegate);
    }

    public final Staff getCachedStaff(Long echatCompanyId, String echatId) {
        // A dirty cache is wiped and the lookup reports a miss, which sends getStaff on to the
        // delegate.
        if (dirty) {
            ensureCacheExists();
            staffCache.clear();
            dirty = false;
            return null;
        }
        if (staffCache != null && !staffCache.isEmpty() && staffCache.containsKey(echatCompanyId)) {
            Map<String, Staff> localStaffCache = staffCache.get(echatCompanyId);
            return localStaffCache.get(echatId);
        }

        return null;
    }


    /**
     * Returns true only when it wiped the cache, which lets insert skip its single-entry removal.
     */
    public final boolean clearCacheIfDirty() {
        if (dirty) {
            ensureCacheExists();
            staffCache.clear();
            dirty = false;
            return true;
        }
        return false;
    }

    public final void ensureCacheExists() {
        if (staffCache == null) {
            staffCache = new LinkedHashMap<Long, Map<String, Staff>>() {
                @Override
                public boolean removeEldestEntry(Map.Entry<Long, Map<String, Staff>> eldest) {
                    // Maps keep insertion order by default, so caching a 501st company evicts the
                    // first company cached.
                    return size() > 500;
                }
            };
        }
    }

    @Override
    public void insertAll(List<Staff> staffs) {
        ObjectUtils.requireNonNull(staffs);
        // The flag is raised and consumed at once, so the cache is empty before the delegate write
        // and dirty ends false.
        dirty = true;
        clearCacheIfDirty();
        delegate.insertAll(staffs);
    }

    @Override
    public void insert(Staff staff) {
        ObjectUtils.requireNonNull(staff);
        ensureCacheExists();
        if (!clearCacheIfDirty()) {
            Long companyId = staff.getCompanyId();
            if (staffCache.containsKey(companyId)) {
                Map<String, Staff> localStaffCache = staffCache.get(companyId);
                // Only drops the stale copy; the new staff is not cached, so the next getStaff
                // reloads it from the delegate.
                localStaffCache.remove(staff.getStaffId());
            }
        }
        delegate.insert(staff);
    }

    public final Map<String, Staff> newStaffMap() {
        return new LinkedHashMap<String, Staff>() {
            @Override
            public boolean removeEldestEntry(Map.Entry<String, Staff> eldest) {
                // Per-company cap: if the delegate returns 600 staffs, only the last 500 in list
                // order stay cached.
                return size() > 500;
            }
        };
    }

    @Override
    public List<Staff> getStaffsByCompany(Long echatCompanyId) {
        ObjectUtils.requireNonNull(echatCompanyId);
        clearCacheIfDirty();
        List<Staff> staffs = delegate.getStaffsByCompany(echatCompanyId);
        // The delegate is always queried here, and its result replaces whatever was cached for
        // this company.
        cacheStaffs(echatCompanyId, staffs);
        return staffs;
    }

    @Override
    public Staff getStaff(Long companyId, String staffId) {
        ObjectUtils.requireNonNulls(companyId, staffId);
        Staff staff = getCachedStaff(companyId, staffId);
        // A null from the delegate is not cached, so looking up a missing staff reaches the
        // delegate on every call.
        if (staff == null) {
            staff = delegate.getStaff(companyId, staffId);
            if (staff != null) {
                cacheStaff(companyId, staff);
            }
        }
        return staff;
    }

    @Override
    public void deleteAll() {
        // The cache is left alone here; the next read or insert that checks the flag empties it.
        dirty = true;
        delegate.deleteAll();
    }

    public final void cacheStaff(Long companyId, Staff staff) {
        ensureCacheExists();
        Map<String, Staff> localStaffCache;
        if (staffCache.containsKey(companyId)) {
            localStaffCache = staffCache.get(companyId);
        } else {
            localStaffCache = newStaffMap();
            staffCache.put(companyId, localStaffCache);
        }
        localStaffCache.put(staff.getStaffId(), staff);
    }


    public final void cacheStaffs(Long companyId, List<Staff> staffs) {
        ensureCacheExists();
        Map<String, Staff> localStaffCache;

        if (staffCache.containsKey(companyId)) {
            localStaffCache = staffCache.get(companyId);
            // The existing map is reused but cleared first, so staffs absent from the new list
            // drop out.
            localStaffCache.clear();
        } else {
            localStaffCache = newStaffMap();
            staffCache.put(companyId, localStaffCache);
        }

        for (Staff staff : staffs) {
            localStaffCache.put(staff.getStaffId(), staff);
        }
    }
}
