package app.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

/**
 * Holds the application context for code that has no Context of its own.
 * The Application hands itself over through [init] as early as it can; until then the context
 * is looked up from the running ActivityThread.
 */
@SuppressLint("StaticFieldLeak")
object AppContextHolder {

    @Volatile
    private var appContext: Context? = null

    @JvmField
    val instance: AppContextHolder = this

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    /**
     * The JVM name differs from [getContext] so that both can stand side by side.
     */
    @get:JvmName("contextProp")
    val context: Context
        get() = getContext()

    @JvmStatic
    fun getContext(): Context {
        appContext?.let { return it }
        val application = currentApplication()
            ?: throw IllegalStateException("AppContextHolder.init() has not been called")
        appContext = application
        return application
    }

    fun get(): Context = getContext()

    fun context(): Context = getContext()

    fun getAppContext(): Context = getContext()

    fun instance(): Context = getContext()

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun currentApplication(): Application? = try {
        Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Application?
    } catch (e: Exception) {
        null
    }
}
