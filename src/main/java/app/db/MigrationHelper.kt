/*
 * Preserves the rows of a set of DAO tables across a schema change. Existing tables are
 * snapshotted into temporary copies, the listener drops and recreates the schema, and the shared
 * columns are copied back before each copy is dropped. The listener's callbacks must cover every
 * table of the given DAOs.
 */
package app.db

import android.database.Cursor
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.internal.DaoConfig

/**
 * Keeps the rows of the DAO tables across a schema upgrade: each table is copied to a temporary
 * table, the schema is dropped and created again through the listener, and the columns that both
 * versions have are copied back.
 */
object MigrationHelper {

    interface TableListener {
        fun createTables(db: Database?, ifNotExists: Boolean)
        fun dropTables(db: Database?, ifExists: Boolean)
    }

    private const val TEMP_SUFFIX = "_TEMP"

    @JvmStatic
    fun migrate(db: Database, listener: TableListener, vararg daoClasses: Class<out AbstractDao<*, *>>) {
        val configs = daoClasses.map { DaoConfig(db, it) }
        // Only tables that already exist are snapshotted; a table that is new in this schema is
        // simply created empty.
        val saved = configs.filter { tableExists(db, it.tablename) }.map { config ->
            val temp = config.tablename + TEMP_SUFFIX
            // Clears a copy left over from an earlier run that stopped before its final drop.
            db.execSQL("DROP TABLE IF EXISTS \"$temp\"")
            db.execSQL("CREATE TEMPORARY TABLE \"$temp\" AS SELECT * FROM \"${config.tablename}\"")
            config
        }
        listener.dropTables(db, true)
        listener.createTables(db, false)
        for (config in saved) {
            val temp = config.tablename + TEMP_SUFFIX
            // Only columns present in both versions are copied. For example, old A,B,C and new
            // A,C,D copy A and C: B is lost and D takes its default.
            val kept = columns(db, temp).intersect(config.allColumns.toSet())
            if (kept.isNotEmpty()) {
                val list = kept.joinToString(",") { "\"$it\"" }
                db.execSQL("INSERT INTO \"${config.tablename}\" ($list) SELECT $list FROM \"$temp\"")
            }
            db.execSQL("DROP TABLE \"$temp\"")
        }
    }

    private fun tableExists(db: Database, table: String): Boolean {
        var cursor: Cursor? = null
        return try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", arrayOf("table", table))
            cursor.moveToFirst() && cursor.getInt(0) > 0
        } finally {
            cursor?.close()
        }
    }

    private fun columns(db: Database, table: String): List<String> {
        var cursor: Cursor? = null
        return try {
            // LIMIT 0 fetches no rows, only the column names of the result.
            cursor = db.rawQuery("SELECT * FROM \"$table\" LIMIT 0", null)
            cursor.columnNames.toList()
        } finally {
            cursor?.close()
        }
    }
}
