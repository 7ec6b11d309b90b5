/*
 * Keeps the Application in a static field from attachBaseContext on, so the network code can read
 * resources through getAppContext; before that it returns null.
 */
package com.biz.http.application;

import android.app.Application;
import android.content.Context;

/**
 * 网络库的Application:保存全局Context,供签名、缓存、资源读取使用
 */
public class HttpApplication extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        appContext = this;
    }
}
