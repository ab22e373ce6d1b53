package app.archive

import androidx.annotation.StringRes
import com.cf.jgpdf.R
import com.cf.jgpdf.repo.filecore.FileType

/**
 * How the file core stores entries of one [FileType]:
 * - [isArchive]: an entry of this type is a scanned document (its folder opens as a document);
 * - [isCategory]: new documents of this type go into the category folder of their kind
 *   (created once per user and named by [categoryNameRes]); other documents go to the root;
 * - [needsRootDir]: each new document gets a folder of its own, named after the document;
 * - [includeParentId]: the answer to a new document carries that folder's id as archive id;
 * - [access]: the access bits written to new records;
 * - [labelRes]: the display label of a category type.
 */
class FileCategory private constructor(
    val type: FileType,
    val isArchive: Boolean,
    val isCategory: Boolean,
    val needsRootDir: Boolean,
    val includeParentId: Boolean,
    val access: Int,
    @StringRes val labelRes: Int?,
    @StringRes val categoryNameRes: Int?,
) {

    companion object {
        private const val ACCESS_ALL = 0xFFFF

        /**
         * The label of each kind, shared by its category type and its document type.
         */
        private val labels: Map<FileType, Int> = mapOf(
            FileType.CATEGORY_NORMAL to R.string.common_just_archive,
            FileType.CATEGORY_ID_CARD to R.string.common_id_card,
            FileType.CATEGORY_HOUSEHOLD to R.string.common_house_hold,
            FileType.CATEGORY_PHOTO to R.string.common_photo,
            FileType.CATEGORY_RECEIPT to R.string.common_receipt,
            FileType.CATEGORY_MATERIALS to R.string.common_materials,
            FileType.CATEGORY_CONTRACT to R.string.common_contract_only,
            FileType.CATEGORY_MANUSCRIPTS to R.string.common_manuscripts,
            FileType.CATEGORY_WHITE_BOARD to R.string.common_white_board,
            FileType.CATEGORY_CREDIT_CARD to R.string.common_credit_card,
            FileType.CATEGORY_DRIVER_ID to R.string.common_driver_id,
            FileType.CATEGORY_TEXTBOOK to R.string.common_text_book,
            FileType.CATEGORY_AWARD_PAPER to R.string.common_award_paper,
            FileType.CATEGORY_DAILY_NOTE to R.string.common_daily_note,
            FileType.CATEGORY_NOTE to R.string.common_note,
            FileType.CATEGORY_BLACK_BOARD to R.string.common_black_board,
            FileType.CATEGORY_FINE_ARTS to R.string.common_fine_arts,
            FileType.CATEGORY_BUSINESS_LICENSE to R.string.common_business_license,
            FileType.CATEGORY_OCR to R.string.common_ocr,
            FileType.CATEGORY_BUSINESS_CARD to R.string.common_business_card,
            FileType.CATEGORY_TRANSLATE to R.string.common_translate,
            FileType.CATEGORY_EXCEL_OCR to R.string.common_table,
            FileType.CATEGORY_PDF_2_PIC to R.string.doc_convert_pdf_to_pic,
        )

        /**
         * The category folder of each document type that is filed by kind. Generic scans
         * (JUST_ARCHIVE) and plain folders (NORMAL) stay where they are made.
         */
        private val categoryOf: Map<FileType, FileType> = mapOf(
            FileType.ID_CARD to FileType.CATEGORY_ID_CARD,
            FileType.HOUSEHOLD to FileType.CATEGORY_HOUSEHOLD,
            FileType.PHOTO to FileType.CATEGORY_PHOTO,
            FileType.RECEIPT to FileType.CATEGORY_RECEIPT,
            FileType.MATERIALS to FileType.CATEGORY_MATERIALS,
            FileType.CONTRACT to FileType.CATEGORY_CONTRACT,
            FileType.MANUSCRIPTS to FileType.CATEGORY_MANUSCRIPTS,
            FileType.WHITE_BOARD to FileType.CATEGORY_WHITE_BOARD,
            FileType.CREDIT_CARD to FileType.CATEGORY_CREDIT_CARD,
            FileType.DRIVER_ID to FileType.CATEGORY_DRIVER_ID,
            FileType.TEXTBOOK to FileType.CATEGORY_TEXTBOOK,
            FileType.AWARD_PAPER to FileType.CATEGORY_AWARD_PAPER,
            FileType.DAILY_NOTE to FileType.CATEGORY_DAILY_NOTE,
            FileType.NOTE to FileType.CATEGORY_NOTE,
            FileType.BLACK_BOARD to FileType.CATEGORY_BLACK_BOARD,
            FileType.FINE_ARTS to FileType.CATEGORY_FINE_ARTS,
            FileType.BUSINESS_LICENSE to FileType.CATEGORY_BUSINESS_LICENSE,
            FileType.OCR to FileType.CATEGORY_OCR,
            FileType.BUSINESS_CARD to FileType.CATEGORY_BUSINESS_CARD,
            FileType.TRANSLATE to FileType.CATEGORY_TRANSLATE,
            FileType.EXCEL_OCR to FileType.CATEGORY_EXCEL_OCR,
            FileType.PDF_2_PIC to FileType.CATEGORY_PDF_2_PIC,
        )

        private val categories: Map<FileType, FileCategory> = FileType.values().associateWith { build(it) }

        private fun build(type: FileType): FileCategory {
            val isCategoryType = labels.containsKey(type)
            return when {
                // a category folder, or a folder the user made: plain folders
                isCategoryType || type == FileType.NORMAL -> FileCategory(
                    type, isArchive = false, isCategory = false, needsRootDir = false,
                    includeParentId = false, access = ACCESS_ALL,
                    labelRes = labels[type], categoryNameRes = null
                )
                // a scanned document
                else -> {
                    val category = categoryOf[type]
                    FileCategory(
                        type, isArchive = true, isCategory = category != null, needsRootDir = true,
                        includeParentId = true, access = ACCESS_ALL,
                        labelRes = labels[category ?: FileType.CATEGORY_NORMAL],
                        categoryNameRes = category?.let { labels[it] }
                    )
                }
            }
        }

        @JvmStatic
        fun of(type: FileType): FileCategory = categories.getValue(type)

        @JvmStatic
        fun forType(type: FileType): FileCategory = of(type)
    }
}
