/*
 * Resolves the base URL for each kind of backend from the HOST_TYPE preference, which selects one
 * of seven environment tables and defaults to 1 when unset. Every table reads the PICTPURE host
 * from the ossDomain preference. DRIVER, OIL and CACHE are fixed strings in every table except
 * table 4, which builds them from a user-stored host. Preferences are read on every call, so a
 * caller that keeps a URL must ask again to see a new selection.
 */
package com.dorbelia.tma.goods.api;

import com.belrovio.util.SPUtils;

public class ApiHostFact {
    /**
     * The four backends a caller can ask a host for.
     */
    public enum ApiType{
        DRIVER,
        PICTPURE,
        OIL,
        CACHE
    }

    /**
     * Values 1 to 7 each pick a table; any other stored value falls back to the same table as 1.
     */
    public static String getHost(ApiType hostType) {
        int HOST_TYPE = (int) SPUtils.get("HOST_TYPE", 1);
        if (HOST_TYPE == 1) {
            return getFormalHost(hostType);
        } else if (HOST_TYPE == 2) {
            return getTestHost(hostType);
        } else if (HOST_TYPE == 3) {
            return getTESTFormalHoest(hostType);
        } else if (HOST_TYPE == 4) {
            // Table 4 reads the custom host stored under TYPE_LOCATION_HOST at call time.
            String customHost = (String) SPUtils.get("TYPE_LOCATION_HOST", "");
            return getLocationHost(hostType, customHost);
        } else if (HOST_TYPE == 5) {
            return getDevHost(hostType);
        } else if (HOST_TYPE == 6) {
            return getDingZhiHost(hostType);
        } else if (HOST_TYPE == 7) {
            return getYUFABUHost(hostType);
        }  else {
            return getFormalHost(hostType);
        }
    }



    /**
     * Each table tests the enum in the same order; the final empty-string branch is reached only
     * for a null hostType.
     */
    private static String getFormalHost(ApiType hostType){
        if(hostType == ApiType.DRIVER){
            return "https://napp-api.freight-app.example/v1/";
        } else if (hostType==ApiType.PICTPURE){
            // The image host is not fixed in code: it returns whatever is stored under ossDomain,
            // or an empty string when nothing is stored.
            return (String) SPUtils.get("ossDomain", "");
        } else if (hostType==ApiType.OIL){
            return "https://tps-api.freight-app.example/app/";
        } else if (hostType==ApiType.CACHE){
            return "https://app-track.freight-app.example/";
        }else {
            return "";
        }
    }

    /**
     * Table 2: DRIVER, OIL and CACHE all point at one internal address on different ports.
     */
    private static String getTestHost(ApiType hostType){
        if(hostType == ApiType.DRIVER){
            return "http://10.0.161.60:9980/v1/";   //测试
        } else if (hostType==ApiType.PICTPURE){
            return (String) SPUtils.get("ossDomain","");
        } else if (hostType==ApiType.OIL){
            return "http://10.0.161.60:9003/app/";
        }else if (hostType==ApiType.CACHE){
            return "http://10.0.161.60:21007/";
        }else {
            return "";
        }
    }


    /**
     * Table 5 differs from table 2 only in the DRIVER address.
     */
    private static String getDevHost(ApiType hostType){
        if(hostType == ApiType.DRIVER){
            return "http://10.0.161.37:9980/v1/";   //开发
        } else if (hostType==ApiType.PICTPURE){
            return (String) SPUtils.get("ossDomain","");
        } else if (hostType==ApiType.OIL){
            return "http://10.0.161.60:9003/app/";
        }else if (hostType==ApiType.CACHE){
            return "http://10.0.161.60:21007/";
        }else {
            return "";
        }
    }

    /**
     * Table 3 has DRIVER and OIL hosts found in no other table, and its OIL URL has no /app/ path;
     * CACHE matches table 2.
     */
    private static String getTESTFormalHoest(ApiType hostType){
        if(hostType == ApiType.DRIVER){
            return "http://203.0.113.10:49980/v1/";
        } else if (hostType==ApiType.PICTPURE){
            return (String) SPUtils.get("ossDomain","");
        } else if (hostType==ApiType.OIL){
            return "https://zzapi.freight-app.example/";
        }else if (hostType==ApiType.CACHE){
            return "http://10.0.161.60:21007/";
        }else {
            return "";
        }
    }

    /**
     * DRIVER, OIL and CACHE use customHost; PICTPURE comes from ossDomain.
     */
    private static String getLocationHost(ApiType hostType, String customHost){
        if(hostType == ApiType.DRIVER){
            return "http://"+customHost+"/v1/";
        } else if (hostType==ApiType.PICTPURE){
            return (String) SPUtils.get("ossDomain","");
        } else if (hostType==ApiType.OIL){
            return "http://"+customHost+"/app/";
        }else if (hostType==ApiType.CACHE){
            return "http://"+customHost+"/";
        }else {
            return "";
        }
    }


    /**
     * Table 6 shares its OIL and CACHE hosts with tables 2 and 5; only DRIVER differs.
     */
    private static String getDingZhiHost(ApiType hostType){
        if(hostType == ApiType.DRIVER){
            return "http://203.0.113.20:39980/v1/";   //定制
        } else if (hostType==ApiType.PICTPURE){
            return (String) SPUtils.get("ossDomain","");
        } else if (hostType==ApiType.OIL){
            return "http://10.0.161.60:9003/app/";
        }else if (hostType==ApiType.CACHE){
            return "http://10.0.161.60:21007/";
        }else {
            return "";
        }
    }

    /**
     * Table 7 uses the same OIL host as table 1 and the same CACHE host as tables 2, 3, 5 and 6.
     */
    private static String getYUFABUHost(ApiType hostType){
        if(hostType == ApiType.DRIVER){
            return "https://app-pre.freight-app.example/v1/";   //预发布
        } else if (hostType==ApiType.PICTPURE){
            return (String) SPUtils.get("ossDomain", "");
        } else if (hostType==ApiType.OIL){
            return "https://tps-api.freight-app.example/app/";
        }else if (hostType==ApiType.CACHE){
            return "http://10.0.161.60:21007/";
        }else {
            return "";
        }
    }


}
