/*
 * Converts between a delimited id string and a list of ids. getList splits a string and can drop
 * empty and repeated entries, and toString joins a list back with a separator. Both fall back to a
 * comma when no separator is given.
 */
package com.biz.app.util;

import android.text.TextUtils;

import com.biz.http.util.Lists;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Ids字段截取工具类
 *
 */
public class IdsUtil {

    public static List<String> getList(String str) {
        return getList(str, ",", true);
    }

    /**
     * The separator is a regular expression passed to String.split, so characters such as '|' or
     * '.' need escaping.
     */
    public static List<String> getList(String str, String separator, boolean clear) {
        List<String> result;
        if (str != null && !"".equals(str)) {
            if (TextUtils.isEmpty(separator))
                separator = ",";
            String[] strArr = str.split(separator);
            // Without clear, the result is the fixed-size list from Arrays.asList, so adding or
            // removing elements throws UnsupportedOperationException.
            result = Arrays.asList(strArr);
            if (result == null) {
                result = Lists.newArrayList();
            } else if (clear) {
                // Keeps the first occurrence of each non-empty id in input order by scanning the
                // kept list for every item; for example, "a,,b,a" gives [a, b].
                List<String> tempList = Lists.newArrayList();
                Iterator iterator = result.iterator();
                while (iterator.hasNext()) {
                    String s = (String) iterator.next();
                    if (!TextUtils.isEmpty(s)) {
                        boolean isSame = false;
                        Iterator iterator2 = tempList.iterator();
                        while (iterator2.hasNext()) {
                            String s1 = (String) iterator2.next();
                            if (s.equals(s1)) {
                                isSame = true;
                                break;
                            }
                        }
                        if (!isSame)
                            tempList.add(s);
                    }
                }
                result = tempList;
            }
        } else {
            // Null or empty input returns a new empty list rather than null.
            result = Lists.newArrayList();
        }
        return result;
    }

    public static String toString(List<String> idsList) {
        return toString(idsList, ",");
    }

    public static String toString(List<String> idsList, String separator) {
        if (TextUtils.isEmpty(separator))
            separator = ",";
        String result = "";
        // A null or empty list returns an empty string.
        if (idsList != null && idsList.size() != 0) {
            boolean flag = false;
            String idStr;
            // Appends a separator after every id, and the trailing one is cut off below; for
            // example, [a, b] with "," builds "a,b," and returns "a,b".
            for (Iterator iterator = idsList.iterator(); iterator.hasNext(); result += idStr + separator) {
                idStr = (String) iterator.next();
                flag = true;
            }

            if (flag)
                result = result.substring(0, result.length() - separator.length());
        }
        return result;
    }
}
