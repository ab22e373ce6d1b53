/*
 * Turns a FileType into a display label by reading string resources from the application context.
 * Even type values take the label resource of the type's FileCategory. Odd values are looked up in
 * a fixed table of resources, and the result of Clock.timeFormat with the pattern "yyyy-MM-dd
 * HH:mm:ss" is appended to that text with no separator.
 */
package app.archive.label

import app.archive.FileCategory
import app.util.Clock
import com.cf.jgpdf.R
import com.cf.jgpdf.repo.filecore.FileType
import com.jeremyliao.liveeventbus.utils.AppUtils

object FileTypeLabels {
      fun getTypeName(type: FileType): String {
        val context = AppUtils.getApp().applicationContext
        // Even values return here, so the table below only decides labels for odd values. A
        // category with no label resource yields an empty string rather than null.
        if (type.value % 2 == 0) {
          return FileCategory.of(type).labelRes?.let { context.resources.getString(it) } ?: ""
        }
        val r = when (type) {
          FileType.JUST_ARCHIVE -> R.string.common_just_archive
          FileType.ID_CARD -> R.string.common_id_card
          FileType.HOUSEHOLD -> R.string.common_house_hold
          FileType.BUSINESS_CARD -> R.string.common_business_card
          FileType.PHOTO -> R.string.common_photo
          FileType.RECEIPT -> R.string.common_receipt
          FileType.MATERIALS -> R.string.common_materials
          FileType.CONTRACT -> R.string.common_contract_only
          FileType.MANUSCRIPTS -> R.string.common_manuscripts
          FileType.WHITE_BOARD -> R.string.common_white_board
          FileType.CREDIT_CARD -> R.string.common_credit_card
          FileType.DRIVER_ID -> R.string.common_driver_id
          FileType.TEXTBOOK -> R.string.common_text_book
          FileType.AWARD_PAPER -> R.string.common_award_paper
          FileType.DAILY_NOTE -> R.string.common_daily_note
          FileType.NOTE -> R.string.common_note
          FileType.BLACK_BOARD -> R.string.common_black_board
          FileType.FINE_ARTS -> R.string.common_fine_arts
          FileType.BUSINESS_LICENSE -> R.string.common_business_license
          FileType.OCR -> R.string.common_ocr
          FileType.TRANSLATE -> R.string.common_translate
          FileType.EXCEL_OCR -> R.string.common_table
          FileType.PDF_2_PIC -> R.string.doc_convert_pdf_to_pic
          else -> R.string.common_just_archive
        }
        // The two strings are joined directly. A label "X" becomes "X" followed at once by the
        // text Clock.timeFormat returns for the pattern.
        return context.resources.getString(r) + Clock.timeFormat("yyyy-MM-dd HH:mm:ss")
      }
    }
