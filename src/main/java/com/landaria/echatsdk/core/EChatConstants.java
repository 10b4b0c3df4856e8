/*
 * Holds the SDK's shared constants: intent action and extra names, key names, H5 function names,
 * log tags, request paths, sizes, intervals and numeric ids. Most fields are compile-time
 * constants that javac copies into the classes that use them, so changing one means recompiling
 * those classes too. The numeric ids come from private counters that static initialization
 * advances in textual order, so each id depends on where its line sits. Nested interfaces group
 * related values, and their fields are implicitly public, static and final.
 */
package com.landaria.echatsdk.core;

public class EChatConstants {

    /**
     * Equals BuildConfig.VERSION_NAME, which is a constant string, so this field is one too.
     * Callers keep their own copy of the text until they are recompiled.
     */
    public static final String SDK_VERSION = BuildConfig.VERSION_NAME;

    //en：broadcast action
    public static final String ACTION_USER_CHANGE = "com.landaria.sdk.action_user_change";
    //en:brower params
    public static final String ACTIVITY_EXTRA_BROWER_URL = "extra_brower_url";

    public static final String ACTIVITY_EXTRA_BROWER_COMPANYID = "extra_brower_companyid";

    public static final String ACTIVITY_EXTRA_BROWER_JS_PARAMS = "extra_brower_js_params";

    /**
     * Key names that CoreReceiver compares with the EXTRA_UPDATE_KEY extra. A platform id is
     * applied only if its value is a Long, and a company type only if it is an Integer.
     */
    public static final String KV_PLATFORM_ID = "kv_platform_id";
    public static final String KV_COMPANY_TYPE = "kv_company_type";
    /**
     * Extra names for the key and the value of the single update that a
     * SDKLocalMessageAction.CORE_MESSAGE broadcast carries.
     */
    public static final String EXTRA_UPDATE_KEY = "extra_update_key";
    public static final String EXTRA_UPDATE_VALUE = "extra_update_value";

    /**
     * Extras of a LOG_MESSAGE broadcast. CoreReceiver treats the type as an android.util.Log
     * priority, falls back to Log.INFO when it is absent, and prints the content under its own
     * tag.
     */
    public static final String EXTRA_LOG_TYPE = "extra_log_type";
    public static final String EXTRA_LOG_TAG = "extra_log_tag";
    public static final String EXTRA_LOG_CONTENT = "extra_log_content";

    public static final String ACTIVITY_EXTRA_COMPANYID = "activity_extra_companyid";

    public static final String ACTIVITY_EXTRA_EXTRA_PARAM = "activity_extra_extraparam";

    public static final String ACTIVITY_EXTRA_CHANGEROUTE = "activity_extra_changeroute";

    public static final String ACTIVITY_EXTRA_CHATPARAM = "activity_extra_chatparam";

    public static final String ACTIVITY_EXTRA_INTENT_FROM = "activity_extra_intent_from";

    public static final String ACTIVITY_EXTRA_DEBUG_URL = "activity_extra_debugurl";

    public static final String ACTIVITY_EXTRA_VIDEO_URL = "extra_video_url";

    public static final int DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND = 60;

    public static final String BROADCAST_EXTRA_FILE_PATH = "extra_file_path";

    public static final String BROADCAST_EXTRA_IDENTITYKEY = "extra_identitykey";

    public static final String KV_CHECK_KEEP_PERIOD_PULL_INTERVAL = "kv_kpp_interval";
    public static final String KV_API_SERVER_HOST = "kv_api_server_host";
    public static final String KV_LAN = "kv_lan";

    public static final String KV_COMPANYID = "kv_companyid";

    public static final String KV_VISITORID = "kv_visitorid";

    public static final String KV_ENCRYPTVID = "kv_encryptvid";

    public static final String KV_PUSHINFO = "kv_pushinfo";

    public static final String KV_H5_UPDATEINTERVAL = "kv_h5_updateinterval";
    public static final String KV_H5_LAST_UPDATE_TIME = "kv_h5_last_update_time";


    public static final String EXTRA_H5_URL = "extra_H5_url";
    public static final String EXTRA_LOW_VERSION_HTML5_URL = "extra_low_version_html5_url";
    public static final String EXTRA_WEBSOCKET_URL = "extra_websocket_load_url";
    public static final String EXTRA_START_TIME = "extra_start_time";
    public static final String EXTRA_LAST_JOB_ID = "extra_last_job_id";

