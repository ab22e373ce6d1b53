/*
 * Lazily created shared pool of exactly five threads with an unbounded queue. Because core threads
 * also time out after ten idle seconds, an idle pool keeps no threads.
 */
package com.cf.jgpdf.modules.ocr.recognize

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object OcrExecutor {

    val executorDef by lazy {
        val corePoolSize = 5
        val maxPoolSize = 5
        ThreadPoolExecutor(
            corePoolSize, maxPoolSize, 10, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>()
        ).apply {
            allowCoreThreadTimeOut(true)
        }
    }

}
