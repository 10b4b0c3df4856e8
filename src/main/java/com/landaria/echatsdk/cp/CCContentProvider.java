/*
 * Exposes the SDK's library versions, debug switches and log directory to other apps or tools
 * through content URIs whose authority is the host package name plus ".echatsdk.ddcc". onCreate
 * fills the shared static matcher with one route per path, so query and insert can only resolve
 * URIs after it has run. query builds in-memory MatrixCursor results: version rows, current debug
 * flags, or the log directory. insert reads one value from ContentValues into DebugConfig and then
 * applies it, with a reconnect for the websocket and connect switches. getType, delete and update
 * always throw.
 */
package com.landaria.echatsdk.cp;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Log;

import com.landaria.echatsdk.connect.Version;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.Utils;
import com.landaria.echatsdk.sdk.pro.DebugConfig;

import java.io.File;

public class CCContentProvider extends ContentProvider {

    /**
     * Log tag used for this provider's messages in onCreate, query and insert.
     */
    public static final String TAG = "EChat_CCC";
    //AuthorityName
    public static final String AUTHORITY_SUFFIX = ".echatsdk.ddcc";

    /**
     * Path segments after the authority: Version, GetDebug and GetFileDebugPath are served by
     * query, and every other path is served by insert.
     */
    public static final String PATH_VERSION = "Version";

    public static final String PATH_DEBUG = "Debug";

    public static final String PATH_BROADCAST_DEBUG = "BroadcastDebug";

    public static final String PATH_FILE_DEBUG = "FileDebug";

    public static final String PATH_CONNECT_DEBUG = "ConnectDebug";

    public static final String PATH_WEBSOCKET_DEBUG = "WebsocketDebug";

    public static final String PATH_HTTP_DEBUG = "HTTPDebug";

    public static final String PATH_HTTP_BODY_TYPE = "HTTPBodyType";

    public static final String PATH_SHOW_LOG_HEAD = "ShowLogHead";

    public static final String PATH_GET_DEBUG = "GetDebug";

    public static final String PATH_GET_FILE_DEBUG_PATH = "GetFileDebugPath";

    /**
     * ContentValues key that each boolean switch reads with getAsBoolean.
     */
    public static final String KEY_DEBUG = "debug";

    /**
     * ContentValues key for the HTTP body type, read as an Integer.
     */
    public static final String KEY_BODY_TYPE = "bodyType";

    /**
     * Match codes, one per path, returned by URI_MATCHER.match and switched on in query and
     * insert.
     */
    public static final int CODE_VERSION = 1;

    public static final int CODE_DEBUG = 2;

    public static final int CODE_BROADCAST_DEBUG = 3;

    public static final int CODE_WEBSOCKET_DEBUG = 4;

    public static final int CODE_FILE_DEBUG = 5;

    public static final int CODE_HTTP_DEBUG = 6;

    public static final int CODE_HTTP_BODY_TYPE = 7;

    public static final int CODE_SHOW_LOG_HEAD = 8;

    public static final int CODE_CONNECT_DEBUG = 9;

    public static final int CODE_GET_DEBUG = 11;

    public static final int CODE_GET_FILE_DEBUG_PATH = 12;

    /**
     * Static and shared, so routes added in onCreate serve all calls; any URI not registered
     * matches NO_MATCH and falls into the default branches.
     */
    public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Set in onCreate and reused to build the authority and the GetDebug URI that insert returns
     * for some paths.
     */
    public static String packageName;

    /**
     * Column layout of the version cursor: one row per library, giving its name and version.
     */
    public static final String[] COLUMNS_VERSION = {"libName", "version"};

    /**
     * Column layout of the debug-state cursor: one row per switch, giving its name and current
     * value.
     */
    public static final String[] COLUMNS_DEBUG = {"channel", "status"};

    public static final String[] COLUMNS_FILE_PATH = {"path"};


