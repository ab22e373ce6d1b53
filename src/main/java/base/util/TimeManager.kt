package base.util

import app.util.Clock

/**
 * Holds the clock that the app reads its time from; the start sequence installs [Clock] once the
 * server time question is settled.
 */
object TimeManager {

    @Volatile
    var clock: Clock? = null
}
