/*
 * Maps CustomTag to a table with a single _id column that is SQLite's INTEGER PRIMARY KEY, so it
 * is the row id. bindValues writes the id into insert and update statements, the read methods take
 * it back from a cursor, and updateKeyAfterInsert stores the row id that SQLite assigned.
 */
package com.melravex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "CUSTOM_TAG" (greenDAO 3.2.2's generated form).
 */
public class CustomTagDao extends AbstractDao<CustomTag, Long> {

    public static final String TABLENAME = "CUSTOM_TAG";

    /**
     * Properties of entity CustomTag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public CustomTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a second creation a no-op rather than an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_TAG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomTag entity) {
        // Clearing first means a reused statement never keeps the previous entity's id; a null id
        // stays unbound, so it goes in as NULL and SQLite picks the row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomTag entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; column 0 from there is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CustomTag readEntity(Cursor cursor, int offset) {
        CustomTag entity = new CustomTag( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomTag entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(CustomTag entity, long rowId) {
        // A tag inserted with a null id and stored as row 7 gets id 7 here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CustomTag entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomTag entity) {
        // hasKey is false while the id is null, as it is before the first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
