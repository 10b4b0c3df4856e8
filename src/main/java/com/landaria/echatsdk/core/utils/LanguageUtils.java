/*
 * Reads the primary locale of a context's resource configuration, from the locale list on API 24
 * and later and from the single locale field before that.
 */
package com.landaria.echatsdk.core.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

/**
 * The language a context's resources use.
 */
public final class LanguageUtils {

    private LanguageUtils() {
    }

    public static Locale getContextLanguage(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= 24) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }
}
