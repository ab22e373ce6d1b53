/*
 * Lists file formats a share may carry, plus an UNKNOWN entry.
 */
package com.cf.jgpdf.share.model

enum class ShareFileType {
    PDF,
    TXT,
    WORD,
    PPT,
    EXCEL,
    UNKNOWN,
}
