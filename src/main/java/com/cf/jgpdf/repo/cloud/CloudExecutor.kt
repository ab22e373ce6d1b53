/*
 * Lazily builds one shared fixed-size thread pool, exposed through both a property and a static
 * getter.
 */
package com.cf.jgpdf.repo.cloud

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object CloudExecutor {

    val executorDef by lazy {
        val cpuCount = Runtime.getRuntime().availableProcessors()
        // For example, 8 cores give 7 threads, while a single core still gets 1.
        val defCount = if (cpuCount > 1) cpuCount - 1 else cpuCount
        ThreadPoolExecutor(
            defCount,
            defCount,
            10, TimeUnit.SECONDS,
            LinkedBlockingQueue()
        ).apply {
            allowCoreThreadTimeOut(true)
        }
    }

    /**
     * Renamed so the property's JVM getter does not clash with the explicit getExecutor()
     * function.
     */
    @get:JvmName("executorProp")
    val executor: ThreadPoolExecutor
        get() = executorDef

    @JvmStatic
    fun getExecutor(): ThreadPoolExecutor = executorDef
}
