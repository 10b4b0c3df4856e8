/*
 * Abstract base for the core: it adds to ICore the accessors that a concrete core must supply.
 * These cover the app key and secret, the token and WorkOrderToken, visitor and company ids, chat
 * and extra parameter configs, and the API server host. They also cover screen orientation,
 * multi-process shared preferences, the VipMetaDataStore, and flags for periodic pulling and
 * notification vibration. It holds no state or logic of its own.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.ICore;
import com.landaria.echatsdk.core.model.ChatParamConfig;
import com.landaria.echatsdk.core.model.ExtraParamConfig;
import com.landaria.echatsdk.core.utils.provider.MultiProcessSharedPreferences;

public abstract class CoreBase implements ICore {

    public abstract boolean isPeriodPullEnabled();

    public abstract void setChatParamConfig(ChatParamConfig chatParamConfig);

    public abstract void setExtraParamConfig(ExtraParamConfig extraParamConfig);

    public abstract String getAppKey();

    public abstract String getAppSecret();

    public abstract void setWorkOrderToken(WorkOrderToken workOrderToken);

    public abstract void setVisitorId(String visitorId);

    public abstract String getCompanyId();

    public abstract ChatParamConfig getChatParamConfig();

    public abstract ExtraParamConfig getExtraParamConfig();

    public abstract String getVisitorId();

    public abstract MultiProcessSharedPreferences getSharedPreferences();

    public abstract int getOrientation();

    public abstract String getToken();

    public abstract WorkOrderToken getWorkOrderToken();

    public abstract boolean isNonNotificationVibrate();

    public abstract VipMetaDataStore getDataStore();

    public abstract String getApiServerHost();

    public abstract void setApiServerHost(String apiServerHost);
}
