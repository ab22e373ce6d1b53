package app.core.common.base

import java.util.Locale

object FileSizeFormatter {

    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    /**
     * Formats a byte count in steps of 1024 with up to two decimals, e.g. 512 -> "512B",
     * 1536 -> "1.5KB", 1048576 -> "1MB". A negative size counts as 0.
     */
    @JvmStatic
    fun formatFileSize(size: Long): String {
        if (size < 1024) {
            return "${maxOf(size, 0L)}${UNITS[0]}"
        }
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        val text = String.format(Locale.US, "%.2f", value).trimEnd('0').trimEnd('.')
        return text + UNITS[unit]
    }
}
