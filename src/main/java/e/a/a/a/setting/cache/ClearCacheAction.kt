package e.a.a.a.setting.cache

import app.util.file.FileManager
import app.common.CurrentFile
import java.io.File
import t0.a.m
import t0.a.n

object ClearCacheAction : n<Boolean> {
    override fun a(emitter: m<Boolean>) {
        FileManager.clearDir(File(CurrentFile.path))
        FileManager.createDir(File(CurrentFile.path))
        emitter.onNext(true)
    }
}
