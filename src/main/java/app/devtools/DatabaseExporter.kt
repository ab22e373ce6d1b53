/*
 * Copies the app database file "filecore-db" into the app's external Downloads folder, then emits
 * the copy's absolute path to the subscriber.
 */
package app.devtools

import android.os.Environment
import com.cf.jgpdf.modules.dev.DevelopActivity
import java.io.File
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class DatabaseExporter(private val activity: DevelopActivity) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val dbPath = activity.getDatabasePath("filecore-db")
        val destFile = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "filecore-db")
        // overwrite = true replaces any earlier export. If the copy throws, RxJava's create
        // operator passes the exception to onError, and onNext is never reached.
        dbPath.copyTo(destFile, overwrite = true)

        emitter.onNext(destFile.absolutePath)

    }
}
