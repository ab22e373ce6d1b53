/*
 * Writes the captured JPEG bytes to a new file in the current folder and hands the listener a
 * PictureBean whose title is that path. The bytes are also decoded, but only to log the bitmap's
 * size; the result never depends on decoding.
 */
package com.cf.jgpdf.modules.camerascan.picsave

import camerascan.callback.CameraScanConstants
import camerascan.callback.PictureCallback
import app.util.Clock
import app.common.CurrentFile
import app.util.Logger
import app.util.BitmapDecoder
import app.util.file.FileManager
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.photograph.PictureBean
import java.io.File

class PictureSaveAction(
    private val owner: CameraScanConstants,
    private val pictureData: ByteArray,
    private val listener: PictureCallback
) : () -> Unit {

    override fun invoke() {
        val dir = CurrentFile.dir
        // Each shot takes the next id as its file name.
        val path = dir + File.separator + Clock.idGenerator.next() + ".jpg"
        val saved = FileManager.writeBytes(path, pictureData)

        val bmp = BitmapDecoder.decode(pictureData)
        if (bmp != null) {
            Logger.log("test", "bmp.width " + bmp.width + " bmp.height " + bmp.height)
        }

        // an empty path marks a picture that could not be written
        val result = if (saved) path else ""

        val pictureBean = PictureBean()
        pictureBean.title = result
        pictureBean.pictureFrom = Mode.PictureFrom.HOME_TAB
        // Called on failure too, with the empty title.
        listener.onPictureReady(pictureBean)
    }
}
