/*
 * Wraps an int bit mask; hasFlag is true only when every bit of the given mask is set.
 */
package app.web.model

public class FlagSet(flags: Int) {

    var flags = 0x00000023

    init {
        this.flags = flags
    }

    public fun hasFlag(flag: Int): Boolean {
        return flags and flag == flag
    }
}
