/*
 * Opens the app's SQLite database through DbHelper and keeps one shared DAO session; init must run
 * before getDaoSession, which returns null until then.
 */
package com.biz.app.model.db;

import android.database.sqlite.SQLiteDatabase;

import com.biz.app.dao.DaoMaster;
import com.biz.app.dao.DaoSession;
import com.biz.http.application.HttpApplication;

public class DatabaseLoader {

    private static final String DATABASE_NAME = "BizAppImV2.db";

    private static DaoSession daoSession;

    public static DaoSession getDaoSession() { return daoSession; }

    public static void init() {

        DbHelper helper =
            new DbHelper(HttpApplication.getAppContext(), DATABASE_NAME, null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        // Each init call replaces the shared session.
        daoSession = daoMaster.newSession();
    }
}
