/*
 * Holds a process-wide enabled flag and a pending path and name.
 */
package app.appstate

object AppState {

    var enabled = false
    var pendingPath = ""
    var pendingName = ""
}
