/*
 * An Observable source that empties the current file directory, creates it again, and emits true.
 */
package app.setting.cache

import app.util.file.FileManager
import app.common.CurrentFile
import java.io.File
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object ClearCacheAction : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        // If clearing or creating throws, Observable.create reports it as an error, and true is
        // never emitted.
        FileManager.clearDir(File(CurrentFile.path))
        FileManager.createDir(File(CurrentFile.path))
        emitter.onNext(true)
    }
}
