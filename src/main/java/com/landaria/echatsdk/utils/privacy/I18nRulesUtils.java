/*
 * Keeps notification rule templates per language and turns incoming message maps into notification
 * text. The rules live in one JSONObject keyed by language code, plus "default" and a top-level
 * "version". That object is restored from the EChatSP preferences and replaced from the bundled
 * echat_rule.json when the asset has a higher version. It is also updated from the server or from
 * pushed JSON, and written back after each change. getRules picks the set for the language
 * I18PublicUtils reports, falling back to "default"; buildNotification and renderRule choose one
 * rule from it, and replaceVariables fills that rule's placeholders from the message map.
 */
package com.landaria.echatsdk.utils.privacy;

import android.content.Context;
import android.support.v4.util.ObjectsCompat;
import android.text.TextUtils;
import android.util.Log;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.EChatCoreUtils;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.SPUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.UrlUtils;
import com.landaria.echatsdk.sdk.pro.EChatUtils2;
import com.landaria.echatsdk.utils.RequestUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class I18nRulesUtils {

    /**
     * Line break mark
     */
    public final static String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * Matches one placeholder: $, an optional {, a word name, then up to three optional
     * comma-separated numbers (start, end, strip-HTML flag) and a closing }. For example
     * "${nick,0,5}" gives groups nick, 0, 5 and null; the { may be left out but the } may not.
     */
    public static final String VARIABLE_PATTERN = "\\$\\{?(\\w+),?(\\d+)?,?(\\d+)?,?(\\d+)?\\}";
    public static final String TAG = "EChat_18PU";

    /**
     * Preference key under which rulesJson is stored as one serialized string.
     */
    public static final String SP_KEY_RULES = "I18nRulesRes";
    public String currentLanguage;
    /**
     * Held weakly so the singleton does not keep a context alive; getStringById returns null once
     * it has been cleared.
     */
    public final WeakReference<Context> contextRef;
    public static volatile I18nRulesUtils instance;

    /**
     * Keys are language codes, "default" and the asset-level "version". A language value may be a
     * JSONObject or a JSON string, which is why readers go through optString before parsing it
     * with Gson.
     */
    public JSONObject rulesJson;

    public I18nRulesUtils(Context context) {
        LogUtils.dTag(TAG,"init");
        // The cache is read first, so the asset serves only as a seed or an upgrade, and rules
        // fetched from the server survive restarts.
        contextRef = new WeakReference<>(context);
        // cache priority
        restoreRulesFromCache();
        if (rulesJson == null) {
            // No cached rules: load them from the bundled assets.
            rulesJson = JsonUtils.fromJson(readAssetsFile("echat_rule.json"));
            // Seeding from the asset also saves it, so the next start takes the cached path.
            saveRules();
        } else {
            // The cached rules are kept unless the assets file has a larger version.
            JSONObject rulesJsonFromAssets = JsonUtils.fromJson(readAssetsFile("echat_rule.json"));
            // Only the top-level "version" is compared, with a missing one read as 0. Replacing
            // the whole object discards any server-fetched languages cached earlier. Example:
            // cache version 3 and asset version 4 means the asset wins, while equal versions keep
            // the cache.
            int vAsset = rulesJsonFromAssets.optInt("version");
            int vCache = rulesJson.optInt("version");
            if (vAsset > vCache) {
                LogUtils.iTag(TAG, "local i18n local rule update, old Version: " + vCache + ", new Version:" + vAsset);
                rulesJson = rulesJsonFromAssets;
                saveRules();
            }
        }
        // The language is read only after the rules are settled; the other methods refresh it
        // again before each lookup.
        currentLanguage = I18PublicUtils.getInstance(context).getLanguage();
    }

    /**
     * Does nothing once rulesJson is set. A missing or unparsable preference leaves it null, which
     * sends the constructor to the asset.
     */
    public final void restoreRulesFromCache() {
        if (rulesJson != null) {
            return;
        }
        String res = getSpUtils().getString(SP_KEY_RULES, "");
        if (!TextUtils.isEmpty(res)) {
            try {
                rulesJson = new JSONObject(res);
            } catch (JSONException e) {
                return;
            }
        }
    }

    /**
     * Debug summary listing the current language and then each entry whose value parses as a JSON
     * object, with its version. The numeric top-level "version" parses to a number and is skipped.
     */
    public synchronized String describeRules() {
        refreshCurrentLanguage();
        StringBuilder sb = new StringBuilder();
        sb.append("Current Lan -> ").append(currentLanguage).append("\n");
        for (Iterator<String> it = rulesJson.keys(); it.hasNext(); ) {
            String lan = it.next();
            try {
                Object json = new JSONTokener(rulesJson.optString(lan)).nextValue();
                if (json instanceof JSONObject) {
                    sb.append(lan).append(" -> ").append(((JSONObject) json).optString("version")).append("\n");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Writes the whole object under SP_KEY_RULES; the constructor, cacheRules and mergeRules call
     * it after changing rulesJson.
     */
    public final void saveRules() {
        getSpUtils().put(SP_KEY_RULES, rulesJson.toString(), true);
    }

    /**
     * Requests the rules for the current language on an IO thread. The query carries the app key
     * and secret, the language when known, and the version from getRulesVersion, and a successful
     * result string is stored through cacheRules. Network errors and non-JSON bodies are logged
     * and otherwise ignored.
     */
    public void fetchRulesFromServer() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                OkHttpClient client = RequestUtils.getInstance(contextRef.get()).getOkHttpClient();
                String rulesUrl = new StringBuilder().append("https://")
                        .append(EChatCore.getInstance().getApiServerHost())
                        .append("/chatapi/sdkglpr").toString();
                HashMap<String, String> params = new HashMap<>();
                params.put("appId", EChatCore.getInstance().getAppKey());
                params.put("appSecret", EChatCore.getInstance().getAppSecret());
                refreshCurrentLanguage();
                // The language is captured before the request, so the response is stored under the
                // language it was requested for even if the setting changes in the meantime.
                final String lan = I18PublicUtils.getInstance(contextRef.get()).getLanguage();
                if (!TextUtils.isEmpty(lan)) {
                    params.put("lan", lan);
                }
                // When the language has no entry, this sends the version of the "default" set.
                params.put("localPushRuleVersion", getRulesVersion());
                String url = UrlUtils.appendParams(rulesUrl,params);
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("User-Agent", EChatCoreUtils.getUserAgent())
                        .build();
                Call call = client.newCall(request);
                String body;
                try {
                    // execute blocks, but it runs on the executeByIo worker thread, not on the
                    // caller's thread.
                    Response response = call.execute();
                    body = response.body().string();
                    // Parsed only to reject a non-JSON body before Gson sees it; the object itself
                    // is discarded.
                    new JSONObject(body);
                } catch (Exception e) {
                    LogUtils.eTag(TAG, e);
                    return null;
                }
                com.landaria.echatsdk.model.api.Result result = GsonUtils.fromJson(body,
                        GsonUtils.getType(com.landaria.echatsdk.model.api.Result.class, String.class));
                // The result payload is itself a rules JSON string; cacheRules drops it when it is
                // empty or has no rules.
                if (result.isSuccessful()) {
                    cacheRules((String) result.getResult(), lan);
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                Log.e(TAG, "update h5 res", t);
            }
        });
    }

    /**
     * Re-reads the language from I18PublicUtils, which also undoes a "default" left behind by
     * getRules.
     */
    public final void refreshCurrentLanguage() {
        currentLanguage = I18PublicUtils.getInstance(contextRef.get()).getLanguage();
    }

    /**
     * The first caller's context is kept, weakly, for asset reads, the HTTP client lookup and
     * string resources; later arguments are ignored.
     */
    public static I18nRulesUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (I18nRulesUtils.class) {
                if (instance == null) {
                    instance = new I18nRulesUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * Same line-joining read as I18PublicUtils.readAssetsFile but through the weakly held context;
     * open or read errors are logged and give an empty string.
     */
    public final String readAssetsFile(String fileName) {
        BufferedReader reader;
        try {
            reader = new BufferedReader(new InputStreamReader(contextRef.get().getAssets().open(fileName)));
        } catch (IOException e) {
            LogUtils.eTag(TAG, e);
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append(LINE_SEPARATOR);
            }
            reader.close();
        } catch (IOException e) {
            LogUtils.eTag(TAG, e);
            return "";
        }
        sb.delete(sb.length() - LINE_SEPARATOR.length(), sb.length());
        return sb.toString();
    }

    /**
     * Returns the version of the set for the current language, or of the "default" set when that
     * language has no entry or an empty version. Example: with "en" at version "7" and "default"
     * at "2", language "en" gives "7" and "de" gives "2".
     */
    public synchronized String getRulesVersion() {
        LogUtils.iTag(TAG, "getRules lan is " + currentLanguage);
        refreshCurrentLanguage();
        String vFetch = null;
        if (rulesJson.has(currentLanguage)) {
            RulesBean rulesBeanFetch = GsonUtils.fromJson(rulesJson.optString(currentLanguage), RulesBean.class);
            vFetch = rulesBeanFetch.version;
        }
        if (TextUtils.isEmpty(vFetch)) {
            RulesBean rulesBeanDefault = GsonUtils.fromJson(rulesJson.optString("default"), RulesBean.class);
            return rulesBeanDefault.version;
        }
        return vFetch;
    }

    /**
     * An unsupported code leaves the previous language in place, because
     * I18PublicUtils.setLanguage ignores codes that mapLanguage rejects.
     */
    public void setLanguage(String language) {
        currentLanguage = I18PublicUtils.getInstance(contextRef.get()).setLanguage(language).getLanguage();
    }

    /**
     * Not treated as a summary, so a map whose isSave is not 1 renders as an empty string.
     */
    public String renderRule(JSONObject ruleJson) {
        return renderRule(JsonUtils.toMapObj(ruleJson), false);
    }

    /**
     * Picks the first rule whose et equals the map's et, otherwise the fallback rule with et "0",
     * and fills that rule's content template. Unless summary is true, only maps with isSave equal
     * to 1 are rendered; the others give an empty string.
     */
    public String renderRule(Map<String, Object> ruleMap, boolean summary) {
        if (ruleMap == null) {
            return "";
        }
        String dataType = EChatCoreUtils.getString(EChatCoreUtils.getMapValue(ruleMap, "et"));
        boolean isSave = EChatCoreUtils.getInt(EChatCoreUtils.getMapValue(ruleMap, "isSave")) == 1;
        if (!isSave && !summary) {
            return "";
        }
        DataRule targetRule = null;

        List<DataRule> rules = getRules();
        for (DataRule rule : rules) {
            if (TextUtils.isEmpty(rule.et)) {
                continue;
            }
            if (rule.et.equals(dataType)) {
                targetRule = rule;
                break;
            }
        }
        if (targetRule == null) {
            // This loop has no break, so when several rules have et "0" the last one wins, unlike
            // the first-match search above.
            for (DataRule rule : getRules()) {
                if (TextUtils.isEmpty(rule.et)) {
                    continue;
                }
                if (rule.et.equals("0")) {
                    targetRule = rule;
                }
            }
        }
        return replaceVariables(targetRule.content.value, ruleMap);
    }

    /**
     * Stores the rules under the language held at call time, which is "default" if getRules ran
     * last and fell back.
     */
    public void cacheRules(String json) {
        cacheRules(json, currentLanguage);
    }

    /**
     * Ignores empty JSON and rule sets with no rules, so an empty response does not replace a
     * language's cached rules.
     */
    private synchronized void cacheRules(String json, String lan) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        RulesBean rules = GsonUtils.fromJson(json, RulesBean.class);
        if (rules.rules == null || rules.rules.isEmpty()) {
            return;
        }
        // putOpt stores nothing when the language or the parsed value is null; saveRules still
        // runs afterwards.
        try {
            // Stored under the language the rules were requested for.
            rulesJson.putOpt(lan, JsonUtils.fromJson(json));
            LogUtils.iTag(TAG, "update local push i18n rule：language:" + lan + ", " + json);
            saveRules();
        } catch (JSONException e) {
            LogUtils.eTag(TAG, e);
        }
    }

    /**
     * Preferences file "EChatSP", which holds SP_KEY_RULES.
     */
    public final SPUtils getSpUtils() {
        return SPUtils.getInstance("EChatSP");
    }

    /**
     * Merges the given per-language rules into the cached rules and saves them.
     *
     * @param pushJson rules keyed by language
     */
    public synchronized void mergeRules(JSONObject pushJson) {
        if (pushJson == null) {
            return;
        }
        // Each key replaces that language's whole entry rather than merging rules within it. A
        // value that is not a JSON object comes back as null, and JSONObject.put with null removes
        // the key. The rules are saved once, after the loop.
        for (Iterator<String> it = pushJson.keys(); it.hasNext(); ) {
            String lan = it.next();
            JSONObject ruleJson = pushJson.optJSONObject(lan);
            try {
                rulesJson.put(lan, ruleJson);
            } catch (JSONException e) {
                LogUtils.eTag(TAG, e);
            }
        }
        saveRules();
    }

    /**
     * Chooses the rule for the map's mt and optional type and fills its title and content
     * templates. It returns them, together with the rule's interval and msgType, as first through
     * fourth.
     */
    public Result<String, String, Integer, Integer> buildNotification(Map<String, Object> ruleMap) {
        String mt = EChatCoreUtils.getString(EChatCoreUtils.getMapValue(ruleMap, "mt"));
        DataRule targetRule = null;
        List<DataRule> rules = getRules();
        Object typeObject = EChatCoreUtils.getMapValue(ruleMap,"type");
        for (DataRule rule : rules) {
            if (TextUtils.isEmpty(rule.mt)) {
                continue;
            }
            if (rule.mt.equals(mt)) {
                // When the map has a type, an untyped rule is only a fallback candidate, a comma
                // list matches when any numeric entry equals the type, and a single type matches
                // exactly and ends the search. When the map has no type, the first rule with this
                // mt wins.
                if (typeObject != null){
                    if (TextUtils.isEmpty(rule.type)){
                        // An untyped rule never replaces a typed match already chosen, but a later
                        // untyped rule does replace an earlier one.
                        if (targetRule == null || TextUtils.isEmpty(targetRule.type)) {
                            targetRule = rule;
                        }
                        continue;
                    }
                    // Example: for type 3 with rules "1,3" and then "3", the list matches first,
                    // and then the exact "3" replaces it and breaks. A list match does not break,
                    // so a later list match also replaces it; non-numeric entries are skipped.
                    int typeInt = EChatCoreUtils.getInt(typeObject);
                    if (rule.type.contains(",")){
                        String[] typeStrs = rule.type.split(",");
                        boolean matched = false;
                        if (typeStrs != null){
                            for (String str : typeStrs) {
                                try {
                                    int strInt = Integer.parseInt(str);
                                    if (strInt == typeInt){
                                        matched = true;
                                        break;
                                    }
                                }catch (NumberFormatException ignored){}
                            }
                            if (matched){
                                targetRule = rule;
                            }
                        }
                    }else{
                        try {
                            if (Integer.parseInt(rule.type) == typeInt){
                                targetRule = rule;
                                break;
                            }
                        }catch (NumberFormatException ignored){}
                    }
                }else{
                    targetRule = rule;
                    break;
                }
            }
        }
        // When no rule has the map's mt, the last rule with mt "0" serves as the catch-all.
        if (targetRule == null) {
            for (DataRule rule : getRules()) {
                if (TextUtils.isEmpty(rule.mt)) {
                    continue;
                }
                if (rule.mt.equals("0")) {
                    targetRule = rule;
                }
            }
        }
        String title = replaceVariables(targetRule.title.value, ruleMap);
        String content = replaceVariables(targetRule.content.value, ruleMap);
        return new Result<>(title, content, targetRule.interval, targetRule.msgType);
    }

    /**
     * Fills only the first placeholder found. message.replace then swaps every identical copy of
     * it, so "${a} ${a}" is fully filled, but in "${a} ${b}" the ${b} stays.
     */
    public final String replaceVariables(String message, Map<String, Object> stringObjectMap) {
        Pattern regex = Pattern.compile(VARIABLE_PATTERN);
        Matcher matcher = regex.matcher(message);
        ArrayList<String> regexParams = new ArrayList<>();
        if (matcher.find()) {
            // groupCount is 4, so the list holds five entries: the whole match, name, start, end
            // and flag; optional groups that are absent are null.
            for (int i = 0; i <= matcher.groupCount(); i++) {
                regexParams.add(matcher.group(i));
            }
        }
        if (regexParams.isEmpty()) {
            return message;
        }
        String replaceWord = regexParams.get(0);
        String variableName = regexParams.get(1);
        String start = regexParams.get(2);
        String end = regexParams.get(3);
        String stripHtmlFlag = regexParams.get(4);
        boolean escapeHtml = false;
        try {
            // A null or non-numeric flag throws NumberFormatException and leaves escaping off.
            escapeHtml = Integer.parseInt(stripHtmlFlag) == 1;
        } catch (NumberFormatException ignored) {
        }
        LogUtils.iTag(TAG, "handleRegexMessage: getName:" + variableName + ", map get:" + EChatCoreUtils.getMapValue(stringObjectMap, variableName));
        String value = EChatCoreUtils.getString(EChatCoreUtils.getMapValue(stringObjectMap, variableName));
        if (escapeHtml) {
            value = EChatUtils2.stripHtmlTags(value);
        }
        final String emojiReplaceText = getStringById(R.string.echat_emoji);
        // Emoji codes such as [#abc#] or [#ab_cd#] become the echat_emoji string resource.
        value = value.replaceAll("\\[#[a-z0-9A-Z]+(_[a-z0-9A-Z]+)?#\\]", emojiReplaceText);
        // Only when both bounds are given is the value cut
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            // The value is cut only when it is longer than end. For example ${nick,0,5} turns
            // "Alexander" into "Alexa" and leaves "Alex" whole.
            if (value.length() > Integer.parseInt(end)) {
                try {
                    value = value.substring(Integer.parseInt(start), Integer.parseInt(end));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return message.replace(replaceWord, value);
    }

    /**
     * Returns the rules for the current language, or the "default" set when that language has no
     * entry. In that case currentLanguage stays "default" until the next refreshCurrentLanguage.
     */
    public synchronized List<DataRule> getRules() {
        refreshCurrentLanguage();
        RulesBean rulesBean = null;
        if (rulesJson.has(currentLanguage)) {
            rulesBean = GsonUtils.fromJson(rulesJson.optString(currentLanguage), RulesBean.class);
        }
        if (rulesBean == null) {
            currentLanguage = "default";
            rulesBean = GsonUtils.fromJson(rulesJson.optString("default"), RulesBean.class);
        }
        LogUtils.iTag(TAG, String.format("getRules lan: %s, rules version: %s ", currentLanguage, rulesBean.version));
        return rulesBean.getRules();
    }

    /**
     * Returns null once the weakly held context has been collected.
     */
    public String getStringById(int resId) {
        if (contextRef.get() == null) {
            return null;
        }
        return contextRef.get().getString(resId);
    }

    /**
     * One template rule, chosen by mt and type in buildNotification or by et in renderRule; "0" in
     * mt or et marks the fallback rule.
     */
    public static class DataRule implements Serializable {
        private static final long serialVersionUID = -3447136636682919280L;
        public String mt;
        public String et;
        /**
         * Compared as a single integer or as a comma-separated list of integers such as "1,3".
         */
        public String type;
        public I18nRulesUtils.DataRule.ValueBean title;
        public I18nRulesUtils.DataRule.ValueBean content;
        /**
         * interval and msgType come back as the third and fourth values of buildNotification's
         * Result.
         */
        public Integer interval;
        public int msgType;
        public Integer mst;

        @Override
        public String toString() {
            return "DataRule{" +
                    "mt='" + mt + '\'' +
                    ", et='" + et + '\'' +
                    ", type='" + type + '\'' +
                    ", title=" + title +
                    ", content=" + content +
                    ", interval=" + interval +
                    ", msgType='" + msgType + '\'' +
                    ", mst=" + mst +
                    '}';
        }

        /**
         * Holds a template string that may contain placeholders matched by VARIABLE_PATTERN.
         */
        public static class ValueBean implements Serializable {

            private static final long serialVersionUID = 8859328300826754018L;
            public String value;

            public ValueBean(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                return "ValueBean{" +
                        "value='" + value + '\'' +
                        '}';
            }
        }
    }

    /**
     * Gson model of one language's entry: a version string and its list of rules.
     */
    public static class RulesBean {
        private String version;
        private List<I18nRulesUtils.DataRule> rules;

        public List<I18nRulesUtils.DataRule> getRules() {
            return rules;
        }

        public String getVersion() {
            return version;
        }

        public void setRules(List<I18nRulesUtils.DataRule> rules) {
            this.rules = rules;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Immutable four-value tuple returned by buildNotification.
     */
    public static class Result<S,F,T,FO> {
        /**
         * Creates a result of four values.
         * @param first the first object in the result
         * @param second the second object in the result
         * @param third the third object in the result
         * @param fourth the fourth object in the result
         */
        public Result(S first, F second, T third, FO fourth) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
        }

        /**
         * Convenience method for creating an appropriately typed result.
         * @param a the first object in the result
         * @param b the second object in the result
         * @param c the third object in the result
         * @param d the fourth object in the result
         * @return a Result that is templatized with the types of a, b, c and d
         */
        public static <A,B,C,D> Result <A,B,C,D> create(A a, B b, C c, D d) {
            return new Result<A,B,C,D>(a, b, c, d);
        }

        /** Checks the two objects for equality by delegating to their respective
         * {@link Object#equals(Object)} methods.
         * @param o the {@link Result } to which this one is to be checked for equality
         * @return true if all four underlying objects are considered equal
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Result)) {
                return false;
            }
            Result<?, ?, ?, ?> p = (Result<?, ?, ?, ?>) o;
            return ObjectsCompat.equals(p.first, first) && ObjectsCompat.equals(p.second, second)
                    && ObjectsCompat.equals(p.third, third) && ObjectsCompat.equals(p.fourth, fourth);
        }

        /** Compute a hash code using the hash codes of the underlying objects
         * @return a hashcode of the Result
         */
        @Override
        public int hashCode() {
            // XOR of the component hashes, with a null component counting as 0; because it uses
            // all four components, it is consistent with equals.
            return (first == null ? 0 : first.hashCode()) ^
                    (second == null ? 0 : second.hashCode()) ^
                    (third== null ? 0 : third.hashCode()) ^
                    (fourth== null ? 0 : fourth.hashCode());
        }


        /** The first element in this result */
        public final S first;

        /** The second element in this result */
        public final F second;
        /** The third element in this result */
        public final T third;

        /** The fourth element in this result */
        public final FO fourth;
    }

}
