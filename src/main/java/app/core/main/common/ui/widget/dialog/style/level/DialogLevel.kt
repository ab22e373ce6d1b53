package app.core.main.common.ui.widget.dialog.style.level

import androidx.annotation.ColorInt

/**
 * How strongly a dialog asks for attention. The level colours the title and the positive and
 * neutral buttons; negative buttons always stay grey.
 */
enum class DialogLevel(@ColorInt val titleColor: Int, @ColorInt val actionColor: Int) {
    DEFAULT(0xFF222222.toInt(), 0xFF2F7CF6.toInt()),
    WARNING(0xFF222222.toInt(), 0xFFF25A4C.toInt()),
    ERROR(0xFFF25A4C.toInt(), 0xFFF25A4C.toInt())
}
