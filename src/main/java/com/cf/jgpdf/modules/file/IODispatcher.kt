package com.cf.jgpdf.modules.file

import android.os.Handler
import android.os.Looper
import app.archive.loader.BaseTask
import app.util.Logger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the file-core tasks (BaseTask) off the main thread and hands each result to its callback on
 * the main thread. Tasks run one at a time in the order they were given, so a task sees every
 * change made by the tasks given before it. A task that throws gives its callback null.
 */
class IODispatcher private constructor() {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "io-dispatcher").apply { isDaemon = true }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun <R> execute(task: BaseTask<R>, resultCallback: ((R?) -> Unit)? = null) {
        executor.execute {
            val result = runTask(task)
            if (resultCallback != null) {
                mainHandler.post { resultCallback.invoke(result) }
            }
        }
    }

    fun <R> dispatch(task: BaseTask<R>, resultCallback: ((R?) -> Unit)? = null) =
        execute(task, resultCallback)

    fun <R> submit(task: BaseTask<R>, resultCallback: ((R?) -> Unit)? = null) =
        execute(task, resultCallback)

    fun <R> execToMain(task: BaseTask<R>, resultCallback: ((R?) -> Unit)? = null) =
        execute(task, resultCallback)

    /**
     * For removals nobody waits on: the task runs in turn and its result is dropped.
     */
    fun <R> directlyRemove(task: BaseTask<R>) = execute(task, null)

    private fun <R> runTask(task: BaseTask<R>): R? {
        return try {
            task.execute()
        } catch (e: Exception) {
            Logger.log(TAG, "${task.javaClass.simpleName} failed: $e")
            null
        }
    }

    companion object {
        private const val TAG = "IODispatcher"

        /**
         * The JVM name differs from [getInstance] so that both can stand side by side; the same
         * holds for [dispatcher] and [getDispatcher].
         */
        @get:JvmName("instanceProp")
        val instance: IODispatcher by lazy { IODispatcher() }

        @get:JvmName("dispatcherProp")
        val dispatcher: IODispatcher
            get() = instance

        @JvmStatic
        fun getInstance(): IODispatcher = instance

        @JvmStatic
        fun getDispatcher(): IODispatcher = instance

        // Java reaches these through IODispatcher.Companion; they are not static, because the
        // class declares the same methods on the instance.
        fun <R> execute(task: BaseTask<R>, resultCallback: ((R?) -> Unit)? = null) =
            instance.execute(task, resultCallback)

        fun <R> dispatch(task: BaseTask<R>, resultCallback: ((R?) -> Unit)? = null) =
            instance.dispatch(task, resultCallback)

        fun <R> submit(task: BaseTask<R>, resultCallback: ((R?) -> Unit)? = null) =
            instance.submit(task, resultCallback)

        fun <R> execToMain(task: BaseTask<R>, resultCallback: ((R?) -> Unit)? = null) =
            instance.execToMain(task, resultCallback)

        fun <R> directlyRemove(task: BaseTask<R>) = instance.directlyRemove(task)
    }
}
