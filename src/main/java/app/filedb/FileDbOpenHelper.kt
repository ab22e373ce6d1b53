/*
 * Opens a greenDAO database by name. On a schema version change, it passes the upgrade to
 * MigrationHelper.migrate along with the file, OCR and Excel result DAO classes. SchemaCallback
 * answers create and drop requests made through the TableListener interface by applying them to
 * every DaoMaster table at once.
 */
package app.filedb

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.db.MigrationHelper
import com.cf.jgpdf.generated.greendao.DaoMaster
import com.cf.jgpdf.generated.greendao.ExcelResultBeanDao
import com.cf.jgpdf.generated.greendao.FileInfoBeanDao
import com.cf.jgpdf.generated.greendao.OcrResultBeanDao
import org.greenrobot.greendao.database.Database

class FileDbOpenHelper(
    context: Context,
    name: String,
    factory: SQLiteDatabase.CursorFactory? = null,
) : DaoMaster.OpenHelper(context, name, factory) {
    /**
     * Ignores oldVersion and newVersion, so the same migration runs for any upgrade.
     */
    override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
        MigrationHelper.migrate(
            db,
            SchemaCallback(),
            FileInfoBeanDao::class.java,
            OcrResultBeanDao::class.java,
            ExcelResultBeanDao::class.java
        )
    }

    class SchemaCallback : MigrationHelper.TableListener {
        override fun createTables(db: Database?, ifNotExists: Boolean) {
            DaoMaster.createAllTables(db, ifNotExists)
        }

        override fun dropTables(db: Database?, ifExists: Boolean) {
            DaoMaster.dropAllTables(db, ifExists)
        }
    }
}
