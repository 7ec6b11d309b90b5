/*
 * Base Application that records itself in a static field when created, then sets up Fresco image
 * loading and the local database. The WeChat Open Platform appId and appSecret are left to
 * subclasses.
 */
package com.biz.app.application;

import com.biz.app.model.db.DatabaseLoader;
import com.biz.http.application.HttpApplication;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 公共库的 Application:图片加载(Fresco)与本地库(BizAppImV2.db)的初始化,
 * 微信支付用的 appId / appSecret 由应用提供
 */
public abstract class BaseApplication extends HttpApplication {

    private static BaseApplication baseApplication;

    /**
     * Assigned in onCreate, so this returns null until the application's onCreate has run.
     */
    public static BaseApplication getBaseApplication() {
        return baseApplication;
    }

    /**
     * 微信开放平台 appId
     */
    public abstract String getAppId();

    /**
     * 微信开放平台 appSecret
     */
    public abstract String getAppSecret();

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
        Fresco.initialize(this);
        DatabaseLoader.init();
    }
}
