/*
 * Wraps Android SharedPreferences reads and writes, swallowing exceptions and returning defaults.
 * String and boolean accessors take a preferences file name. The double, first-launch and lat/lon
 * helpers use the file named after HttpApplication's package, opened through the Context passed
 * in. Doubles are stored as floats scaled by 1,000,000, and writes use commit, which saves before
 * returning.
 */
package com.biz.http.util;

import android.content.Context;
import android.content.SharedPreferences.Editor;

import com.biz.http.application.HttpApplication;

public class SharedPreferencesUtil {
	
	public static String get(Context context, String prefName, String key) {
		String value = "";
		try {
			// Gives "" both when the key is missing and when reading fails.
			value = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, "");
		} catch (Exception e) {
			
		}
		return value;
	}

	public static void set(Context context, String prefName, String key, String value) {
		try {
			Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
			editor.putString(key, value);
			editor.commit();
		} catch (Exception e) {
			
		}
	}
	
	public static boolean getBoolean(Context context, String prefName, String key, boolean defaultValue) {
		// On an exception false is returned, not defaultValue.
		boolean value = false;
		try {
			value = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
		} catch (Exception e) {
			
		}
		return value;
	}
	
	public static void setBoolean(Context context, String prefName, String key,  boolean value) {
		try {
			Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
			editor.putBoolean(key, value);
			editor.commit();
		} catch (Exception e) {
			
		}
	}

	
	/**
	 * 获取保存值
	 * 
	 * @param context
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static double getDouble(Context context, String key, float defaultValue) {
		double value = -1;
		try {
			// The default is divided too, so getLatitude's -1 comes back as -0.000001 when nothing
			// is stored; -1 itself is returned only on an exception.
			value = context.getSharedPreferences(HttpApplication.getAppContext().getPackageName(), Context.MODE_PRIVATE).getFloat(key, defaultValue) / 1000000.0;
		} catch (Exception e) {
			
		}
		return value;
	}

	/**
	 * 设置保存值
	 * 
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void setDouble(Context context, String key, double value) {
		// 31.2304 becomes 31230400; scaled values above 16,777,216 are kept by the float in steps
		// of 2 or more.
		float newValue = (float) (value * 1000000);
		try {
			Editor editor = context.getSharedPreferences(HttpApplication.getAppContext().getPackageName(), Context.MODE_PRIVATE).edit();
			editor.putFloat(key, newValue);
			editor.commit();
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * 是否第一次启动
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isFirstLaunch(Context context) {
		// With no stored value this returns true.
		return getBoolean(context, HttpApplication.getAppContext().getPackageName(), "isFirstLaunch", true);
	}
	
	/**
	 * 设置是否第一次启动
	 * 
	 * @param context
	 * @param isFirstLaunch
	 */
	public static void setIsFirstLaunch(Context context, boolean isFirstLaunch) {
		setBoolean(context, HttpApplication.getAppContext().getPackageName(), "isFirstLaunch", isFirstLaunch);
	}
	
	/**
	 * 获取纬度
	 * 
	 * @param context
	 * @return
	 */
	public static double getLatitude(Context context) {
		// The default passes through the scaling in getDouble, so an unset latitude reads
		// -0.000001.
		return SharedPreferencesUtil.getDouble(context, "latitude", -1);
	}
	/**
	 * 设置纬度
	 * 
	 * @param context
	 * @param latitude
	 */
	public static void setLatitude(Context context,double latitude) {
		SharedPreferencesUtil.setDouble(context, "latitude", latitude);
	}

	/**
	 * 获取经度
	 * 
	 * @param context
	 * @return
	 */
	public static double getLongitude(Context context) {
		// Same default rule as getLatitude, under key "longitude".
		return SharedPreferencesUtil.getDouble(context, "longitude", -1);
	}
	/**
	 * 设置经度
	 * 
	 * @param context
	 * @param longitude
	 */
	public static void setLongitude(Context context,double longitude) {
		SharedPreferencesUtil.setDouble(context, "longitude", longitude);
	}

}
