/*
 * greenDAO mapping between ImLogoBean and the IM_LOGO_BEAN table. The table has an INTEGER _id
 * primary key, a NOT NULL BUSINESS_STATUS integer and four nullable text columns. bindValues
 * writes parameters 1 to 6 and readEntity reads cursor offsets 0 to 5 in the same column order.
 * After an insert, updateKeyAfterInsert copies the new row id into the entity.
 */
package com.biz.app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "IM_LOGO_BEAN".
 */
public class ImLogoBeanDao extends AbstractDao<ImLogoBean, Long> {

    public static final String TABLENAME = "IM_LOGO_BEAN";

    /**
     * Properties of entity ImLogoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 match the column order in createTable, the bind indices minus one, and
         * the cursor offsets.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property BusinessStatus = new Property(2, int.class, "businessStatus", false, "BUSINESS_STATUS");
        public final static Property Iconpath = new Property(3, String.class, "iconpath", false, "ICONPATH");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
    };


    public ImLogoBeanDao(DaoConfig config) {
        super(config);
    }

    public ImLogoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id an alias of the SQLite row id, so an insert with no id
        // receives a new row id.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_LOGO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERNAME\" TEXT," + // 1: username
                "\"BUSINESS_STATUS\" INTEGER NOT NULL ," + // 2: businessStatus
                "\"ICONPATH\" TEXT," + // 3: iconpath
                "\"TYPE\" TEXT," + // 4: type
                "\"URL\" TEXT);"); // 5: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_LOGO_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ImLogoBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so SQLite picks the row id itself; for example, after rows 1
        // and 2 a new bean usually gets 3.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
        // Always bound, because the int cannot be null and the column is NOT NULL.
        stmt.bindLong(3, entity.getBusinessStatus());

        // Each null text field stays unbound and is stored as SQL NULL after clearBindings.
        String iconpath = entity.getIconpath();
        if (iconpath != null) {
            stmt.bindString(4, iconpath);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column may be null in the cursor, so it is checked before getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ImLogoBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; each field is read at offset
        // plus its ordinal.
        ImLogoBean entity = new ImLogoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
                cursor.getInt(offset + 2), // businessStatus
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // iconpath
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // url
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ImLogoBean entity, int offset) {
        // Overwrites every field of an existing instance, so a reused entity ends up matching the
        // row exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Read with getInt and no null check, matching the NOT NULL column.
        entity.setBusinessStatus(cursor.getInt(offset + 2));
        entity.setIconpath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ImLogoBean entity, long rowId) {
        // Stores the new row id in the entity so it can be updated or deleted later; for example,
        // an insert that returns row 7 leaves getId() at 7.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ImLogoBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
