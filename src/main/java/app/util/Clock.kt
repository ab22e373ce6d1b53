package app.util

import android.os.ConditionVariable
import com.cf.jgpdf.repo.cloud.bean.srvtime.response.SrvTimeResponseBean
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

/**
 * The app's time source. It reads the device clock; once [useNetworkTime] is on and the server's
 * time has been fetched, it follows the server instead, shifted by the offset measured on arrival.
 */
object Clock {

    private const val TAG = "Clock"

    @Volatile
    var useNetworkTime: Boolean = false

    /**
     * The server's time in milliseconds when it was last fetched; 0 until then.
     */
    @Volatile
    var serverTime: Long = 0L
        set(value) {
            field = value
            offset = if (value > 0L) value - System.currentTimeMillis() else 0L
        }

    @Volatile
    private var offset: Long = 0L

    val instance: Clock = this

    val idGenerator: IdGenerator = IdGenerator

    fun now(): Long {
        val local = System.currentTimeMillis()
        return if (useNetworkTime && serverTime > 0L) local + offset else local
    }

    val now: Long
        get() = now()

    fun currentTimeMillis(): Long = now()

    val currentTimeMillis: Long
        get() = now()

    fun currentTime(): Long = now()

    fun randomSeed(): Long = now() xor System.nanoTime()

    fun newId(): Long = IdGenerator.next()

    fun nextId(): Long = IdGenerator.next()

    fun format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(now()))

    fun formatNow(pattern: String): String = format(pattern)

    fun timeFormat(pattern: String): String = format(pattern)

    /**
     * Time-based ids: the current time in milliseconds, moved on by one where two calls meet in
     * the same millisecond, so that no id is handed out twice.
     */
    object IdGenerator {
        private val last = AtomicLong()

        fun now(): Long = Clock.now()

        fun format(pattern: String): String = Clock.format(pattern)

        fun next(): Long {
            while (true) {
                val previous = last.get()
                val candidate = maxOf(Clock.now(), previous + 1)
                if (last.compareAndSet(previous, candidate)) {
                    return candidate
                }
            }
        }

        fun nextId(): Long = next()
    }

    /**
     * Opens the lock that the start sequence waits on, once the time request ends either way.
     */
    class BlockReleaseAction(private val lock: ConditionVariable) : Action {
        override fun run() {
            lock.open()
        }
    }

    object SrvTimeSuccessAction : Consumer<SrvTimeResponseBean> {
        override fun accept(response: SrvTimeResponseBean) {
            val millis = when {
                response.nanoTimestamp > 0L -> response.nanoTimestamp / 1_000_000L
                response.secondTimestamp > 0L -> response.secondTimestamp * 1000L
                else -> 0L
            }
            if (millis > 0L) {
                serverTime = millis
                Logger.debug(TAG, "server time $millis, offset $offset ms")
            } else {
                Logger.warn(TAG, "server time response without a timestamp: ${response.now}")
            }
        }
    }

    object SrvTimeErrorAction : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.error(TAG, "fetching server time failed, the device clock stays in use", t)
        }
    }
}
