package com.cf.jgpdf.common

/**
 * Document kinds by file extension. [string] is the extension as FileManager.getExtension gives
 * it: lower case, without the dot. NONE stands for an extension the app does not handle.
 */
enum class DocSuffix(val string: String) {
    NONE(""),
    PDF("pdf"),
    DOC("doc"),
    DOCX("docx"),
    PPT("ppt"),
    PPTX("pptx"),
    XLS("xls"),
    XLSX("xlsx"),
    TXT("txt"),
    JPG("jpg"),
    JPEG("jpeg"),
    PNG("png");
}
