/*
 * Maps LoginModel objects to and from the LOGIN_MODEL table for greenDAO's AbstractDao.
 * createTable issues the schema, and the two bindValues overloads fill an insert or update
 * statement from an object. readEntity and readKey rebuild an object from a cursor row, starting
 * at a column offset. Properties fixes each field's ordinal and column name, and the same ordinal
 * drives the SQL column order, the bind index (ordinal plus one) and the cursor offset, so all of
 * them must change together. After an insert, updateKeyAfterInsert writes the new row id back into
 * the object.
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
 * DAO for table "LOGIN_MODEL" (greenDAO 3.2.2's generated form).
 */
public class LoginModelDao extends AbstractDao<LoginModel, Long> {

    public static final String TABLENAME = "LOGIN_MODEL";

    /**
     * Properties of entity LoginModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in the row; true marks "_id" as the primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UsrId = new Property(1, String.class, "usrId", false, "USR_ID");
        public final static Property HeadPhoto = new Property(2, String.class, "headPhoto", false, "HEAD_PHOTO");
        public final static Property Tocken = new Property(3, String.class, "tocken", false, "TOCKEN");
        public final static Property Is_logged = new Property(4, boolean.class, "is_logged", false, "IS_LOGGED");
        public final static Property Mac_address = new Property(5, String.class, "mac_address", false, "MAC_ADDRESS");
        public final static Property Login_time = new Property(6, long.class, "login_time", false, "LOGIN_TIME");
    }

    public LoginModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false an existing table
        // makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" is an INTEGER PRIMARY KEY, so SQLite assigns the row id when none is bound. The
        // two primitive fields are NOT NULL because they always carry a value, and the text
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USR_ID\" TEXT," + // 1: usrId
                "\"HEAD_PHOTO\" TEXT," + // 2: headPhoto
                "\"TOCKEN\" TEXT," + // 3: tocken
                "\"IS_LOGGED\" INTEGER NOT NULL ," + // 4: is_logged
                "\"MAC_ADDRESS\" TEXT," + // 5: mac_address
                "\"LOGIN_TIME\" INTEGER NOT NULL );"); // 6: login_time
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginModel entity) {
        // Statements are reused, so clearing first keeps an earlier entity's value from staying
        // bound where this entity's field is null; a skipped bind then means NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQL parameters count from 1, so the index is the ordinal plus one: id at ordinal 0
            // binds at 1, and login_time at 6 binds at 7.
            stmt.bindLong(1, id);
        }

        String usrId = entity.getUsrId();
        if (usrId != null) {
            stmt.bindString(2, usrId);
        }

        String headPhoto = entity.getHeadPhoto();
        if (headPhoto != null) {
            stmt.bindString(3, headPhoto);
        }

        String tocken = entity.getTocken();
        if (tocken != null) {
            stmt.bindString(4, tocken);
        }
        // The boolean becomes 1 or 0, matching the NOT NULL INTEGER column.
        stmt.bindLong(5, entity.getIs_logged() ? 1L : 0L);

        String mac_address = entity.getMac_address();
        if (mac_address != null) {
            stmt.bindString(6, mac_address);
        }
        stmt.bindLong(7, entity.getLogin_time());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String usrId = entity.getUsrId();
        if (usrId != null) {
            stmt.bindString(2, usrId);
        }

        String headPhoto = entity.getHeadPhoto();
        if (headPhoto != null) {
            stmt.bindString(3, headPhoto);
        }

        String tocken = entity.getTocken();
        if (tocken != null) {
            stmt.bindString(4, tocken);
        }
        stmt.bindLong(5, entity.getIs_logged() ? 1L : 0L);

        String mac_address = entity.getMac_address();
        if (mac_address != null) {
            stmt.bindString(6, mac_address);
        }
        stmt.bindLong(7, entity.getLogin_time());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so field i is at offset + i;
        // with offset 0 the key is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LoginModel readEntity(Cursor cursor, int offset) {
        // The nullable columns are checked with isNull first, so a NULL id comes back as null
        // rather than 0. The two NOT NULL columns are read directly, and is_logged is true for any
        // non-zero value.
        LoginModel entity = new LoginModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // usrId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // headPhoto
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tocken
            cursor.getShort(offset + 4) != 0, // is_logged
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mac_address
            cursor.getLong(offset + 6) // login_time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LoginModel entity, int offset) {
        // Refills an existing object in place, column for column as in the method above, instead
        // of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsrId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeadPhoto(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTocken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_logged(cursor.getShort(offset + 4) != 0);
        entity.setMac_address(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLogin_time(cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(LoginModel entity, long rowId) {
        // The base class calls this after an insert to put SQLite's new row id into the object, so
        // later updates and deletes address that row. For example, inserting with a null id into
        // an empty table gives rowId 1 and sets id to 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LoginModel entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginModel entity) {
        // Needs a non-null entity; the result is true once an id is set, either by the caller or
        // after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
