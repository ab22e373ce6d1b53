package com.cf.jgpdf.modules.ad

/**
 * Each constant carries a fixed scene string. The strings follow no single pattern (for example
 * photo_translate), so use the field, not the enum name.
 */
enum class AdScene(val scene: String) {

    /** OCR解锁广告 */
    OCR("ad_ocr"),

    /** OCR翻译解锁广告 */
    OCR_TRANSLATE("photo_translate"),

    /** Excel预览弹窗 */
    OCR_EXCEL("ad_ocr_excel"),

    /** Excel导出 */
    OCR_EXCEL_EXPORT("ad_ocr_excel_export"),

    /** word导出 */
    OCR_WORD_EXPORT("ad_ocr_word_export"),

    /** 文档格式转换解锁广告 */
    DOC_CONVERT("ad_convert_transport"),

    /** PDF水印解锁广告 */
    PDF_REMOVE_MARK("ad_mark_remove"),

    /** 高清证件 解锁广告 */
    HD_CAPTURE("ad_high_quality_photo"),

    /** 高清证件 预览 解锁广告 */
    HD_PHOTO_SAVE("ad_high_quality_photo_save"),

    /** 证件照预览 解锁广告 */
    CER_SAVE("ad_certificate_photo_save"),

    /** 非证件照预览 解锁广告 */
    NON_CER_SAVE("ad_certificate_batch_photo_save")
}