    public static final String EXTRA_SDK_PACKAGE_NAME = "extra_sdk_package_name";
    public static final String EXTRA_SDK_SERVICE_MODE = "extra_sdk_service_mode";

    public static final String EXTRA_MAP_POI = "extra_map_poi";

    /**
     * Copies BuildConfig.CHAT_PROCESS. Under Android's naming rule, a process name starting with a
     * colon marks a process private to the app; the webview name below has the same form.
     */
    public static final String CHAT_PROCESS_NAME = BuildConfig.CHAT_PROCESS;

    public static final String ECHAT_WEBVIEW_PROCESS_NAME = ":echatwebview";

    public static final String WEBVIEW_BRIDGE_NAME = "EchatJsBridge";

    public static final String EXTRA_FORWARD_CONTENT = "extra_forward_content";

    /**
     * Only the exact string value matters to senders and receivers of this action, not the field
     * name.
     */
    public static final String FORWARD_OTHER_CONTENT_UPLOAD_ACTION = "com.landaria.echatsdk.action.FORWARD_OTHER_CONTENT";

    /**
     * Appended to the app's package name: the signature permission that receivers registered
     * below Android 13 require of senders, so that only this app reaches them (the manifest
     * declares it and holds it).
     */
    public static final String RECEIVER_PERMISSION_SUFFIX = ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";

    /*h5回调相关*/
    public static final String SDK_FUNNAME= "functionName";
    /**
     * This constant and the ones down to SDK_FUN_DOWNLOAD_PROGRESS are plain literals. Anything
     * that sends or compares them sees only their values, not their field names.
     */
    public static final String SDK_FUNVALUE = "value";
    public static final String SDK_FUN_VALUE_LOAD_STATUS = "loadStatus";
    public static final String SDK_FUN_VALUE_PROGRESS = "progress";
    public static final String SDK_FUN_VOICE = "voice";
    public static final String SDK_FUN_OPEN_WEBSOCKET = "openWebsocket";
    public static final String SDK_FUN_SENDMESSAGE = "sendMessage";
    public static final String SDK_FUN_SET_LOGO = "setLogo";
    public static final String SDK_FUN_SET_SHOP_ENTER = "setShopEnter";
    public static final String SDK_FUN_SET_EXTRAMESSAGE = "setExtraMessage";
    public static final String SDK_FUN_PREPARE_UPLOAD = "prepareUpload";
    public static final String SDK_FUN_RESEND_FILE = "resendFile";
    public static final String SDK_FUN_FORWARD_MESSAGE_CALLBACK = "forwardMessageCallback";
    public static final String SDK_FUN_SETTITLE = "setTitle";
    public static final String SDK_FUN_LOCATION = "location";
    public static final String SDK_FUN_CHECK_WEBSOCKET_STATUS = "checkWebsocketStatus";
    public static final String SDK_FUN_WEBSOCKET_STATUS = "websocketStatus";

    public static final String SDK_FUN_FORWARD_CHAT_MESSAGE = "forwardChatMessage";
    public static final String SDK_FUN_FORWARD_CHAT_STATUS = "forwardChatStatus";
    public static final String SDK_FUN_FORWARD_CONFIG_MESSAGE = "forwardConfigMessage";
    public static final String SDK_FUN_GET_CONFIG_MESSAGE = "getConfigMessage";
    public static final String SDK_FUN_GET_CHAT_MESSAGE = "getChatMessage";
    public static final String SDK_FUN_VALUE_VISITORID = "getVisitorId";
    public static final String SDK_FUN_VALUE_SET_VISITORID = "setVisitorId";
    public static final String SDK_FUN_GET_STAFFINFO = "getStaffInfo";
    public static final String SDK_FUN_FORWARD_STAFFINFO = "forwardStaffInfo";
    public static final String SDK_FUN_SET_CHAT_STATUS = "setChatStatus";
    public static final String SDK_FUN_UPLOAD_START = "uploadStart";
    public static final String SDK_FUN_UPLOAD_FAILURE = "uploadFailure";
    public static final String SDK_FUN_UPLOAD_SUCCESS = "uploadSuccess";
    public static final String SDK_FUN_UPLOAD_PROGRESS = "uploadProgress";
    public static final String SDK_FUN_VALUE_IS_SDK_WEB = "isSDKWebview";


