/*
 * Keeps one OcrRepo, built from the app context on first access.
 */
package app.ocr

import android.annotation.SuppressLint
import app.ocr.db.OcrRepo
import app.util.AppContextHolder

object OcrHolder {
    @SuppressLint("StaticFieldLeak")
    val ocrRepo = OcrRepo(AppContextHolder.getContext())
}
