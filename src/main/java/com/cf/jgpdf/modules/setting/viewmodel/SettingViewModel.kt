/*
 * Adds up the byte size of every file under CurrentFile.path and publishes it to sizeText as whole
 * megabytes followed by 'M'. loadCacheSize runs the stateless CacheSizeSource on an io thread and
 * sets the LiveData on the main thread, so each call walks the tree again.
 */
package com.cf.jgpdf.modules.setting.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.CurrentFile
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Stack

class SettingViewModel:ViewModel() {

    //缓存大小文本
    val sizeText = MutableLiveData<String>()
    val clearEnabled = MutableLiveData<Boolean>()

    @SuppressLint("CheckResult")
    fun loadCacheSize() {
        // The walk runs on io because it touches the disk. The result is observed on main because
        // LiveData.value may only be set there.
        Observable.create(CacheSizeSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    sizeText.value = it
                }
    }

    object CacheSizeSource : ObservableOnSubscribe<String> {
        override fun subscribe(emitter: ObservableEmitter<String>) {
            val sb = StringBuilder()
            //获取cache大小
            val cacheDir = File(CurrentFile.path)
            // 用栈遍历目录树，累加所有文件的字节数
            val dirList = Stack<File>()
            dirList.push(cacheDir)
            var filesSize = 0L
            // Depth-first walk using an explicit stack. listFiles() returns null for unreadable
            // entries, and those are skipped.
            while (!dirList.isEmpty()) {
                val files = dirList.pop().listFiles()
                if (files != null) {
                    for (f in files) {
                        if (f.isDirectory) {
                            dirList.push(f)
                        } else {
                            filesSize += f.length()
                        }
                    }
                }
            }
            // Integer division truncates. For example, 1,572,864 bytes gives "1M", and anything
            // under 1,048,576 bytes gives "0M".
            sb.append(filesSize/(1024*1024)).append('M')
            // Only onNext is emitted. The stream is never completed.
            emitter.onNext(sb.toString())
        }

    }


}