    public static final String SDK_FUN_PAGEREADY = "pageReady";


    public static final String SDK_FUN_FORWARD_HISTORY_MESSAGE = "forwardHistoryMessage";

    public static final String SDK_FUN_VALUE_LOCAL_FILE = "localFile";
    public static final String SDK_FUN_NAMEVAULE_PREVIEW_IMAGE = "previewImage";

    public static final String SDK_FUN_NAMEVAULE_MAP = "map";

    public static final String SDK_FUN_CHECK_NETWORK_STATUS = "checkNetworkStatus";

    public static final String SDK_FUN_NETWORK_STATUS = "networkStatus";

    public static final String SDK_FUN_JUNMP_TO_URL = "jumpToUrl";

    public static final String SDK_FUN_OPEN_URL = "openUrl";

    public static final String SDK_FUN_VALUE_CLOSE_URL_VIEW = "closeUrlView";

    public static final String SDK_FUN_NATIVEREADY = "nativeReady";

    public static final String SDK_FUN_VALUE_DESTORY_VIEW = "destoryView";

    public static final String SDK_FUN_NETWORK_CHANGE_STATUS = "networkChangeStatus";

    public static final String SDK_FUN_NETWORK_CHANGE_STATUS_VALUE_TYPE = "networkType";

    public static final String SDK_FUN_ACK_CHANGE_STATUS = "ackChangeStatus";

    public static final String SDK_FUN_NAMEVAULE_CHANGE_CLOSE_BTNSTATUS = "changeCloseBtnStatus";

    /**
     * Every value from SDK_FUNNAME down to here is distinct, so a string compared against them
     * matches at most one field. Keep it that way when adding names.
     */
    public static final String SDK_FUN_DOWNLOAD_PROGRESS = "downloadProgress";

    /**
     * These four fields are not final, so they are not inlined like the ones above. Readers get
     * whatever value the field holds at that moment, including any later assignment.
     */
    public static String DEFAULT_GROUP_ID = "echat_group";
    public static String DEFAULT_GROUP_NAME = "EChat Group";

    public static String DEFAULT_CHANNEL_ID = "EChatDefaultChannel";
    public static String DEFAULT_CHANNEL_NAME = "EChat Default Channel";

    /**
     * Post-increment hands out the counter's old value: NF_FOREGROUD_ID gets 1 and baseNFID is
     * left at 2. The counter must be declared above the field that reads it, or the forward
     * reference does not compile.
     */
    private static int baseNFID = 1;
    public static final int NF_FOREGROUD_ID = baseNFID++;

    /**
     * Static fields are initialized in textual order, so the six ids are 1 through 6 in
     * declaration order. Moving or inserting a line here shifts every id after it.
     */
    private static int BASE_JOB_ID = 1;
    public static final int JOB_BACKGROUND_1_ID = BASE_JOB_ID++;
    public static final int JOB_BACKGROUND_2_ID = BASE_JOB_ID++;
    public static final int JOB_BACKGROUND_3_ID = BASE_JOB_ID++;
    public static final int JOB_BACKGROUND_4_ID = BASE_JOB_ID++;
    public static final int JOB_BACKGROUND_5_ID = BASE_JOB_ID++;
    public static final int JOB_BACKGROUND_6_ID = BASE_JOB_ID++;
    /**
     * Declared after the six ids, so it boxes their assigned values: index 0 holds 1 and index 5
     * holds 6, which gives id = index + 1.
     */
    public static final Integer[] JOB_BACGROUNDS = new Integer[] {
            JOB_BACKGROUND_1_ID,
            JOB_BACKGROUND_2_ID,
            JOB_BACKGROUND_3_ID,
            JOB_BACKGROUND_4_ID,
            JOB_BACKGROUND_5_ID,
            JOB_BACKGROUND_6_ID
    };


