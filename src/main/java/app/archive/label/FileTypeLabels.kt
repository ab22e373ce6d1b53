package app.archive.label

import app.archive.FileCategory
import app.util.Clock
import com.cf.jgpdf.R
import com.cf.jgpdf.repo.filecore.FileType
import com.jeremyliao.liveeventbus.utils.AppUtils

object FileTypeLabels {
      /**
       * Even type values take their category's label, or an empty string when the category has
       * none.
       */
      fun getTypeName(type: FileType): String {
        val context = AppUtils.getApp().applicationContext
        if (type.value % 2 == 0) {
          return FileCategory.of(type).labelRes?.let { context.resources.getString(it) } ?: ""
        }
        // Odd values map per type; unlisted ones fall back to the archive label.
        val r = when (type) {
          FileType.ORIGIN -> R.string.common_just_archive
          FileType.ID_CARD_BASIC -> R.string.common_id_card
          FileType.REGISTRATION_CARD -> R.string.common_house_hold
          FileType.BUSINESS_CARD -> R.string.common_business_card
          FileType.IMAGE -> R.string.common_photo
          FileType.RECEIPT -> R.string.common_receipt
          FileType.MATERIAL -> R.string.common_materials
          FileType.CONTRACT -> R.string.common_contract_only
          FileType.NOTE -> R.string.common_manuscripts
          FileType.WHITEBOARD -> R.string.common_white_board
          FileType.BANK_CARD -> R.string.common_credit_card
          FileType.DRIVING_LICENSE -> R.string.common_driver_id
          FileType.TEXT_BOOK -> R.string.common_text_book
          FileType.CERTIFICATION -> R.string.common_award_paper
          FileType.DAILY_RECORD -> R.string.common_daily_note
          FileType.SCIENCE_DRAWING -> R.string.common_note
          FileType.LAND -> R.string.common_black_board
          FileType.ART_CALLIGRAPHY -> R.string.common_fine_arts
          FileType.BUSINESS_LICENSE -> R.string.common_business_license
          FileType.OCR -> R.string.common_ocr
          else -> R.string.common_just_archive
        }
        // The current time, as yyyy-MM-dd HH:mm:ss, is appended directly with no separator, so
        // repeated calls give different names.
        return context.resources.getString(r) + Clock.timeFormat("yyyy-MM-dd HH:mm:ss")
      }
    }
