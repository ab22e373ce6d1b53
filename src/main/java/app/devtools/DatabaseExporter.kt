package app.devtools

import android.os.Environment
import com.cf.jgpdf.modules.dev.DevelopActivity
import java.io.File
import io.reactivex.ObservableEmitter as m
import io.reactivex.ObservableOnSubscribe as n

class DatabaseExporter(private val activity: DevelopActivity) : n<String> {

    override fun subscribe(emitter: m<String>) {
        val dbPath = activity.getDatabasePath("filecore-db")
        val destFile = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "filecore-db")
        // Overwrites any earlier export; copyTo throws if the source database file is missing.
        dbPath.copyTo(destFile, overwrite = true)

        emitter.onNext(destFile.absolutePath)

    }
}