    @Override
    public boolean onCreate() {
        // A failure here is only logged, so the package name and URI routes below are still
        // registered.
        try {
            Utils.init((Application) getContext().getApplicationContext());
        } catch (Exception ignore) {
            Log.e(TAG, "onCreate init Utils error", ignore);
        }
        packageName = getContext().getPackageName();
        URI_MATCHER.addURI(packageName + AUTHORITY_SUFFIX, PATH_VERSION, CODE_VERSION);

        URI_MATCHER.addURI(packageName + AUTHORITY_SUFFIX, PATH_DEBUG, CODE_DEBUG);
        URI_MATCHER.addURI(packageName + AUTHORITY_SUFFIX, PATH_BROADCAST_DEBUG, CODE_BROADCAST_DEBUG);
        URI_MATCHER.addURI(packageName + AUTHORITY_SUFFIX, PATH_WEBSOCKET_DEBUG, CODE_WEBSOCKET_DEBUG);
        URI_MATCHER.addURI(packageName + AUTHORITY_SUFFIX, PATH_CONNECT_DEBUG, CODE_CONNECT_DEBUG);
        URI_MATCHER.addURI(packageName + AUTHORITY_SUFFIX, PATH_FILE_DEBUG, CODE_FILE_DEBUG);
        URI_MATCHER.addURI(packageName + AUTHORITY_SUFFIX, PATH_HTTP_DEBUG, CODE_HTTP_DEBUG);
        URI_MATCHER.addURI(packageName + AUTHORITY_SUFFIX, PATH_HTTP_BODY_TYPE, CODE_HTTP_BODY_TYPE);
        URI_MATCHER.addURI(packageName + AUTHORITY_SUFFIX, PATH_SHOW_LOG_HEAD, CODE_SHOW_LOG_HEAD);
        URI_MATCHER.addURI(packageName + AUTHORITY_SUFFIX, PATH_GET_DEBUG, CODE_GET_DEBUG);
        URI_MATCHER.addURI(packageName + AUTHORITY_SUFFIX, PATH_GET_FILE_DEBUG_PATH, CODE_GET_FILE_DEBUG_PATH);
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        LogUtils.iTag(TAG, "query -> " + uri);
        // The match is computed before the context check; a null context returns null without
        // building any cursor.
        final int code = URI_MATCHER.match(uri);
        if (getContext() == null) {
            return null;
        }
        final MatrixCursor cursor;
        switch (code) {
            case CODE_VERSION: {
                // Four rows, each reading the version reported by that module's own Version or SDK
                // class.
                cursor = new MatrixCursor(COLUMNS_VERSION);
                cursor.addRow(new Object[]{"Core", EChatSDK.version()});
                cursor.addRow(new Object[]{"Connect", Version.version()});
                cursor.addRow(new Object[]{"Download", com.landaria.echatsdk.download.Version.version()});
                cursor.addRow(new Object[]{"Real", "1.0.2.3"});
                return cursor;
            }
            case CODE_GET_DEBUG: {
                cursor = new MatrixCursor(COLUMNS_DEBUG);
                // Eight rows: the Broadcast value comes from EChatCore rather than DebugConfig,
                // and HTTPBody holds the integer body type while the other rows hold booleans.
                cursor.addRow(new Object[]{"All", DebugConfig.isControlDebug()});
                cursor.addRow(new Object[]{"File", DebugConfig.isFileDebug()});
                cursor.addRow(new Object[]{"Websocket", DebugConfig.isWebsocketDebug()});
                cursor.addRow(new Object[]{"Connect", DebugConfig.isConnectDebug()});
                cursor.addRow(new Object[]{"Broadcast", EChatCore.getInstance().isCometdDebug()});
                cursor.addRow(new Object[]{"HTTP", DebugConfig.isHttpDebug()});
                cursor.addRow(new Object[]{"HTTPBody", DebugConfig.getHttpBodyType()});
                cursor.addRow(new Object[]{"LogHead", DebugConfig.isShowLogHead()});
                return cursor;
            }
            case CODE_GET_FILE_DEBUG_PATH: {
                // Single-row cursor holding the directory configured for LogUtils file output.
                cursor = new MatrixCursor(COLUMNS_FILE_PATH);
                cursor.addRow(new Object[]{LogUtils.getConfig().getDir()});
                return cursor;
            }
            default:
                break;
        }
        // Any unmatched URI throws here, including insert-only paths such as Debug or HTTPDebug.
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is defined for any path.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Log.i(TAG, "insert: " + uri + " , value :" + values);
        // An unmatched URI reaches the default branch and returns null instead of throwing, unlike
        // query.
        final int code = URI_MATCHER.match(uri);
        if (getContext() == null) {
            return null;
        }
        switch (code) {
            case CODE_DEBUG: {
                // A missing debug key gives null and is treated as false. For example, inserting
                // an empty ContentValues on Debug turns control debugging off.
                Boolean value = values.getAsBoolean(KEY_DEBUG);
                DebugConfig.setControlDebug(value == null ? false : value);
                DebugConfig.applyDebugSettings();
                return uri;
            }
            case CODE_BROADCAST_DEBUG: {
                Boolean value = values.getAsBoolean(KEY_DEBUG);
                DebugConfig.setBroadcastDebug(value == null ? false : value);
                DebugConfig.applyDebugSettings();
                return uri;
            }
            case CODE_WEBSOCKET_DEBUG: {
                Boolean value = values.getAsBoolean(KEY_DEBUG);
                DebugConfig.setWebsocketDebug(value == null ? false : value);
                // Websocket and connect switches use applyDebugSettingsAndReconnect, so the change
                // takes effect on a fresh connection.
                DebugConfig.applyDebugSettingsAndReconnect();
                return uri;
            }
            case CODE_FILE_DEBUG: {
                Boolean value = values.getAsBoolean(KEY_DEBUG);
                DebugConfig.setFileDebug(value == null ? false : value);
                DebugConfig.applyDebugSettings();
                return uri;
            }
            case CODE_HTTP_DEBUG: {
                Boolean value = values.getAsBoolean(KEY_DEBUG);
                // This switch is only stored; no apply or reconnect call follows it.
                DebugConfig.setHttpDebug(value == null ? false : value);
                return uri;
            }
            case CODE_HTTP_BODY_TYPE: {
                // A missing bodyType key is stored as 0.
                Integer value = values.getAsInteger(KEY_BODY_TYPE);
                DebugConfig.setHttpBodyType(value == null ? 0 : value);
                return Uri.parse("content://" + packageName + AUTHORITY_SUFFIX + File.separator + PATH_GET_DEBUG);
            }
            case CODE_SHOW_LOG_HEAD: {
                Boolean value = values.getAsBoolean(KEY_DEBUG);
                DebugConfig.setShowLogHead(value == null ? false : value);
                DebugConfig.applyDebugSettings();
                // Like the body-type branch, this hands back the GetDebug URI, whose query
                // includes the LogHead row.
                return Uri.parse("content://" + packageName + AUTHORITY_SUFFIX + File.separator + PATH_GET_DEBUG);
            }
            case CODE_CONNECT_DEBUG: {
                Boolean value = values.getAsBoolean(KEY_DEBUG);
                DebugConfig.setConnectDebug(value == null ? false : value);
                DebugConfig.applyDebugSettingsAndReconnect();
                return uri;
            }
            default:
                break;
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Rows cannot be removed through this provider.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Switches change only through insert; update is not supported.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
