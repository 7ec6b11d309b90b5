/*
 * Logs content at error level when HttpConfig.isLog() is true.
 */
package com.biz.http.util;

import android.util.Log;

import com.biz.http.HttpConfig;

public class LogUtil {
	
	public static void print(Object content){
		if (HttpConfig.isLog()) {
			Log.e("http log", "" + content);
		}
	}
}
