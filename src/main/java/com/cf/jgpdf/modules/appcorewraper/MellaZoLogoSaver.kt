package com.cf.jgpdf.modules.appcorewraper

import app.util.file.FileManager
import app.util.file.FileUtils
import app.common.CurrentFile
import java.io.File

object MellaZoLogoSaver :  (Boolean , ByteArray) -> Unit{
    override fun invoke(success: Boolean, bytes: ByteArray) {
        if (!success) {
            return
        }

        // Any existing file at mellaZoPath is deleted first, so the new bytes replace it.
        val file = File(CurrentFile.mellaZoPath)
        if (file.exists()) {
            FileUtils.deleteFile(file)
        }

        FileManager.writeBytes(CurrentFile.mellaZoPath, bytes)
    }
}