    /**
     * Uses the same counter scheme, giving 1 for HANDLE_PAGEREADY_OVER up to 8 for
     * HANDLE_CHAT_MESSAGE_ONLY_FORWARD. Values produced by ++ are not compile-time constants, so
     * they cannot be used as case labels in a switch.
     */
    private static int baseEvent = 1;
    public static final int HANDLE_PAGEREADY_OVER = baseEvent++;
    public static final int HANDLE_SEND_MESSAGE_CALLBACK = baseEvent++;
    public static final int HANDLE_FORWARD_CHAT_MESSAGE = baseEvent++;
    public static final int HANDLE_FORWARD_CONFIG_MESSAGE = baseEvent++;
    public static final int HANDLE_UPLOAD_SERVICE_MESSAGE = baseEvent++;
    public static final int HANDLE_DOWNLOAD_SERVICE_MESSAGE = baseEvent++;
    public static final int HANDLE_MESSAGE_UPDATE_VISITORID = baseEvent++;
    public static final int HANDLE_CHAT_MESSAGE_ONLY_FORWARD = baseEvent++;

    /**
     * The four request codes follow from a start of 27000: they are 27000, 27001, 27002 and 27003,
     * in order.
     */
    private static int REQUST_BASE = 27000;
    public static final int REQUEST_CODE_FROM_SYSTEM_GALARY = REQUST_BASE++;
    public static final int REQUEST_CODE_FROM_WX_CAMERA = REQUST_BASE++;
    public static final int REQUEST_CODE_FROM_MATISSE = REQUST_BASE++;
    public static final int REQUEST_CODE_FROM_MAP_LOCATION = REQUST_BASE++;

    public static final String HUAWEI_GALLERY_PACKAGENAME = "com.android.gallery3d";

    public static final int H5_RES_UPDATE_IO_POOL = 1;
    public static final int CHAT_IO_POOL  = 10;

    /**
     * Log tags; CoreReceiver writes under LOG_CORE.
     */
    public static final String LOG_H5 = "EChat_H5";
    public static final String LOG_DEFAULT = "EChat";

    public static final String LOG_CM = "EChat_CM";
    public static final String LOG_CE = "EChat_CE";
    public static final String LOG_DS = "EChat_DS";
    public static final String LOG_BR = "EChat_BR";
    public static final String LOG_UI = "EChat_UI";

    public static final String LOG_SERVICE = "EChat_Service";

    public static final String LOG_UPS = "EChat_UPS";
    public static final String LOG_DLS = "EChat_DLS";
    public static final String LOG_HTTP = "EChat_HTTP";
    public static final String LOG_DL_PARAMS= "EChat_DLParam";
    public static final String LOG_UP_PARAMS= "EChat_UPParam";
    public static final String LOG_I18Public= "EChat_18P";
    public static final String LOG_I8nRulesUtils= "EChat_18PU";
    public static final String LOG_UTILS= "EChat_Utils";

    public static final String LOG_CORE = "EChat_Core";


    /**
     * Two request paths held in an array so callers can iterate or index them. Index 0 and index 1
     * follow the written order.
     */
    public static final String[] HTTP_MEIDA_TOEKN = new String[] {
        "/chatapi/jobh/gqt",
            "/chatapi/jobh/gat"
    };

    //标记发消息的状态
    public interface SendStatusType {
        /**
         * Interface fields are implicitly public, static and final. The int literals 0 to 3 fit in
         * a byte, so they narrow without a cast.
         */
        byte SEND_FAIL = 0;
        byte SEND_OK = 1;
        byte NO_TO_DO = 2;
        byte SENDING = 3;
    }
    public interface FileDataType {
        /**
         * Numbered 1 to 4 as bytes in the same way; no constant here uses 0.
         */
        byte IMAGE = 1;
        byte VOICE = 2;
        byte VIDEO = 3;
        byte FILE = 4;
    }

