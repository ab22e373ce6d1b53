/*
 * Finds the name of the running process by matching its pid against the ActivityManager's running
 * processes, then compares it with a given name or the app's package name. The lookup runs once
 * and is cached, and when no process matches the name stays empty, so every check returns false.
 */
package com.cf.baselib.util

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import app.util.AppContextHolder

class  ProcessUtil {
    companion object {
    val currentProcessName:String by lazy {
        var processName:String =  ""
        val current =android.os.Process.myPid()
        val appContext = AppContextHolder.context()
        val mManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (process in mManager.runningAppProcesses) {
            if (process.pid == current) {
                processName = process.processName
            }
        }
        processName
    }

        fun isCurrentProcess(dstProcessName:String):Boolean{
            // The comparison ignores case.
            return !TextUtils.isEmpty(currentProcessName) && currentProcessName.equals(dstProcessName,true)

        }
        fun isMainProcess():Boolean{
            // The main process is the one whose name equals the package name.
            val packageName = AppContextHolder.context().packageName
            return isCurrentProcess(packageName)
            
        }
    }
}
