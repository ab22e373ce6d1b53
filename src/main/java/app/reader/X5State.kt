/*
 * Holds a process-wide flag, set by TbsPreInitCallback when X5 view init finishes.
 */
package app.reader

object X5State {
    var x5Ready = false
}
