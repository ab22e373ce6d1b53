/*
 * List row: type 1 is a friend, type 0 a placeholder drawable.
 */
package app.syrelio.model

data class Friend(
    val type: Int,
    val name: String,
    val iconUrl: String,
    val iconResId: Int ?= null
)
