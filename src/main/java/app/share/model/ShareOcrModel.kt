/*
 * Immutable pair of a file id and its OCR text, compared by value.
 */
package app.share.model

class ShareOcrModel {
    val fileId: String
    val ocrText: String

    constructor(fileId: String, ocrText: String) {
        this.fileId = fileId
        this.ocrText = ocrText
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ShareOcrModel) {
            return false
        }
        return this.fileId == other.fileId && this.ocrText == other.ocrText
    }

    override fun hashCode(): Int {
        // Combines both fields as fileId's hash times 31 plus ocrText's hash, so equal models,
        // which match in both fields, always hash alike.
        return this.fileId.hashCode() * 31 + this.ocrText.hashCode()
    }

    override fun toString(): String {
        return "ShareModel4OCR(fileId=" + this.fileId + ", ocrText=" + this.ocrText + ")"
    }
}
