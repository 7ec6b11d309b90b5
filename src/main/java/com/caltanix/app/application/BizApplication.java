/*
 * Android application object that prepares the app before any screen starts. In attachBaseContext
 * it installs MultiDex and initializes app helpers and the map SDK. In onCreate it records itself
 * as the static instance, builds the LocalCacheManager over the greenDAO session and configures
 * crash reporting and upgrade checks. The static DAO accessors are shared with LocalCacheManager,
 * which gets its session through getDaoSession. loginChatUser signs the user into the chat client
 * and passes the result to LoginCallback. The instance is set only in onCreate, so getInstance,
 * getAppId and getAppSecret depend on onCreate having run.
 */
package com.caltanix.app.application;

import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.biz.app.application.PushApplication;
import com.biz.app.im.helper.EaseHelper;
import com.biz.http.HttpConfig;
import com.biz.http.util.LogUtil;
import com.hyphenate.chat.EMClient;
import com.caltanix.app.R;
import com.caltanix.app.util.AppInitializer;
import com.caltanix.app.cache.LocalCacheManager;
import com.caltanix.app.dao.DaoMaster;
import com.caltanix.app.dao.DaoSession;
import com.caltanix.app.ui.main.MainActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

public class BizApplication extends PushApplication {
    /**
     * Set in onCreate. LocalDataHelper reads it directly, so it is null until the application has
     * been created.
     */
    public static LocalCacheManager localDataManager;
    private static BizApplication instance;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    public static BizApplication getInstance() {
        return instance;
    }

    /**
     * Each call opens a new writable database helper on the named file and replaces the cached
     * master. greenDAO's DevOpenHelper drops and recreates all tables when the schema version
     * rises.
     */
    public static DaoMaster getDaoMaster(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "moutheffortapp.db", null);
        daoMaster = new DaoMaster(helper.getWritableDatabase());
        return daoMaster;
    }

    /**
     * Builds one shared session the first time it is called. After that the context argument is
     * ignored and the same session is returned.
     */
    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    private void initThirdPartySdks() {
        CrashReport.initCrashReport(getApplicationContext(), getString(R.string.bugly_appid), false);

        Bugly.init(getApplicationContext(), getString(R.string.bugly_appid), false);
        // Upgrade checks start 2000 ms after initialization. Automatic init and automatic upgrade
        // checks are both off, and upgrade screens may appear only over MainActivity.
        Beta.initDelay = 2 * 1000;
        Beta.autoInit = false;
        Beta.autoCheckUpgrade = false;
        Beta.largeIconId = R.mipmap.ic_launcher;
        Beta.smallIconId = R.mipmap.ic_launcher;
        Beta.defaultBannerId = R.mipmap.ic_launcher;
        Beta.showInterruptedStrategy = false;
        // Downloaded upgrade packages are stored in the public Downloads directory.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.canShowUpgradeActs.add(MainActivity.class);
        Beta.init(getApplicationContext(), true);

    }

    /**
     * Returns early when the chat helper already reports a login, so repeated calls do not start a
     * second login. The outcome arrives asynchronously in LoginCallback.
     */
    public void loginChatUser(String userId) {
        if (EaseHelper.getInstance().isLoggedIn()) {
            LogUtil.print("isLoggedIn");
            return;
        }
        EMClient.getInstance().login(userId, "<im-password>", new LoginCallback(this));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // HTTP logging is switched off here and switched back on at the start of onCreate, which
        // runs later.
        HttpConfig.setLog(false);
        // MultiDex has to be installed here, before the initializers below load classes that may
        // sit in a secondary dex.
        MultiDex.install(this);
        AppInitializer.initialize(this);
        SDKInitializer.initialize(this);
    }

    @Override
    public String getAppId() {
        return BizApplication.getInstance().getString(R.string.wx_appid);
    }

    @Override
    public String getAppSecret() {
        return BizApplication.getInstance().getString(R.string.wx_appsecret);
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so the parent's setup runs with logging enabled.
        HttpConfig.setLog(true);

        super.onCreate();
        // Assigned after super.onCreate, so code running inside the parent's onCreate still sees a
        // null instance.
        instance = this;
        localDataManager = LocalCacheManager.getInstance(getApplicationContext());

        initThirdPartySdks();
    }


}
