/*
 * Writes any object's string form to Log.e under the tag "LOG:" while the static isDebug flag is
 * set; the flag starts true and is changed through setDebug.
 */
package com.biz.app.util;

import android.util.Log;

public class LogUtil {

    /**
     *  打印信息是否可用
     */
    private static boolean isDebug = true;
    /**
     * 打印出信息
     * @param object 传入参数
     */
    public static void print(Object object){
        if(isDebug){
            // Concatenating with "" turns a null object into the text "null".
            Log.e("LOG:", object+"");
        }
    }

    /**
     * 设置debug
     */
    public static void setDebug(boolean isDebug) {
        LogUtil.isDebug = isDebug;
    }
}
