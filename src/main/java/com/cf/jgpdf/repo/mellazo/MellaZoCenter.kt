/*
 * Keeps three JSON configuration beans in fields of this singleton, loading each once and then
 * serving it from that field. A file is read from the download directory under filesDir, and the
 * bundled asset is used when that copy is missing or empty. A load method answers from the field
 * at once if it is set; otherwise its Callable reads and parses the file on the IO scheduler, and
 * its Consumer stores the bean and calls back on the main thread. Parse failures are logged and
 * end in MellaZoErrorHandler. The get methods only read the fields and never start a load.
 */
package com.cf.jgpdf.repo.mellazo

import android.text.TextUtils
import app.mellazo.MellaZoErrorHandler
import app.download.DownloadListener
import app.util.Logger
import app.util.AppContextHolder
import app.util.file.FileManager
import com.cf.jgpdf.repo.mellazo.bean.MellaZoBean
import com.cf.jgpdf.repo.mellazo.bean.DataConfigBean
import com.cf.jgpdf.repo.mellazo.bean.talrotor.TalroTorBean
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.Callable
import org.json.JSONObject

object MellaZoCenter {

    /**
     * The object itself, for callers that reach it as MellaZoCenter.instance.
     */
    val instance: MellaZoCenter get() = this

    /**
     * Built on first use, so AppContextHolder.context must be set by then; it resolves to
     * <filesDir>/cf_scan/dl/cloud_conf.
     */
    private val sConfDirPath: String by lazy {
        File(AppContextHolder.context.filesDir, "cf_scan/dl/cloud_conf").absolutePath
    }

    private var jsonCache: JSONObject? = null;

    private var talroTorConf: TalroTorBean? = null

    private var mellaZo: MellaZoBean? = null

    private var dataConfig: DataConfigBean? = null

    /**
     * The share templates (share_config.json) as TemplateProvider parsed them; null until then.
     */
    var shareRawJsonObj: JSONObject? = null

    /**
     * The text of a configuration file: the downloaded copy, else the asset; empty when neither
     * has it.
     */
    fun readConfig(name: String): String {
        return readConfFile(name) ?: ""
    }

    /**
     * Joins the download directory and the name without checking that the file exists, e.g.
     * cloud_conf.json gives <filesDir>/cf_scan/dl/cloud_conf/cloud_conf.json.
     */
    fun resolveConfPath(name: String): String {
        return "$sConfDirPath/$name"
    }

    private fun readConfFile(confName: String): String? {
        //先读下载目录里的配置文件
        val path = resolveConfPath(confName)
        var result = FileManager.readText(path, false)
        // TextUtils.isEmpty is true for both null and "", so a missing or empty downloaded file
        // both fall back to the asset.
        if (TextUtils.isEmpty(result)) {
            //如果失败了，去assets 里面读
            result = FileManager.readAsset(AppContextHolder.context, confName)
        }
        // May be null when the asset read gives null; readConfig turns that into "", and the
        // parsers pass it into their try block.
        return result
    }

