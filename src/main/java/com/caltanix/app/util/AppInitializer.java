/*
 * Keeps one static SharedPreferences handle, opened in private mode under a fixed file name. Every
 * getter and setter goes through that handle, so initialize must have run first, or they throw a
 * NullPointerException.
 */
package com.caltanix.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的键值存储(SharedPreferences):保存登录用户(user)、所选城市(city_id、lon_lat)等。
 * 在 Application.attachBaseContext 中 initialize 后使用。
 */
public class AppInitializer {

    private static final String PREFS_NAME = "app_initializer";

    private static SharedPreferences preferences;

    public static void initialize(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 取值,没有时返回 null
     */
    public static String get(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, whereas saveString's
        // commit blocks until the disk write finishes.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * 立即写入存储
     */
    public static void saveString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
