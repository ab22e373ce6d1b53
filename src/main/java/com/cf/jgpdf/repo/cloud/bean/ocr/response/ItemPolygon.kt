package com.cf.jgpdf.repo.cloud.bean.ocr.response

/**
 * Box of one detected text item, in pixels of the uploaded image; every field defaults to zero.
 */
data class ItemPolygon(
    var x: Int = 0,
    var y: Int = 0,
    var width: Int = 0,
    var height: Int = 0
)
