/*
 * Groups enums for picture modes, picture sources, ways of getting a picture and crop modes. The
 * companion maps picture modes to repo FileType values. It builds the reverse map on the first
 * getPictureMode call and reuses it afterwards. File types with no mapping fall back to FILE_SCAN,
 * so callers always get a mode back.
 */
package com.cf.jgpdf.common

import android.util.ArrayMap
import com.cf.jgpdf.repo.filecore.FileType

class Mode {
    /**
     * DEFAULT has no entry in fileTypeByMode, so getPictureMode never returns it.
     */
    enum class PictureMode {
        DEFAULT,
        ID_CARD, ACCOUNT_BOOK, FILE_SCAN, BANK_CARD, BUSINESS_LICENSE, OCR, DRIVER_LICENSE, SMALL_TICKET, PHOTO_MOVIE_TICKET, BUSINESS_CARD,
        STAFF_INFO, CONTRACT, DESIGN, BRAINSTORMING, TEACHING, NOTES, BLACKBOARD, CERTIFICATE, ART_PAINTING, DIARY_DRAFT, TRANSLATE, EXCEL_OCR,
    }

    enum class PictureFrom {
        HOME_TAB, DOC_EDIT, SD_CARD
    }

    enum class PictureGetType {
        PHOTO_ALBUM, CAMERA, FILE_SYS, SD_CARD
    }


    companion object {
        /**
         * mapOf keeps one entry per key, with the last pair for a repeated key winning, and every
         * listed mode maps to a distinct file type, so the reverse map loses nothing.
         */
        val fileTypeByMode: Map<Mode.PictureMode, FileType> =
            mapOf(
                Mode.PictureMode.ID_CARD to FileType.ID_CARD,
                Mode.PictureMode.ACCOUNT_BOOK to FileType.HOUSEHOLD,
                Mode.PictureMode.BANK_CARD to FileType.CREDIT_CARD,
                Mode.PictureMode.FILE_SCAN to FileType.JUST_ARCHIVE,
                Mode.PictureMode.BUSINESS_LICENSE to FileType.BUSINESS_LICENSE,
                Mode.PictureMode.OCR to FileType.OCR,
                Mode.PictureMode.DRIVER_LICENSE to FileType.DRIVER_ID,
                Mode.PictureMode.SMALL_TICKET to FileType.RECEIPT,
                Mode.PictureMode.PHOTO_MOVIE_TICKET to FileType.PHOTO,
                Mode.PictureMode.BUSINESS_CARD to FileType.BUSINESS_CARD,
                Mode.PictureMode.STAFF_INFO to FileType.MATERIALS,
                Mode.PictureMode.CONTRACT to FileType.CONTRACT,
                Mode.PictureMode.DESIGN to FileType.MANUSCRIPTS,
                Mode.PictureMode.BRAINSTORMING to FileType.WHITE_BOARD,
                Mode.PictureMode.TEACHING to FileType.TEXTBOOK,
                Mode.PictureMode.NOTES to FileType.NOTE,
                Mode.PictureMode.BLACKBOARD to FileType.BLACK_BOARD,
                Mode.PictureMode.CERTIFICATE to FileType.AWARD_PAPER,
                Mode.PictureMode.ART_PAINTING to FileType.FINE_ARTS,
                Mode.PictureMode.DIARY_DRAFT to FileType.DAILY_NOTE,
                Mode.PictureMode.TRANSLATE to FileType.TRANSLATE,
                PictureMode.EXCEL_OCR to FileType.EXCEL_OCR,
                PictureMode.EXCEL_OCR to FileType.EXCEL_OCR,
            )

        /**
         * Reverse of fileTypeByMode; it stays empty until getPictureMode first fills it.
         */
        private val modeByFileType = ArrayMap<FileType, Mode.PictureMode>()

        /**
         * Looks the type up in the reverse map, e.g. FileType.HOUSEHOLD gives ACCOUNT_BOOK, while
         * a type with no entry gives FILE_SCAN.
         */
        fun getPictureMode(fileType: FileType): Mode.PictureMode {
            // fileTypeByMode is never empty, so this fill runs only on the first call.
            if (modeByFileType.isEmpty()) {
                fileTypeByMode.forEach { modeByFileType.put(it.value, it.key) }
            }
            return modeByFileType[fileType] ?: Mode.PictureMode.FILE_SCAN
        }
    }

    /**
     * 裁剪模式
     */
    enum class EditMode {
        /**
         * 默认 撞框裁剪
         */
        CUT,
        /**
         * 全文扫描
         */
        PREVIEW,
        /**
         * 纯净扫描
         */
        MICRO_ADJUST
    }
}