    public interface SDKLocalMessageAction {
        /**
         * CoreReceiver handles CORE_MESSAGE and LOG_MESSAGE from this group. For any other action
         * that reaches it, it only logs the package name.
         */
        String NEW_MESSAGE = "com.landaria.echatsdk.action.SDK_LOCAL_MSG_NEW_MSG";
        String UNREAD_CHANGE = "com.landaria.echatsdk.action.SDK_UNREAD_CHANGE";
        String SUBSCRIPTION_MESSAGE = "com.landaria.echatsdk.action.SUBSCRIPTION_MESSAGE";
        String CORE_MESSAGE = "com.landaria.echatsdk.action.CORE_MESSAGE";
        String LOG_MESSAGE = "com.landaria.echatsdk.action.LOG_MESSAGE";
    }
    public interface SDKLocalMessageExtra {
        /**
         * EXTRA_COMPANYID is a different string from ACTIVITY_EXTRA_COMPANYID and KV_COMPANYID, so
         * a value stored under one name is not found under the others.
         */
        String EXTRA_COMPANYID = "extra_companyid";
        String EXTRA_UPDATE_MESSAGE = "extra_update_message";
        String EXTRA_NEW_MESSAGE = "extra_new_message";
        String EXTRA_SUBSCRIPTION_MESSAGE = "extra_subscription_message";
        String EXTRA_UNREAD_TIME = "extra_unread_time";
        String EXTRA_UNREAD_CHANGE = "extra_unread_change";
    }

    /**
     * Each mode is a single distinct bit, so modes combine with OR and are tested with AND. For
     * example, NORMAL | HIDE_STATIC_NOTIFICATION is 0x0005, and 0x0005 & NOT_UI_FOREGROUND is 0.
     */
    public interface ServiceModes {
        /** normal mode */
        int NORMAL = 0x0001;
        /** Mode, do not display in the foreground */
        int NOT_UI_FOREGROUND = 0x0002;
        int HIDE_STATIC_NOTIFICATION = 0x0004;
        int BOOT_MYSELF = 0x0008;
    }

    public static final String SP_NAME = "EChatSP";
    public static final String SP_NAME_USER = "EChat";
    public static final String SP_NAME_DEBUG = "EChatSPDebug";

    /*http*/
    public static final String FILE_TOKEN = "/chatapi/sdkguctf";

    /**
     * These copy BuildConfig strings, so they are constants too and are fixed into each class that
     * uses them when that class is compiled.
     */
    public static final String DEFAULT_DOWNLOAD_SERVER = BuildConfig.DEFAULT_RES_HOST;
    public static final String DEFAULT_API_SERVER_HOST = BuildConfig.API_HOST_URL;
    public static final String DEFAULT_WEBSOCKET_URL = BuildConfig.DEFAULT_WEBSOCKET_HOST;

    public static final String DEFAULT_LOWANDROID_WEB_URL = "/visitor/sdk/chat.html";

    public static final String VISITOR_VIP_BIND_PUSHINFO = "/chatapi/sdkLogin/1.0";//en:user bind

    public static final String SEND_TEXT_MESSAGE = "/stm/1.1";

    public static final String SDK_VERIFY_CHANGE = "/chatapi/sdkValidate";

    public static final String VISITOR_VIP_UNBIND_PUSHINFO = "/chatapi/sdkLogout/1.0";
    public static final String VISITOR_VIP_UPDATE_METADATA = "/chatapi/upvmd";

    public static final String GET_COUNT_UNREAD = "/getVisitorUnReadMsgCount/1.2";

    public static final String SEND_VISEVT = "/pushVisitorEvent/1.1";

    public static final String ANONYMOUS_TO_VIP = "/chatapi/sdkbavr";//en:supportanonymous to vip

    public static final String CLOSE_ALL_CHATS = "/chatapi/sdkcmsc";//en:close all chat

    public static final String GET_LOCAL_PUSH_RULE = "/chatapi/sdkglpr";//en:get local push rule

    public static final String SDK_GET_ALL_MEDIA_TOKEN = "/chatapi/sdkgut";

    public static final String GET_SDK_LOG_UP_TOKEN = "/upload/token/sdkLog";

    /**
     * 5 * 1024 * 1024 is 5,242,880. The product is computed as an int and widened to long on
     * assignment, so a larger factor would overflow int before widening.
     */
    public static final long DEFAULT_LIMIT_FILE_SIZE = 5 * 1024 * 1024;

    /**
     * 8 * 60 * 60 evaluates to 28800, which is eight hours when read as seconds.
     */
    public static final long DEFAULT_UPDATE_INTERVAL = (8 * 60 * 60);

    /**
     * 30 * 1000 evaluates to 30000, which is thirty seconds when read as milliseconds.
     */
    public static final long DF_CHECK_KEEP_PERIOD_PULL_INTERVAL = 30 * 1000;

}
