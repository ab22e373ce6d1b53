/*
 * Lists the kinds of content a share can send, from images to OCR results.
 */
package com.cf.jgpdf.share.model

enum class ShareType {
    IMAGE_ARCHIVE,
    IMAGE,
    FILE,
    WEB_PAGE,
    OCR_RESULT,
}
