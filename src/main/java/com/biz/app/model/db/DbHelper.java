/*
 * Database open helper that adds the image-logo and config tables when upgrading from schema
 * version 1.
 */
package com.biz.app.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.biz.app.dao.ConfigBeanDao;
import com.biz.app.dao.DaoMaster;
import com.biz.app.dao.ImLogoBeanDao;

public class DbHelper extends DaoMaster.OpenHelper {

    public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Case 1 falls into default, so only an upgrade from version 1 creates tables; the true
        // flag makes createTable skip tables that already exist.
        switch (oldVersion) {
            case 1:
                ImLogoBeanDao.createTable(db, true);
                ConfigBeanDao.createTable(db, true);
            default:
        }
    }
}
