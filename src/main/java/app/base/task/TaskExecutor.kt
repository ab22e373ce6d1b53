package app.base.task

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs work off the main thread on a shared pool, or on the main thread through its Handler.
 */
object TaskExecutor {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val pool: ExecutorService = Executors.newCachedThreadPool(NamedThreadFactory("task"))

    @JvmField
    val executor: Executor = pool

    @JvmField
    val scheduledExecutor: ScheduledExecutorService =
        Executors.newScheduledThreadPool(1, NamedThreadFactory("scheduled"))

    @JvmStatic
    fun execute(r: Runnable) {
        pool.execute(r)
    }

    @JvmStatic
    fun runAsync(r: Runnable) = execute(r)

    @JvmStatic
    fun runTask(r: Runnable) = execute(r)

    /**
     * Runs at once when already on the main thread, else posts to it.
     */
    @JvmStatic
    fun runOnMain(r: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run()
        } else {
            mainHandler.post(r)
        }
    }

    @JvmStatic
    fun runOnMainThread(r: Runnable) = runOnMain(r)

    @JvmStatic
    fun runOnUi(r: Runnable) = runOnMain(r)

    @JvmStatic
    fun runOnUiThread(r: Runnable) = runOnMain(r)

    /**
     * Always queues, even from the main thread, so the block runs after the current message.
     */
    @JvmStatic
    fun post(r: Runnable) {
        mainHandler.post(r)
    }

    @JvmStatic
    fun postDelayed(delayMillis: Long, r: Runnable) {
        mainHandler.postDelayed(r, delayMillis)
    }

    @JvmStatic
    fun postDelayed(delayMillis: Int, r: Runnable) = postDelayed(delayMillis.toLong(), r)

    @JvmStatic
    fun runDelayed(delayMillis: Long, r: Runnable) = postDelayed(delayMillis, r)

    private class NamedThreadFactory(private val name: String) : ThreadFactory {
        private val count = AtomicInteger()

        override fun newThread(r: Runnable): Thread =
            Thread(r, "TaskExecutor-$name-${count.incrementAndGet()}").apply { isDaemon = true }
    }
}
