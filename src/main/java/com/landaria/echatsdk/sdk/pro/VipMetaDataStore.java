/*
 * Process-wide cache of one user's record of VIP flag, metadata text and push info. It is stored
 * as JSON in the "EChatSP" multi-process preferences under a key built from a fixed prefix and the
 * uid, plus a key naming the current user. Setters change only memory until save() writes both
 * keys. The four methods that take a uid make it current and reload that user's record from
 * storage, discarding unsaved changes.
 */
package com.landaria.echatsdk.sdk.pro;

import android.text.TextUtils;

import com.landaria.echatsdk.core.utils.provider.MultiProcessSharedPreferences;
import com.landaria.echatsdk.model.BaseModel;
import com.landaria.echatsdk.model.MetaDataBind;

public class VipMetaDataStore {
    public static final String currentUserKey = "kv_metadata_pushinfo_vip_current_user";
    public static final String vipInfoKeyPrefix = "kv_metadata_pushinfo_vip_info_";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile VipMetaDataStore instance;

    public String currentUid;
    public MetaDataBind metaData;

    /**
     * Restores the last saved current user and that user's record, so a new process resumes from
     * what was last saved.
     */
    public VipMetaDataStore() {
        currentUid = getPreferences().getString(currentUserKey, null);
        loadMetaData();
    }

    public static VipMetaDataStore getInstance() {
        if (instance == null) {
            synchronized (VipMetaDataStore.class) {
                if (instance == null) {
                    instance = new VipMetaDataStore();
                }
            }
        }
        return instance;
    }

    public final MultiProcessSharedPreferences getPreferences() {
        return MultiProcessSharedPreferences.getInstance("EChatSP");
    }

    public String getCurrentUid() {
        return currentUid;
    }

    public VipMetaDataStore reload() {
        currentUid = getPreferences().getString(currentUserKey, null);
        loadMetaData();
        return this;
    }

    /**
     * Writes the record before the current-user pointer, and commit writes synchronously. An empty
     * uid removes the pointer; a null uid still writes the record under the prefix followed by
     * "null".
     */
    public void save() {
        if (metaData != null) {
            getPreferences().edit().putString(StringBuilderUtil.newStringBuilder(vipInfoKeyPrefix).append(currentUid).toString(), metaData.toJSONString()).commit();
        }

        if (TextUtils.isEmpty(currentUid)) {
            getPreferences().edit().remove(currentUserKey).commit();
        } else {
            getPreferences().edit().putString(currentUserKey, currentUid).commit();
        }
    }

    /**
     * Changes the uid only in memory; save() is needed to persist it.
     */
    public VipMetaDataStore setUid(String uid) {
        currentUid = uid;
        loadMetaData();
        metaData.setUid(currentUid);
        return this;
    }

    /**
     * Compares with the uid stored inside the loaded record, not with currentUid, and also needs
     * non-empty metadata.
     */
    public boolean isUidMetaDataMatch(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }

        if (!uid.equals(metaData.getUid())) {
            return false;
        }

        return !TextUtils.isEmpty(metaData.getMetaData());
    }

    public VipMetaDataStore setMetaData(String metaData) {
        this.metaData.setMetaData(metaData);
        return this;
    }

    public VipMetaDataStore setPushInfo(String pushInfo) {
        this.metaData.setPushInfo(pushInfo);
        return this;
    }

    public VipMetaDataStore setVip(boolean vip) {
        this.metaData.setVip(vip);
        return this;
    }

    public VipMetaDataStore clearMetaData() {
        this.metaData.setMetaData(null);
        return this;
    }

    public VipMetaDataStore clearPushInfo() {
        this.metaData.setPushInfo(null);
        return this;
    }

    public String getMetaData() {
        return this.metaData.getMetaData();
    }

    public String getPushInfo() {
        return this.metaData.getPushInfo();
    }

    public boolean hasUidAndMetaData() {
        if (TextUtils.isEmpty(metaData.getUid())) {
            return false;
        }

        return !TextUtils.isEmpty(metaData.getMetaData());
    }

    public boolean hasMetaData() {
        return !TextUtils.isEmpty(this.metaData.getMetaData());
    }

    public boolean isVip() {
        return this.metaData.isVip();
    }

    /**
     * For uid "u1" this reads the key "kv_metadata_pushinfo_vip_info_u1". When parsing yields
     * null, an empty record takes its place, so metaData is non-null after every load and the
     * getters need no null checks.
     */
    public final void loadMetaData() {
        String currentUserDataStr = getPreferences().getString(StringBuilderUtil.newStringBuilder(vipInfoKeyPrefix).append(currentUid).toString(), "");
        metaData = BaseModel.parseObject(currentUserDataStr, MetaDataBind.class);
        if (metaData == null) {
            metaData = new MetaDataBind();
        }
    }

    /**
     * Saves only when the user has no metadata yet, and returns whether it wrote. Existing
     * metadata is kept and false is returned, though the uid still becomes current in memory.
     */
    public boolean bindMetaDataIfAbsent(String uid, String metaData) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }

        if (TextUtils.isEmpty(metaData)) {
            return false;
        }

        this.currentUid = uid;
        loadMetaData();
        this.metaData.setUid(uid);

        if (!TextUtils.isEmpty(this.metaData.getMetaData())) {
            return false;
        }

        this.metaData.setMetaData(metaData);

        save();
        return true;
    }

    /**
     * Returns false without writing when the stored record has no uid or no metadata; otherwise it
     * clears only the metadata and saves.
     */
    public boolean clearMetaDataForUid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }

        this.currentUid = uid;
        loadMetaData();

        if (TextUtils.isEmpty(this.metaData.getUid())) {
            return false;
        }

        if (TextUtils.isEmpty(this.metaData.getMetaData())) {
            return false;
        }

        this.metaData.setMetaData(null);

        save();
        return true;
    }

    /**
     * Only a check, but it still switches the current uid and reloads, dropping unsaved in-memory
     * changes.
     */
    public boolean hasMetaDataForUid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }

        this.currentUid = uid;
        loadMetaData();

        if (TextUtils.isEmpty(this.metaData.getUid())) {
            return false;
        }

        return !TextUtils.isEmpty(this.metaData.getMetaData());
    }

    /**
     * Unlike bindMetaDataIfAbsent, overwrites any existing metadata and saves; an empty uid or
     * empty metadata leaves everything unchanged.
     */
    public void setUserMetaData(String uid, String metaData) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        if (TextUtils.isEmpty(metaData)) {
            return;
        }

        this.currentUid = uid;
        loadMetaData();
        this.metaData.setUid(uid);
        this.metaData.setMetaData(metaData);

        save();
    }
}
