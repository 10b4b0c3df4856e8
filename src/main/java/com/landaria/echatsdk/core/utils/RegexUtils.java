package com.landaria.echatsdk.core.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pattern checks and matching.
 */
public final class RegexUtils {

    private static final Pattern URL = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://[^\\s/?#]+[^\\s]*$");
    private static final Pattern IP = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    private RegexUtils() {
    }

    /** A scheme, "://" and a host, e.g. "https://a.b/c". */
    public static boolean isURL(CharSequence input) {
        return input != null && URL.matcher(input).matches();
    }

    /** A dotted IPv4 address. */
    public static boolean isIP(CharSequence input) {
        return input != null && IP.matcher(input).matches();
    }

    /** Every text the regex finds in the input, in order. */
    public static List<String> getMatches(String regex, CharSequence input) {
        List<String> matches = new ArrayList<>();
        if (input == null) return matches;
        Matcher matcher = Pattern.compile(regex).matcher(input);
        while (matcher.find()) matches.add(matcher.group());
        return matches;
    }

    /** For every match, the list of its groups, group 0 (the whole match) first. */
    public static List<List<String>> getMatcheAllGroups(String regex, CharSequence input) {
        List<List<String>> all = new ArrayList<>();
        if (input == null) return all;
        Matcher matcher = Pattern.compile(regex).matcher(input);
        while (matcher.find()) {
            List<String> groups = new ArrayList<>();
            for (int i = 0; i <= matcher.groupCount(); i++) groups.add(matcher.group(i));
            all.add(groups);
        }
        return all;
    }
}
