/*
 * Pulls decoded query parameters out of a URL string, and appends a trailing slash to a URL that
 * lacks one.
 */
package com.biz.app.util;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 网址工具：取查询参数、补结尾的“/”
 */
public class UrlUtils {

    /**
     * 网址查询串里的参数（已解码），如 http://host/a?target=wine&id=3 → {target=wine, id=3}
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        // Only the first '?' starts the query; any later '?' stays inside the values.
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = url.substring(start + 1);
        // The fragment after '#' is not part of the query.
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // A pair without '=' gets an empty value, so "a&b=2" gives {a="", b="2"}. A repeated
            // key keeps its last value, in the position where it first appeared.
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // Uri.decode turns %XX escapes into characters but leaves '+' as '+'.
            params.put(Uri.decode(key), Uri.decode(value));
        }
        return params;
    }

    /**
     * 网址结尾没有“/”时补上
     */
    public static String addEndSeparator(String url) {
        // An empty string becomes "/".
        return url.endsWith("/") ? url : url + "/";
    }
}
