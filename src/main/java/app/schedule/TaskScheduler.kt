package app.schedule

import app.util.Clock
import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

object TaskScheduler {
    private const val ONE_DAY_MILLS = 86400000L

    private val timer = Timer()

    private val taskMap = HashMap<String, TimerTask>()

    /**
     * Schedules [task] at the next occurrence of the given time of day.
     * Returns null if [timeSpec] does not consist of three parts.
     *
     * @param timeSpec     time of day as HH:MM:SS
     * @param isRepeatTask whether the task repeats every day
     */
    fun scheduleDaily(timeSpec: String?, isRepeatTask: Boolean, task: Runnable): TimerTask? {
        // A null spec throws here; a non-numeric part throws NumberFormatException below.
        val split = timeSpec!!.split(":").toTypedArray()
        var delayMills = -1L
        if (split.size == 3) {
            val hour = split[0].toInt()
            val min = split[1].toInt()
            val sec = split[2].toInt()
            val nowMills = Clock.currentTimeMillis()
            val date = Date(Clock.currentTimeMillis())
            // Midnight of today in local time, built with the deprecated year/month/day Date
            // constructor.
            var curTime = Date(date.year, date.month, date.date).time
            // first step reaches today's target time, later steps add whole days until it lies in the future
            var step = ((60 * 60 * hour + 60 * min + sec) * 1000).toLong()
            while (true) {
                // E.g. now 10:00 with spec 09:30:00: midnight plus 9.5 h is already past, so one
                // day is added, giving a delay of 23.5 h.
                curTime += step
                if (curTime > nowMills) {
                    break
                }
                step = ONE_DAY_MILLS
            }
            delayMills = curTime - nowMills
        }
        // Only a spec without exactly three parts leaves the delay at -1.
        if (delayMills < 0) {
            return null
        }
        val tm: TimerTask = object : TimerTask() {
            override fun run() {
                task.run()
            }
        }
        if (isRepeatTask) {
            // Runs every 24 h at a fixed rate from the first occurrence.
            timer.scheduleAtFixedRate(tm, delayMills, ONE_DAY_MILLS)
        } else {
            timer.schedule(tm, delayMills)
        }
        // The returned task lets the caller cancel it.
        return tm
    }

}
