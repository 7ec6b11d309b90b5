package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for Baidu's map SDK entry point (com.baidu.mapapi, not served on Maven Central; the real one loads a
 * native library and checks an API key against Baidu's servers). Only records the application context.
 */
public class SDKInitializer {
    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }
}
