/*
 * Maps SearchHistory objects to the SEARCH_HISTORY table for greenDAO, turning two fields into
 * integers: addTime as milliseconds since the epoch and isProfessional as 1 or 0. createTable and
 * dropTable manage the schema. bindValues writes an entity, and readKey and the two readEntity
 * methods read one back from a cursor. The four columns follow the Properties ordinals 0 to 3, so
 * statement slots are ordinal plus one and cursor columns are offset plus ordinal.
 */
package com.caltanix.app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY".
 */
public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Properties of entity SearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal order must match the CREATE TABLE columns and the indexes used in bindValues and
         * readEntity. AddTime and IsProfessional are declared with their Java types even though
         * their columns hold integers.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property AddTime = new Property(2, java.util.Date.class, "addTime", false, "ADD_TIME");
        public final static Property IsProfessional = new Property(3, Boolean.class, "isProfessional", false, "IS_PROFESSIONAL");
    };


    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS makes creation harmless when the table is already there. With false, an
        // existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ADD_TIME\" INTEGER," + // 2: addTime
                "\"IS_PROFESSIONAL\" INTEGER);"); // 3: isProfessional
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        // Fields skipped below as null end up NULL only because the bindings are cleared first.
        // Otherwise a reused statement would keep the prior row's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        java.util.Date addTime = entity.getAddTime();
        if (addTime != null) {
            // Example: a Date 1000 ms after the epoch is bound as the integer 1000, and readEntity
            // turns it back into an equal Date.
            stmt.bindLong(3, addTime.getTime());
        }

        Boolean isProfessional = entity.getIsProfessional();
        if (isProfessional != null) {
            // true binds 1 and false binds 0. A null flag skips the bind, leaving NULL.
            stmt.bindLong(4, isProfessional ? 1L : 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // getShort != 0 reads 1 as true and 0 as false. NULL is checked first, so an absent flag
        // or date stays null rather than false or the epoch.
        SearchHistory entity = new SearchHistory( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // addTime
                cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0 // isProfessional
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Same conversions as the constructor path, applied to an existing entity.
        entity.setAddTime(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setIsProfessional(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // Copies the SQLite row id into the entity so it matches its stored row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(SearchHistory entity) {
        // A null entity yields a null key rather than an exception.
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
