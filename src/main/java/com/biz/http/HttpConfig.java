/*
 * Holds one process-wide switch, off by default, for whether the library prints its internal logs.
 */
package com.biz.http;

public class HttpConfig {

    //是否显示底层log日志，默认不显示
    private static boolean log = false;

    public static boolean isLog() {
        return log;
    }

    /**
     * 是否显示框架内部的log
     */
    public static void setLog(boolean log) {
        HttpConfig.log = log;
    }
}
