/*
 * Describes one detected text item with its Int confidence and an optional ItemPolygon.
 */
package com.cf.jgpdf.repo.cloud.bean.ocr.response

data class TextDetections(
    var detected_text: String = "",
    var confidence: Int = 0,
    var item_polygon: ItemPolygon? = null
)
