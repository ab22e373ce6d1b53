/*
 * Maps FileInfoBean objects to the 13-column FILE_INFO_BEAN table for greenDAO's AbstractDao,
 * which calls these overrides to insert, update, load and refresh rows. Each Property ordinal is
 * both the cursor offset used by the read methods and one less than the parameter index used by
 * bindValues. Adding or reordering a column therefore means editing Properties, createTable, both
 * bindValues overloads and both readEntity methods together. Boxed and String fields are left
 * unbound when null, while the three primitive fields sit in NOT NULL columns. The directory flag
 * goes through getDirFlag and setDirFlag rather than direct field access.
 */
package com.cf.jgpdf.generated.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cf.jgpdf.repo.bean.FileInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_INFO_BEAN", in the form greenDAO's generator writes for FileInfoBean.
 */
public class FileInfoBeanDao extends AbstractDao<FileInfoBean, Long> {

    public static final String TABLENAME = "FILE_INFO_BEAN";

    /**
     * Properties of entity FileInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes id the key handled by readKey, getKey and
         * updateKeyAfterInsert, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileId = new Property(1, String.class, "fileId", false, "FILE_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property ParentId = new Property(3, String.class, "parentId", false, "PARENT_ID");
        /**
         * isDir and fileType are typed byte here but stored in SQLite INTEGER columns, and
         * readEntity narrows them back with a byte cast.
         */
        public final static Property IsDir = new Property(4, byte.class, "isDir", false, "IS_DIR");
        public final static Property DisplayName = new Property(5, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property FileType = new Property(6, byte.class, "fileType", false, "FILE_TYPE");
        /**
         * access is a primitive int, so ACCESS is NOT NULL and bindValues always binds it.
         */
        public final static Property Access = new Property(7, int.class, "access", false, "ACCESS");
        public final static Property ExtName = new Property(8, String.class, "extName", false, "EXT_NAME");
        /**
         * lastTime and fileSize are boxed Longs, so unlike the byte and int properties they may be
         * NULL in the table and null on the bean.
         */
        public final static Property LastTime = new Property(9, Long.class, "lastTime", false, "LAST_TIME");
        public final static Property FileSize = new Property(10, Long.class, "fileSize", false, "FILE_SIZE");
        public final static Property Md5 = new Property(11, String.class, "md5", false, "MD5");
        public final static Property ExtraData = new Property(12, String.class, "extraData", false, "EXTRA_DATA");
    }

    public FileInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public FileInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement is a no-op on a database that already has the table
        // instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The only NOT NULL columns are IS_DIR, FILE_TYPE and ACCESS, matching the three primitive
        // properties; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"FILE_ID\" TEXT," +
                "\"USER_ID\" TEXT," +
                "\"PARENT_ID\" TEXT," +
                "\"IS_DIR\" INTEGER NOT NULL," +
                "\"DISPLAY_NAME\" TEXT," +
                "\"FILE_TYPE\" INTEGER NOT NULL," +
                "\"ACCESS\" INTEGER NOT NULL," +
                "\"EXT_NAME\" TEXT," +
                "\"LAST_TIME\" INTEGER," +
                "\"FILE_SIZE\" INTEGER," +
                "\"MD5\" TEXT," +
                "\"EXTRA_DATA\" TEXT" + ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileInfoBean entity) {
        // Statements are reused, so clearing first makes each null field skipped below bind as
        // NULL rather than keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            // Leaving _id unbound for a null id lets SQLite assign the rowid, which
            // updateKeyAfterInsert then copies back.
            stmt.bindLong(1, id);
        }
        String fileId = entity.fileId;
        if (fileId != null) {
            stmt.bindString(2, fileId);
        }
        String userId = entity.userId;
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        String parentId = entity.parentId;
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
        // Column 5 gets whatever getDirFlag returns, not the isDir field directly. It is bound
        // unconditionally, like the other primitives.
        stmt.bindLong(5, entity.getDirFlag());
        String displayName = entity.displayName;
        if (displayName != null) {
            stmt.bindString(6, displayName);
        }
        // byte and int values widen to long for bindLong without change; for example, a fileType
        // of -1 is stored as -1.
        stmt.bindLong(7, entity.fileType);
        stmt.bindLong(8, entity.access);
        String extName = entity.extName;
        if (extName != null) {
            stmt.bindString(9, extName);
        }
        Long lastTime = entity.lastTime;
        // Boxed Longs are bound only when non-null, so a missing time or size is stored as NULL
        // rather than 0.
        if (lastTime != null) {
            stmt.bindLong(10, lastTime);
        }
        Long fileSize = entity.fileSize;
        if (fileSize != null) {
            stmt.bindLong(11, fileSize);
        }
        String md5 = entity.md5;
        if (md5 != null) {
            stmt.bindString(12, md5);
        }
        String extraData = entity.extraData;
        if (extraData != null) {
            stmt.bindString(13, extraData);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileInfoBean entity) {
        // Repeats the DatabaseStatement overload parameter for parameter on the raw Android
        // statement; both must change together.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String fileId = entity.fileId;
        if (fileId != null) {
            stmt.bindString(2, fileId);
        }
        String userId = entity.userId;
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        String parentId = entity.parentId;
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
        stmt.bindLong(5, entity.getDirFlag());
        String displayName = entity.displayName;
        if (displayName != null) {
            stmt.bindString(6, displayName);
        }
        stmt.bindLong(7, entity.fileType);
        stmt.bindLong(8, entity.access);
        String extName = entity.extName;
        if (extName != null) {
            stmt.bindString(9, extName);
        }
        Long lastTime = entity.lastTime;
        if (lastTime != null) {
            stmt.bindLong(10, lastTime);
        }
        Long fileSize = entity.fileSize;
        if (fileSize != null) {
            stmt.bindLong(11, fileSize);
        }
        String md5 = entity.md5;
        if (md5 != null) {
            stmt.bindString(12, md5);
        }
        String extraData = entity.extraData;
        if (extraData != null) {
            stmt.bindString(13, extraData);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is column 0
        // relative to it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FileInfoBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which here matches column order 0 to 12, with
        // NULL mapped to null only for the nullable columns.
        return new FileInfoBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            (byte) cursor.getShort(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            (byte) cursor.getShort(offset + 6),
            cursor.getInt(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    public void readEntity(Cursor cursor, FileInfoBean entity, int offset) {
        // Refreshes an existing instance in place, overwriting every field from the row at offset,
        // id included.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.fileId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.userId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.parentId = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        // The byte columns are read with getShort and cast to byte, so a stored value outside -128
        // to 127 wraps; for example, 300 comes back as 44. The flag goes back in through
        // setDirFlag, the counterpart of the getDirFlag used when binding.
        entity.setDirFlag((byte) cursor.getShort(offset + 4));
        entity.displayName = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.fileType = (byte) cursor.getShort(offset + 6);
        entity.access = cursor.getInt(offset + 7);
        entity.extName = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        // A NULL LAST_TIME or FILE_SIZE becomes null on the bean, not 0.
        entity.lastTime = cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9);
        entity.fileSize = cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10);
        entity.md5 = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.extraData = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
    }

    @Override
    protected final Long updateKeyAfterInsert(FileInfoBean entity, long rowId) {
        // Storing the generated rowId on the bean lets hasKey return true afterwards, so a later
        // save updates this row instead of inserting again.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(FileInfoBean entity) {
        // Returns null both for a null bean and for one not yet inserted.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(FileInfoBean entity) {
        // A null id marks a bean that has no row yet.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
