package com.cf.jgpdf.repo.filecore

/**
 * The type of an entry of the user file store, stored as a byte in FileInfoBean.fileType.
 *
 * Category types (even values) are the folders that gather the documents of one kind, e.g. the
 * "ID card" folder; document types (odd values) are the scanned archives and their pages. NORMAL
 * is a plain folder the user made.
 *
 * The order matters: ArchiveOpenTask maps a document type to its category by ordinal (23 and
 * up), so the categories come first, then the documents in the same order. This is a different
 * thing from com.cf.jgpdf.common.FileType (folder or file in the conversion file lists).
 */
enum class FileType(val value: Int) {
    CATEGORY_NORMAL(0),
    CATEGORY_ID_CARD(2),
    CATEGORY_HOUSEHOLD(4),
    CATEGORY_PHOTO(6),
    CATEGORY_RECEIPT(8),
    CATEGORY_MATERIALS(10),
    CATEGORY_CONTRACT(12),
    CATEGORY_MANUSCRIPTS(14),
    CATEGORY_WHITE_BOARD(16),
    CATEGORY_CREDIT_CARD(18),
    CATEGORY_DRIVER_ID(20),
    CATEGORY_TEXTBOOK(22),
    CATEGORY_AWARD_PAPER(24),
    CATEGORY_DAILY_NOTE(26),
    CATEGORY_NOTE(28),
    CATEGORY_BLACK_BOARD(30),
    CATEGORY_FINE_ARTS(32),
    CATEGORY_BUSINESS_LICENSE(34),
    CATEGORY_OCR(36),
    CATEGORY_BUSINESS_CARD(38),
    CATEGORY_TRANSLATE(40),
    CATEGORY_EXCEL_OCR(42),
    CATEGORY_PDF_2_PIC(44),

    JUST_ARCHIVE(1),
    ID_CARD(3),
    HOUSEHOLD(5),
    NORMAL(47),
    PHOTO(7),
    RECEIPT(9),
    MATERIALS(11),
    CONTRACT(13),
    MANUSCRIPTS(15),
    WHITE_BOARD(17),
    CREDIT_CARD(19),
    DRIVER_ID(21),
    TEXTBOOK(23),
    AWARD_PAPER(25),
    DAILY_NOTE(27),
    NOTE(29),
    BLACK_BOARD(31),
    FINE_ARTS(33),
    BUSINESS_LICENSE(35),
    OCR(37),
    BUSINESS_CARD(39),
    TRANSLATE(41),
    EXCEL_OCR(43),
    PDF_2_PIC(45);

    companion object {
        private val byValue = values().associateBy { it.value }

        /**
         * Null for a value no type has.
         */
        @JvmStatic
        fun fromValue(value: Int): FileType? = byValue[value]

        /**
         * The stored byte of FileInfoBean.fileType.
         */
        @JvmStatic
        fun fromValue(value: Byte): FileType? = byValue[value.toInt()]
    }
}
