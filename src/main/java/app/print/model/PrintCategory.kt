/*
 * Holds a print category's id, name and numeric type.
 */
package app.print.model

class PrintCategory internal constructor(@JvmField val id: Int, @JvmField val name: String, val type: Int)