    fun loadTalroTorConf(callback: ((Boolean, TalroTorBean?) -> Unit)?) {
        // A cached bean is answered synchronously on the caller's thread with true; two loads
        // started before either finishes each parse the file, and whichever finishes last is kept.
        val docConf = talroTorConf
        if (docConf != null) {
            callback?.invoke(true, docConf)
            return
        }
        val confName = "cloud_doc_convert_conf.json"
        // The parser returns null on failure. In RxJava 2, fromCallable turns that null into an
        // error for MellaZoErrorHandler, so the callback is not invoked.
        val observable = Observable.fromCallable(TalroTorParser(confName))
        // Reading and parsing run on the IO scheduler, while the consumer that fills the cache and
        // calls back runs on the main thread.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                TalroTorConsumer<TalroTorBean?>(callback),
                MellaZoErrorHandler
            )
    }

    /**
     * Same flow as loadTalroTorConf for free_vip_config.json; this is the only way to reach
     * dataConfig, since it has no getter.
     */
    fun loadDataConfig(callback: ((Boolean, DataConfigBean?) -> Unit)?) {
        val config = dataConfig
        if (config != null) {
            callback?.invoke(true, config)
            return
        }
        val confName = "free_vip_config.json"
        val observable = Observable.fromCallable(DataConfigParser(confName))
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DataConfigConsumer<DataConfigBean?>(callback),
                MellaZoErrorHandler
            )
    }

    fun loadMellaZo(callback: ((Boolean, MellaZoBean?) -> Unit)?){
        val jsonConf = mellaZo
        if (jsonConf != null){
            callback?.invoke(true,jsonConf)
            return
        }
        // Same flow for cloud_conf.json; once stored, the bean is also returned by getMellaZo.
        val confName = "cloud_conf.json"
        val observable = Observable.fromCallable(MellaZoParser(confName))
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MellaZoConsumer<MellaZoBean?>(callback), MellaZoErrorHandler)

    }

    /**
     * Never loads; stays null until loadTalroTorConf has succeeded, and a null read is logged as
     * an error.
     */
    fun getTalroTorConf(): TalroTorBean? {
        if (talroTorConf == null) {
            Logger.e("MellaZoCenter", "云控配置文件cloud_doc_convert_conf.json还没拉吧？")
        }
        return talroTorConf
    }

    fun getMellaZo(): MellaZoBean? {
        // Logs an error while cloud_conf.json has not been loaded, then returns whatever is
        // cached.
        if (mellaZo == null) {
            Logger.e("MellaZoCenter", "云控配置文件cloud_conf.json还没拉吧？")
        }
        return mellaZo
    }

    //下载状态回调
    val downloadListener = object : DownloadListener {

        // Only completion and errors are logged; progress, start and cancel are ignored.
        override fun onProgress(current: Long, total: Long) {
        }

        override fun onComplete(filePath: String, size: Long) {
            Logger.d("MellaZoCenter", "download success filePath: $filePath")
        }

        override fun onStart() {}

        override fun onCancel() {}

        override fun onError(errCode: Int, msg: String?) {
            Logger.e("MellaZoCenter", "download error errCode: $errCode msg: $msg")
        }

    }

    /**
     * Stores a parsed bean in dataConfig and reports it; the flag passed is true because the field
     * was just set to a non-null bean.
     */
    private class DataConfigConsumer<T>(val callback: ((Boolean, DataConfigBean?) -> Unit)?) : Consumer<T> {

        @Throws(Exception::class)
        override fun accept(t: T) {
            if (t != null) {
                val conf = t as DataConfigBean
                dataConfig = conf
                callback?.invoke(dataConfig != null,dataConfig);
            }

        }
    }


    /**
     * Reads the file and maps it to a DataConfigBean with Gson; any exception, for example
     * top-level text such as [] making asJsonObject throw, is logged and gives null.
     */
    private class DataConfigParser(val confName: String) : Callable<DataConfigBean?> {

        @Throws(Exception::class)
        override fun call(): DataConfigBean? {
            try {
                var content = readConfFile(confName)
                var json = JsonParser().parse(content)
                var jsonObj = json.asJsonObject
                var ret = Gson().fromJson(jsonObj, DataConfigBean::class.java)
                return ret
            } catch (ex: Exception) {
                Logger.e("MellaZoCenter", "json parse error conf:$confName, ${ex.message}")
            }
            return null
        }
    }

    /**
     * Same pattern as DataConfigConsumer, writing talroTorConf instead.
     */
    private class TalroTorConsumer<T>(val callback: ((Boolean, TalroTorBean?) -> Unit)?) : Consumer<T> {

        @Throws(Exception::class)
        override fun accept(t: T) {
            if (t != null) {
                val conf = t as TalroTorBean
                talroTorConf = conf
                callback?.invoke(talroTorConf != null, talroTorConf)
            }

        }
    }

    /**
     * Same steps as DataConfigParser, producing a TalroTorBean.
     */
    private class TalroTorParser(val confName: String) : Callable<TalroTorBean?> {

        @Throws(Exception::class)
        override fun call(): TalroTorBean? {
            try {
                var content = readConfFile(confName)
                var json = JsonParser().parse(content)
                var jsonObj = json.asJsonObject
                var ret = Gson().fromJson(jsonObj, TalroTorBean::class.java)
                return ret
            } catch (ex: Exception) {
                Logger.e("MellaZoCenter", "json parse error conf:$confName, ${ex.message}")
            }
            return null
        }
    }

    /**
     * Same pattern as DataConfigConsumer, writing mellaZo instead.
     */
    private class MellaZoConsumer<T>(val callback: ((Boolean, MellaZoBean?) -> Unit)?) : Consumer<T>{
        override fun accept(t: T) {
            if (t != null){
                val conf = t as MellaZoBean
                mellaZo = conf
                callback?.invoke(mellaZo != null,mellaZo)
            }
        }

    }

    /**
     * Same steps as DataConfigParser, producing a MellaZoBean; a failure is logged and gives null.
     */
    private class MellaZoParser(val confName: String) : Callable<MellaZoBean?>{
        override fun call(): MellaZoBean? {
            try {
                var content = readConfFile(confName)
                var json = JsonParser().parse(content)
                var jsonObj = json.asJsonObject
                var ret = Gson().fromJson(jsonObj, MellaZoBean::class.java)
                return ret
            } catch (ex: Exception) {
                Logger.e("MellaZoCenter", "json parse error conf:$confName, ${ex.message}")
            }
            return null
        }

    }

}
