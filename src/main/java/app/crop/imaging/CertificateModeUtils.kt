/*
 * Decides from the core wrapper's shared memory cache whether the current picture flow is a
 * certificate mode.
 */
package app.crop.imaging

import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper

object CertificateModeUtils {
    /**
     * 当前是否为证件模式
     *
     * @return boolean     当前是否为证件模式
     */
    fun isCertificateMode(): Boolean {
            // Pictures picked from the file system while editing a document are never certificate
            // mode.
            if (Mode.PictureFrom.DOC_EDIT === GCoreWrapper.getInstance().memoryCache.pictureFrom && Mode.PictureGetType.FILE_SYS === GCoreWrapper
                    .getInstance().memoryCache.pictureGetType
            )
                return false
            val pictureMode = GCoreWrapper.getInstance().memoryCache.pictureMode
            // Otherwise ID card, account book, bank card and business license modes count.
            if (Mode.PictureMode.ID_CARD === pictureMode) {
                return true
            } else if (Mode.PictureMode.ACCOUNT_BOOK === pictureMode) {
                return true
            } else if (Mode.PictureMode.BANK_CARD === pictureMode) {
                return true
            }
            return Mode.PictureMode.BUSINESS_LICENSE === pictureMode
        }
}
