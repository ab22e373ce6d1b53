package app.print.model

/**
 * The constructor is internal, so instances are created only within this module.
 */
class PrintCategory internal constructor(val id: Int, val name: String, val type: Int)
