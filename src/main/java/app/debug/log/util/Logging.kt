package app.debug.log.util

import android.util.Log

/**
 * Message formatting and level checks for the "stetho" log tag.
 */
object Logging {

    object Printer {
        private const val TAG = "stetho"

        /** The tag, then each argument, separated by spaces. */
        @JvmStatic
        fun format(tag: String, args: Array<Any>): String =
            args.joinToString(separator = " ", prefix = "$tag: ")

        @JvmStatic
        fun isLoggable(level: Int): Boolean = Log.isLoggable(TAG, level)
    }
}
