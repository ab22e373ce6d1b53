/*
 * Enumerates conversion kinds between document formats and PDF, plus NONE.
 */
package com.cf.jgpdf.common

enum class ConvertType {
    NONE,WORD_2_PDF, EXCEL_2_PDF ,PPT_2_PDF ,PIC_2_PDF,PDF_2_WORD,PDF_2_EXCEL
    ,PDF_2_PPT, PDF_2_PIC, PDF_2_TXT, HTML_2_PDF
}
