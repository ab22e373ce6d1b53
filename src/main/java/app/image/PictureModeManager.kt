/*
 * Holds the current picture mode, source and acquisition type, defaulting to DEFAULT, HOME_TAB and
 * CAMERA. Outside code can change them only through the setters, each of which logs the new value
 * by name.
 */
package app.image

import app.util.Logger
import com.cf.jgpdf.common.Mode.PictureFrom
import com.cf.jgpdf.common.Mode.PictureGetType
import com.cf.jgpdf.common.Mode.PictureMode

/**
 * 智拍识别模式管理类
 */
class PictureModeManager {
    var pictureMode: PictureMode = PictureMode.DEFAULT
        private set
    var pictureFrom: PictureFrom = PictureFrom.HOME_TAB
        private set
    var pictureGetType: PictureGetType = PictureGetType.CAMERA
        private set

    fun setPictureMode(mode: PictureMode) {
        pictureMode = mode
        Logger.d("PicModeMgr", "changePicMode ${pictureMode.name}")
    }

    fun setPictureFrom(mode: PictureFrom) {
        pictureFrom = mode
        Logger.d("PicModeMgr", "changePicFrom ${pictureFrom.name}")
    }

    fun setPictureGetType(mode: PictureGetType) {
        pictureGetType = mode
        Logger.d("PicModeMgr", "changePicGetType ${pictureGetType.name}")
    }

    /**
     * Applies the values in the order source, mode, type, through the individual setters, so one
     * call logs three changes.
     */
    fun setPictures(
        from: PictureFrom, mode: PictureMode,
        type: PictureGetType
    ) {
        setPictureFrom(from)
        setPictureMode(mode)
        setPictureGetType(type)
    }
}
