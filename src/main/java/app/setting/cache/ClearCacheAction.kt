package app.setting.cache

import app.util.file.FileManager
import app.common.CurrentFile
import java.io.File
import io.reactivex.ObservableEmitter as m
import io.reactivex.ObservableOnSubscribe as n

object ClearCacheAction : n<Boolean> {
    override fun subscribe(emitter: m<Boolean>) {
        FileManager.clearDir(File(CurrentFile.path))
        FileManager.createDir(File(CurrentFile.path))
        emitter.onNext(true)
    }
}
