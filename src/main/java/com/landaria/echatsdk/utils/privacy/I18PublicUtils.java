/*
 * Resolves the SDK's current language code. The constructor of a lazily created singleton loads a
 * table of original-to-changeTo pairs once from the asset echat_languageChange.json. That table is
 * used both to rewrite the device language and to map codes that callers pass in. currentLanguage
 * is shared state: getLanguage fills it from the device on first use through convertLanguage, and
 * setLanguage overwrites it only with a value that mapLanguage accepts. I18nRulesUtils reads the
 * language through getInstance(...).getLanguage().
 */
package com.landaria.echatsdk.utils.privacy;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.Utils;
import com.landaria.echatsdk.sdk.pro.EChatUtils2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

public class I18PublicUtils {

    /**
     * Platform line separator used to rejoin the asset's lines; readAssetsFile trims the one
     * appended after the last line.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    public static final String TAG = "EChat_18P";
    /**
     * Created with double-checked locking; volatile so that a thread which sees the reference also
     * sees the table the constructor built.
     */
    public static volatile I18PublicUtils instance;
    /**
     * Conversion table parsed once from the asset; both lookups skip it when it is null.
     */
    public final LanguageChange languageChange;
    /**
     * Empty until the first getLanguage or convertLanguage call; setLanguage can replace it at any
     * time.
     */
    public String currentLanguage;

    public I18PublicUtils(Context context) {
        String json = readAssetsFile(context, "echat_languageChange.json");
        languageChange = GsonUtils.fromJson(json, LanguageChange.class);
    }

    /**
     * The context given on the first call is the one used to read the asset; later calls ignore
     * their argument.
     */
    public static I18PublicUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (I18PublicUtils.class) {
                if (instance == null) {
                    instance = new I18PublicUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * Convert the language based on the current language.
     *
     * @param context applicationContext
     */
    public final void convertLanguage(Context context) {
        // Starts from the device's language-country code and applies at most one conversion: the
        // first entry whose original matches and whose changeTo differs wins, and the result is
        // not looked up again, so chained entries are not followed.
        currentLanguage = EChatUtils2.getLanguageCountry(context);
        if (languageChange != null) {
            for (DataBean.ConvertInfoBean convertInfo : languageChange.getData().getConvertInfo()) {
                if (convertInfo.getOriginal().equals(currentLanguage)) {
                    if (!convertInfo.getChangeTo().equals(currentLanguage)) {
                        // print conversion information
                        String before = currentLanguage;
                        currentLanguage = convertInfo.getChangeTo();
                        Log.i(TAG, before + " changeTo " + currentLanguage);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the current language, resolving and converting it on first use.
     *
     * @return the current language
     */
    public String getLanguage() {
        // Resolving through Utils.getApp() means callers need no context, and while the value
        // stays empty each call repeats the device lookup.
        if (TextUtils.isEmpty(currentLanguage)) {
            convertLanguage(Utils.getApp());
        }
        return currentLanguage;
    }

    /**
     * Sets the current language when the given one maps to a supported value.
     * @param lan language
     * @return I18PublicUtils
     */
    public I18PublicUtils setLanguage(String lan) {
        String mapLan = mapLanguage(lan);
        // An empty or unsupported code keeps the previous language; returning this lets callers
        // chain getLanguage, as I18nRulesUtils.setLanguage does.
        if (!TextUtils.isEmpty(mapLan)) {
            currentLanguage = mapLan;
        }
        return this;
    }

    /**
     * Normalizes the language code (underscores become hyphens). Two-letter codes are returned as they are,
     * others are looked up in the conversion table.
     *
     * @param lan language
     * @return the mapped language, or null if there is none
     */
    public final String mapLanguage(final String lan) {
        if (TextUtils.isEmpty(lan)) {
            return null;
        }
        String target;
        // For example "zh_TW" becomes "zh-TW" and is then looked up in the table, while "fr" is
        // returned unchanged without consulting it.
        if (lan.contains("_")) {
            target = lan.replace("_", "-");
        } else {
            target = lan;
        }
        // Two-character codes bypass the table entirely, so an entry whose original has two
        // characters is never applied here, though convertLanguage would apply it.
        if (target.length() == 2) {
            return target;
        }
        if (languageChange != null) {
            for (DataBean.ConvertInfoBean convertInfo : languageChange.getData().getConvertInfo()) {
                // The first entry with a matching original wins; unlike convertLanguage, its
                // changeTo is returned even when it equals the input.
                if (convertInfo.getOriginal().equals(target)) {
                    return convertInfo.getChangeTo();
                }
            }
        }
        return null;
    }

    /**
     * Reads the whole asset as text, rejoining lines with LINE_SEPARATOR so that the original line
     * endings are normalized; any failure to open or read is logged and yields an empty string.
     */
    public final String readAssetsFile(Context context, String fileName) {
        BufferedReader reader;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
        } catch (final Exception e) {
            Log.e(TAG, "readAssetsFile", e);
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append(LINE_SEPARATOR);
            }
            reader.close();
            // Removes the separator added after the last line; for an empty asset the start index
            // is negative, so delete throws and the catch below returns an empty string.
            sb.delete(sb.length() - LINE_SEPARATOR.length(), sb.length());
            return sb.toString();
        } catch (Exception e) {
            Log.e(TAG, "readAssetsFile", e);
            return "";
        }
    }

    /**
     * Gson model of the asset's top level: a data object holding the convertInfo list.
     */
    public class LanguageChange {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }
    }

    public class DataBean {
        private List<ConvertInfoBean> convertInfo;

        public List<ConvertInfoBean> getConvertInfo() {
            return convertInfo;
        }

        public void setConvertInfo(List<ConvertInfoBean> convertInfo) {
            this.convertInfo = convertInfo;
        }

        /**
         * One conversion pair: a code equal to original is replaced by changeTo.
         */
        public class ConvertInfoBean {
            private String original;
            private String changeTo;

            public String getChangeTo() {
                return changeTo;
            }

            public String getOriginal() {
                return original;
            }

            public void setChangeTo(String changeTo) {
                this.changeTo = changeTo;
            }

            public void setOriginal(String original) {
                this.original = original;
            }
        }
    }

}
