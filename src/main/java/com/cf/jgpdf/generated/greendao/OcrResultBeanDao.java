/*
 * Maps OcrResultBean objects to the OCR_RESULT_BEAN table for greenDAO's AbstractDao. bindValues
 * writes a bean's fields into insert and update statements, the readEntity methods build or refill
 * beans from cursor rows, and updateKeyAfterInsert stores the generated id. Each Property ordinal
 * is the column's cursor offset and one less than its bind index. Every column may be NULL, so
 * each field is bound only when non-null and read back as null from a NULL column. The creating
 * readEntity passes lastTime third, following the bean constructor's parameter order rather than
 * the column order.
 */
package com.cf.jgpdf.generated.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cf.jgpdf.repo.bean.OcrResultBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OCR_RESULT_BEAN", in the form greenDAO's generator writes for OcrResultBean.
 */
public class OcrResultBeanDao extends AbstractDao<OcrResultBean, Long> {

    public static final String TABLENAME = "OCR_RESULT_BEAN";

    /**
     * Properties of entity OcrResultBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make id the key that readKey, getKey and
         * updateKeyAfterInsert use, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileId = new Property(1, String.class, "fileId", false, "FILE_ID");
        public final static Property ResultBeforeTypesetPath = new Property(2, String.class, "resultBeforeTypesetPath", false, "RESULT_BEFORE_TYPESET_PATH");
        public final static Property ResultAutoTypeSetPath = new Property(3, String.class, "resultAutoTypeSetPath", false, "RESULT_AUTO_TYPE_SET_PATH");
        public final static Property WordPath = new Property(4, String.class, "wordPath", false, "WORD_PATH");
        /**
         * LAST_TIME is the last column at ordinal 5, even though the bean constructor takes it as
         * its third argument.
         */
        public final static Property LastTime = new Property(5, Long.class, "lastTime", false, "LAST_TIME");
    }

    public OcrResultBeanDao(DaoConfig config) {
        super(config);
    }

    public OcrResultBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table on a database that already has it does nothing
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is NOT NULL, because every property is a boxed Long or a String. _id as
        // INTEGER PRIMARY KEY is the rowid that SQLite fills in when it is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"OCR_RESULT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"FILE_ID\" TEXT," +
                "\"RESULT_BEFORE_TYPESET_PATH\" TEXT," +
                "\"RESULT_AUTO_TYPE_SET_PATH\" TEXT," +
                "\"WORD_PATH\" TEXT," +
                "\"LAST_TIME\" INTEGER" + ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OCR_RESULT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OcrResultBean entity) {
        // Reused statements keep old bindings, so clearing first makes each null field skipped
        // below read as NULL.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            // An unbound id lets SQLite choose the key on insert.
            stmt.bindLong(1, id);
        }
        String fileId = entity.fileId;
        if (fileId != null) {
            stmt.bindString(2, fileId);
        }
        String resultBeforeTypesetPath = entity.resultBeforeTypesetPath;
        if (resultBeforeTypesetPath != null) {
            stmt.bindString(3, resultBeforeTypesetPath);
        }
        String resultAutoTypeSetPath = entity.resultAutoTypeSetPath;
        if (resultAutoTypeSetPath != null) {
            stmt.bindString(4, resultAutoTypeSetPath);
        }
        String wordPath = entity.wordPath;
        if (wordPath != null) {
            stmt.bindString(5, wordPath);
        }
        // A null lastTime leaves parameter 6 unbound, so the row stores NULL and both readEntity
        // methods return null for it, not 0.
        Long lastTime = entity.lastTime;
        if (lastTime != null) {
            stmt.bindLong(6, lastTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OcrResultBean entity) {
        // Binds exactly as the DatabaseStatement overload does, for the raw Android statement
        // type; keep the two in step.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String fileId = entity.fileId;
        if (fileId != null) {
            stmt.bindString(2, fileId);
        }
        String resultBeforeTypesetPath = entity.resultBeforeTypesetPath;
        if (resultBeforeTypesetPath != null) {
            stmt.bindString(3, resultBeforeTypesetPath);
        }
        String resultAutoTypeSetPath = entity.resultAutoTypeSetPath;
        if (resultAutoTypeSetPath != null) {
            stmt.bindString(4, resultAutoTypeSetPath);
        }
        String wordPath = entity.wordPath;
        if (wordPath != null) {
            stmt.bindString(5, wordPath);
        }
        Long lastTime = entity.lastTime;
        if (lastTime != null) {
            stmt.bindLong(6, lastTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the cursor row, so the key is read at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OcrResultBean readEntity(Cursor cursor, int offset) {
        // The arguments run id, fileId, lastTime and then the three paths, so lastTime comes from
        // offset + 5 and the paths from offsets 2 to 4. Moving a column means changing both this
        // call and Properties.
        return new OcrResultBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, OcrResultBean entity, int offset) {
        // Refills an existing bean field by field in column order, overwriting id as well.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.fileId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.resultBeforeTypesetPath = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.resultAutoTypeSetPath = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.wordPath = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.lastTime = cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(OcrResultBean entity, long rowId) {
        // Copying rowId into the bean makes hasKey true from then on, so a later save updates this
        // row rather than adding another.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(OcrResultBean entity) {
        // Null for a null bean and for a bean never inserted.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(OcrResultBean entity) {
        // A null id means the bean has no row yet.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
