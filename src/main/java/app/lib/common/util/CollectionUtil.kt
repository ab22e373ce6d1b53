package app.lib.common.util

/**
 * Helpers for lists used as stacks and queues.
 */
object CollectionUtil {

    /**
     * A list (or java.util.Stack) read as a stack whose top is the last element.
     */
    object Stack {

        /**
         * The top element, or null for a null or empty list.
         */
        @JvmStatic
        fun <T> peek(list: List<T>?): T? = list?.lastOrNull()
    }
}
