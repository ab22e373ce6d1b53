/*
 * Maps ExcelResultBean objects to rows of the EXCEL_RESULT_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these overrides when it inserts, updates, loads and refreshes entities.
 * Properties fixes each field's ordinal and column name. That ordinal is the cursor offset used by
 * the read methods and one less than the parameter index used by bindValues, so the three must
 * change together. createTable and dropTable are static and run on a Database before any DAO
 * instance exists. After an insert, updateKeyAfterInsert stores the new row id on the entity, so
 * later hasKey and getKey calls treat the bean as saved.
 */
package com.cf.jgpdf.generated.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cf.jgpdf.repo.bean.ExcelResultBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXCEL_RESULT_BEAN", in the form greenDAO's generator writes for ExcelResultBean.
 */
public class ExcelResultBeanDao extends AbstractDao<ExcelResultBean, Long> {

    public static final String TABLENAME = "EXCEL_RESULT_BEAN";

    /**
     * Properties of entity ExcelResultBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make id the key that readKey, getKey and
         * updateKeyAfterInsert work on, stored in the column named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileId = new Property(1, String.class, "fileId", false, "FILE_ID");
        public final static Property Base64Txt = new Property(2, String.class, "base64Txt", false, "BASE64_TXT");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        /**
         * createTime is a primitive long, so its column is NOT NULL and bindValues binds it
         * without a null check.
         */
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
    }

    public ExcelResultBeanDao(DaoConfig config) {
        super(config);
    }

    public ExcelResultBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on a database that already has the
        // table instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so it is SQLite's rowid. An insert that leaves it unbound
        // gets a new value, which then reaches updateKeyAfterInsert as rowId.
        db.execSQL("CREATE TABLE " + constraint + "\"EXCEL_RESULT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"FILE_ID\" TEXT," +
                "\"BASE64_TXT\" TEXT," +
                "\"PATH\" TEXT," +
                "\"CREATE_TIME\" INTEGER NOT NULL" + ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXCEL_RESULT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExcelResultBean entity) {
        // greenDAO reuses compiled statements, so clearing first makes a field skipped below as
        // null read as NULL rather than as the previous entity's value.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            // Parameter 1 is _id. Leaving it unbound when id is null lets SQLite assign the key on
            // insert.
            stmt.bindLong(1, id);
        }
        String fileId = entity.fileId;
        if (fileId != null) {
            stmt.bindString(2, fileId);
        }
        String base64Txt = entity.base64Txt;
        if (base64Txt != null) {
            stmt.bindString(3, base64Txt);
        }
        String path = entity.path;
        if (path != null) {
            stmt.bindString(4, path);
        }
        stmt.bindLong(5, entity.createTime);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExcelResultBean entity) {
        // Binds the same parameters as the DatabaseStatement overload above, but for the raw
        // Android statement type; the two overloads must stay identical.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String fileId = entity.fileId;
        if (fileId != null) {
            stmt.bindString(2, fileId);
        }
        String base64Txt = entity.base64Txt;
        if (base64Txt != null) {
            stmt.bindString(3, base64Txt);
        }
        String path = entity.path;
        if (path != null) {
            stmt.bindString(4, path);
        }
        stmt.bindLong(5, entity.createTime);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so table column k is read
        // at offset + k.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ExcelResultBean readEntity(Cursor cursor, int offset) {
        // Columns 0 to 3 turn SQL NULL into null. createTime at offset + 4 is read directly, since
        // its column is NOT NULL.
        return new ExcelResultBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.getLong(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, ExcelResultBean entity, int offset) {
        // Refills an existing instance in place, overwriting every field with the row's values, id
        // included.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.fileId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.base64Txt = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.path = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.createTime = cursor.getLong(offset + 4);
    }

    @Override
    protected final Long updateKeyAfterInsert(ExcelResultBean entity, long rowId) {
        // Writing rowId into the bean is what makes hasKey true afterwards, so a later save
        // updates this row instead of inserting a second one.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(ExcelResultBean entity) {
        // Returns null both for a null entity and for a bean that has not been inserted yet.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(ExcelResultBean entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
