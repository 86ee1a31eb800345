/*
 * Maps SearchPosition objects to and from the SEARCH_POSITION table for greenDAO's AbstractDao.
 * createTable issues the schema, and the bindValues overloads fill statement parameters from an
 * object. readEntity and readKey rebuild objects from a cursor row starting at a given column
 * offset. The ordinals in Properties, the SQL column order, the bind indexes (ordinal plus one)
 * and the cursor offsets all line up and must change together. After an insert,
 * updateKeyAfterInsert copies the new row id into the object.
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
 * DAO for table "SEARCH_POSITION" (greenDAO 3.2.2's generated form).
 */
public class SearchPositionDao extends AbstractDao<SearchPosition, Long> {

    public static final String TABLENAME = "SEARCH_POSITION";

    /**
     * Properties of entity SearchPosition.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in the row; true marks "_id" as the primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Snippet = new Property(2, String.class, "snippet", false, "SNIPPET");
        public final static Property Lat = new Property(3, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(4, double.class, "lng", false, "LNG");
        public final static Property Insert_time = new Property(5, long.class, "insert_time", false, "INSERT_TIME");
    }

    public SearchPositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, an existing table makes execSQL throw instead of being skipped.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT hands out ids larger than any the table has ever held. LAT, LNG and
        // INSERT_TIME are NOT NULL because their fields are primitives that always have a value.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_POSITION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SNIPPET\" TEXT," + // 2: snippet
                "\"LAT\" REAL NOT NULL ," + // 3: lat
                "\"LNG\" REAL NOT NULL ," + // 4: lng
                "\"INSERT_TIME\" INTEGER NOT NULL );"); // 5: insert_time
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchPosition entity) {
        // Clearing comes first so that a null title or snippet leaves its parameter NULL, not the
        // value from a previously bound entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String snippet = entity.getSnippet();
        if (snippet != null) {
            stmt.bindString(3, snippet);
        }
        // The primitives are bound without checks at ordinal plus one: lat (3) at 4, lng (4) at 5,
        // and insert_time (5) at 6.
        stmt.bindDouble(4, entity.getLat());
        stmt.bindDouble(5, entity.getLng());
        stmt.bindLong(6, entity.getInsert_time());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchPosition entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String snippet = entity.getSnippet();
        if (snippet != null) {
            stmt.bindString(3, snippet);
        }
        stmt.bindDouble(4, entity.getLat());
        stmt.bindDouble(5, entity.getLng());
        stmt.bindLong(6, entity.getInsert_time());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0; a NULL id reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchPosition readEntity(Cursor cursor, int offset) {
        // Only id, title and snippet can be NULL and get isNull checks; the REAL and INTEGER NOT
        // NULL columns are read directly.
        SearchPosition entity = new SearchPosition( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // snippet
            cursor.getDouble(offset + 3), // lat
            cursor.getDouble(offset + 4), // lng
            cursor.getLong(offset + 5) // insert_time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchPosition entity, int offset) {
        // Overwrites every field of an existing object from the row instead of building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSnippet(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLat(cursor.getDouble(offset + 3));
        entity.setLng(cursor.getDouble(offset + 4));
        entity.setInsert_time(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchPosition entity, long rowId) {
        // The base class calls this after an insert; rowId is the AUTOINCREMENT id, and storing it
        // lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchPosition entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchPosition entity) {
        // Needs a non-null entity; the result is true once an id is set by the caller or by an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
