/*
 * Runs picture-editing work for an activity: decoding, rotating, filtering and enhancing bitmaps,
 * and saving pictures as archives, covers or puzzle images. Every operation hands a block to
 * runAsync, which runs it on one background thread and delivers the result or error on the main
 * thread, often with the shared loading dialog shown around it. Decoded and processed bitmaps are
 * cached by file path in a BitmapCache, keyed by editPath for edited images and by title for
 * originals. currentIndex must equal the requested index when a queued load starts, or the load
 * yields null and its callback is skipped. Archive and cover work goes through PictureArchiver,
 * and saving a cover also stores the picture's cut shape as JSON.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.control

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.content.res.Resources
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.FilterBeanEx
import com.cf.jgpdf.modules.imgprocessing.preview.viewmodel.ImgPuzzleVM
import com.cf.jgpdf.modules.photograph.PictureBean
import com.cf.jgpdf.repo.filecore.FileType
import com.cf.scan.core.Scanner
import com.cf.scan.img.utils.ImageProcessUtils
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import base.storage.KeyValueStore
import com.cf.baselib.util.AppUtil
import app.util.BitmapDecoder
import app.common.device.DeviceUtils
import app.base.image.loader.resize.ImageResizer
import shared.app.main.feature.file.archive.ArchiveHelper
import app.photo.archive.PictureArchiver
import app.crop.imaging.BitmapCache
import app.crop.imaging.ScanImageProcessor
import app.util.Clock
import app.util.Logger
import app.util.ToastUtil
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ImgEditController(val activity: Activity) {

    /**
     * Compared on the background thread when a queued load block starts, so a request for a page
     * that is no longer current returns null instead of decoding.
     */
    var currentIndex: Int = 0
    /**
     * A single thread runs the blocks one at a time in submission order, so a later request never
     * overlaps an earlier one. It is created lazily, on the first runAsync call.
     */
    private val executor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }
    /**
     * Built once and reused, so showDialog and dismissDialog always act on the same dialog
     * instance.
     */
    private val loadingDialog = AwesomeDialog.MessageBuilder(activity).build()
    private val pictureArchiving = PictureArchiver()
    private val lruBmpr = BitmapCache()
    val bitmapCache: BitmapCache
        get() = lruBmpr

    /**
     * Skips a finishing activity and an already-visible dialog, so nested or repeated calls never
     * stack windows.
     */
    fun showDialog() {
        if (!activity.isFinishing && !loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    /**
     * Safe to call when nothing is showing, which lets success paths dismiss even when no dialog
     * was requested.
     */
    fun dismissDialog() {
        if (!activity.isFinishing && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Reads the cache only and never decodes, so it returns null for any path not yet loaded.
     */
    fun loadBitmap(path: String): Bitmap? {
        return lruBmpr.getBitmap(path)
    }

    fun <T> runAsync(
        runBlock: () -> T,
        onSuccess: (it: T) -> Unit,
        onError: ((Throwable) -> Unit)?
    ): Disposable {
        // RxJava 2 rejects a null value from fromCallable, so the result is wrapped in a
        // one-element list and unwrapped as it[0]; this lets blocks such as loadClipBmp return
        // null without failing.
        return Flowable.fromCallable { listOf(runBlock.invoke()) }
            .subscribeOn(Schedulers.from(executor))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess.invoke(it[0]) }, {
                // Every failure dismisses the dialog and shows a toast with the exception message,
                // or a fallback string, before the optional onError runs. A caller passing null
                // still gets both.
                dismissDialog()
                ToastUtil.show(
                    it.message ?: AppUtil.getContext().getString(R.string.file_share_error)
                )
                onError?.invoke(it)
            })
    }

    /**
     * Stores the cut shape as JSON under a key built from pictureId in the "new_cut_shape" store,
     * replacing any earlier entry for the same picture.
     */
    private fun saveCutShape(bean: PictureBean) {
        val pictureId = bean.pictureId
        val beanJson = Gson().toJson(bean.cutShape)
        val kv = KeyValueStore("new_cut_shape")
        kv.editor.putString(kv.buildKey(pictureId), beanJson)
        kv.apply()
    }

    /**
     * 批量裁剪或扫描处理
     */
    fun bulkCutting(picList: List<PictureBean>, isShowLoading: Boolean, callBack: () -> Unit) {
        if (isShowLoading) {
            showDialog()
        }
        runAsync({
            // Pictures are processed in list order; if one throws, the rest are skipped and
            // callBack is never called, leaving only the error toast.
            picList.forEach { ScanImageProcessor.processPicture(it) }
        }, {
            if (isShowLoading) {
                dismissDialog()
            }
            callBack.invoke()
        }, null)
    }

    /**
     * 把[pictureBeans]这些图片保存成对应[fileType]类型档案
     */
    fun executePicToArchive(
        pictureBeans: ArrayList<PictureBean>,
        fileType: FileType,
        archiveId: String?,
        showLoading: Boolean = true,
        callBack: (result: ArchiveHelper.ArchiveResult) -> Unit
    ) {
        if (showLoading) {
            showDialog()
        }
        runAsync({
            val startTime = Clock.currentTimeMillis()
            val result = pictureArchiving.archive(fileType, pictureBeans, archiveId)
            Logger.debug("test-lg", "保存文件总耗时 ${Clock.currentTimeMillis() - startTime}")
            result
        }, {
            // Dismissed even when showLoading is false; the guard in dismissDialog turns this into
            // a no-op.
            dismissDialog()
            callBack.invoke(it)
        }, null)
    }

    /**
     * 把[pictureBeans]这些图片保存成封面
     */
    fun executePicToCover(pictureBeans: ArrayList<PictureBean>, showLoading: Boolean = true, callBack: () -> Unit) {
        if (showLoading) {
            showDialog()
        }
        runAsync({
            pictureBeans.run {
                forEach {
                    pictureArchiving.saveCover(it)
                    saveCutShape(it)
                }
            }
        }, {
            dismissDialog()
            callBack.invoke()
        }, null)
    }

    /**
     * 根据archiveId判断是把[pictureBeans]这些图片生成对应[fileType]类型的档案(当archiveId为空) 还是保存成封面
     */
    fun exeArchiveOrCover(
        archiveId: String?,
        fileType: FileType,
        pictureBeans: ArrayList<PictureBean>,
        callBack: (
            isSuccess: Boolean, type: Int, data: ArchiveResponse?,
        ) -> Unit
    ) {
        // No dialog is shown here, but both outcomes are packed into an array [isSuccess, type,
        // response]. Type 1 means an archive was created because archiveId was null or empty; type
        // 2 means covers were saved and the response is null.
        runAsync({
            return@runAsync if (archiveId.isNullOrEmpty()) {
                val (isSuccess, archiveResponse) = pictureArchiving.createArchive(fileType, pictureBeans)
                if (isSuccess) {
                    // Pictures are bound only after a successful create; the !! relies on the
                    // response being present whenever isSuccess is true.
                    pictureArchiving.bindPictures(archiveResponse!!.archiveId, pictureBeans)
                }
                arrayOf<Any?>(isSuccess, 1, archiveResponse)
            } else {
                pictureBeans.run {
                    forEach {
                        pictureArchiving.saveCover(it)
                        saveCutShape(it)
                    }
                }
                arrayOf<Any?>(true, 2, null)
            }
        }, {
            callBack.invoke(it[0] as Boolean, it[1] as Int, it[2] as ArchiveResponse?)
            dismissDialog()
        }, {
            // A thrown error reaches the caller as (false, -1, null), after the toast, so type -1
            // marks failure.
            callBack.invoke(false, -1, null)
        })
    }

    fun changeEditBmp(bean: PictureBean) {
        runAsync({
            // Without an edit path the original file at title is decoded, rotated and overwritten
            // in place. With one, the edited image is rotated, saved as the crop result and the
            // cut shape persisted. A null decode saves nothing, but the dialog is still dismissed.
            val bitmap = if (bean.cutShape.editPath.isEmpty()) {
                ImageResizer.decodeByPixels(bean.title, ImageResizer.DEF_REQPIXELS)
            } else {
                ImageResizer.decodeFile(bean.cutShape.editPath)
            }
            bitmap?.let {
                //旋转90度
                val matrix90 = BitmapDecoder.rotateBitmap(
                    it, 90, it.width / 2f,
                    it.height / 2f
                )
                if (bean.cutShape.editPath.isEmpty()) {
                    ImageProcessUtils.saveBitmap(matrix90, bean.title)
                } else {
                    ScanImageProcessor.saveCropResult(matrix90, bean)
                    saveCutShape(bean)
                }
            }
        }, {
            dismissDialog()
        }, null)
    }

    /**
     * 对[bitmap]应用[filterType]滤镜
     */
    fun changeFilter(bitmap: Bitmap, filterType: Scanner.FilterType, callBack: (bitmap: Bitmap?) -> Unit) {
        runAsync({
            when (filterType) {
                // FILTER_NONE returns the same bitmap instance, so the callback may receive the
                // caller's own object.
                Scanner.FilterType.FILTER_NONE -> {
                    //不用滤镜
                    bitmap
                }

                Scanner.FilterType.FILTER_LIGHT_COLOR -> {
                    // The light-colour filter is a brightness change with factor 0.8, the same
                    // factor used for its thumbnail and in loadClipBmp.
                    ScanImageProcessor.adjustBrightness(bitmap, 0.8f)
                }

                else -> {
                    //用对应滤镜
                    ScanImageProcessor.applyFilter(bitmap, filterType)
                }
            }
        }, {
            callBack.invoke(it)
        }, null)
    }

    /**
     * 获取填充数据[FilterBeanEx]
     */
    fun getFillFilterList(pic: PictureBean, callBack: (list: List<FilterBeanEx>) -> Unit) {
        runAsync({
            val displayMetrics = Resources.getSystem().displayMetrics
            val density = displayMetrics.density
            val editPath = pic.cutShape.editPath
            // Thumbnails are bounded by 100 dp, for example 300 by 300 pixels at density 3.
            val targetSize = (100 * density).toInt()
            var currentBitmap = ImageResizer.decodeBitmap(
                activity, editPath,
                targetSize, targetSize
            )
            // Rotates only for positive multiples of 90 after mod 360. For example, 270 rotates;
            // 360 gives 0 and is skipped; 45 is skipped; -90 stays -90 under Kotlin's remainder
            // and is skipped.
            if (pic.cutShape.rotation % 360 > 0 && pic.cutShape.rotation % 90f == 0f) {
                //如果有旋转，则将旋转的角度 做一次旋转
                currentBitmap = BitmapDecoder.rotateBitmap(
                    currentBitmap, pic.cutShape.rotation, currentBitmap.width / 2f,
                    currentBitmap.height / 2f
                )
            }
            // Six entries in a fixed order, starting with the unfiltered base. The brightness
            // preview falls back to the base when brightnessImage returns null.
            return@runAsync listOf(
                FilterBeanEx(
                    currentBitmap, activity.getString(R.string.img_filter_original),
                    Scanner.FilterType.FILTER_NONE
                ),
                FilterBeanEx(
                    Scanner.brightnessImage(currentBitmap, 0.8f) ?: currentBitmap,
                    activity.getString(R.string.img_filter_light_color), Scanner.FilterType.FILTER_LIGHT_COLOR
                ),
                FilterBeanEx(
                    ScanImageProcessor.applyFilter(currentBitmap, Scanner.FilterType.FILTER_DOC_BW),
                    activity.getString(R.string.img_filter_doc_bw), Scanner.FilterType.FILTER_DOC_BW
                ),
                FilterBeanEx(
                    ScanImageProcessor
                        .applyFilter(currentBitmap, Scanner.FilterType.FILTER_DOC_ECONOMY_BW),
                    activity
                        .getString(R.string.img_filter_doc_economy_bw), Scanner.FilterType.FILTER_DOC_ECONOMY_BW
                ),
                FilterBeanEx(
                    ScanImageProcessor
                        .applyFilter(currentBitmap, Scanner.FilterType.FILTER_ENHANCE_GRAY),
                    activity
                        .getString(R.string.img_filter_enhance_gray), Scanner.FilterType.FILTER_ENHANCE_GRAY
                ),
                FilterBeanEx(
                    ScanImageProcessor
                        .applyFilter(currentBitmap, Scanner.FilterType.FILTER_ENHANCE_COLOR),
                    activity
                        .getString(R.string.img_filter_enhance_color), Scanner.FilterType.FILTER_ENHANCE_COLOR
                )
            )
        }, { data ->
            callBack.invoke(data)
        }, null)
    }

    fun imgPuzzle(vm: ImgPuzzleVM, callBack: (result: ArchiveHelper.ArchiveResult) -> Unit) {
        runAsync({
            vm.run {
                // Each item saves its puzzle image first, then the picture list is archived with
                // the parent's file type and archiveId, and the archive result goes to the
                // callback.
                itemVMs.forEach {
                    it.savePuzzleImage()
                }
                //存档案
                pictureArchiving.archive(
                    parentVM.getFileType(),
                    pictureList,
                    parentVM.archiveId
                )
            }
        }, {
            dismissDialog()
            callBack(it)
        }, null)
    }

    fun imgPuzzleNoArchive(vm: ImgPuzzleVM, callBack: () -> Unit) {
        runAsync({
            vm.run {
                itemVMs.forEach {
                    it.savePuzzleImage()
                }
            }
        }, {
            // The callback runs on both success and failure, so the caller continues either way; a
            // failure also shows the toast.
            callBack()
        }, {
            callBack()
        })
    }

    /**
     * 加载编辑图，按滤镜和微调参数处理后缓存
     */
    fun loadClipBmp(index: Int, pic: PictureBean, callBack: (bitmap: Bitmap) -> Unit) {
        runAsync({
            var bitmap: Bitmap? = null
            if (currentIndex == index) {
                // The cache under editPath holds the already filtered and enhanced bitmap, so a
                // hit returns it without reapplying the filter or adjustments.
                var bmpR = lruBmpr.getBitmap(pic.cutShape.editPath)
                if (bmpR == null) {
                    val editPath = pic.cutShape.editPath
                    bmpR = ImageResizer.decodeByPixels(
                        editPath,
                        ImageResizer.DEF_REQPIXELS
                    )
                    if (bmpR != null) {
                        if (pic.cutShape.filterType != Scanner.FilterType.FILTER_NONE) {
                            if (pic.cutShape.filterType == Scanner.FilterType.FILTER_LIGHT_COLOR) {
                                bmpR = ScanImageProcessor.adjustBrightness(bmpR, 0.8f)
                            } else {
                                bmpR = ScanImageProcessor.applyFilter(bmpR, pic.cutShape.filterType)
                            }
                        }
                        // Enhancement is skipped only when contrast and luminance are exactly 0.5
                        // and refined is exactly 0; any other value runs enhanceBitmap on the
                        // filtered bitmap.
                        bitmap = if (pic.cutShape.contrast == 0.5f && pic.cutShape.luminance == 0.5f && pic.cutShape.refined == 0f) {
                            bmpR
                        } else {
                            ScanImageProcessor.enhanceBitmap(bmpR, pic)
                        }
                    }
                    // Only a non-null result is cached; a failed decode leaves the cache
                    // untouched, so the next call tries again.
                    if (bitmap != null) lruBmpr.putBitmap(pic.cutShape.editPath, bitmap)
                } else {
                    bitmap = bmpR
                }
            }
            return@runAsync bitmap
        }, {
            // Results that are null, whether from an index mismatch or a failed decode, and any
            // result arriving while the activity is finishing, are dropped without calling back.
            if (it != null && !activity.isFinishing) {
                callBack.invoke(it)
            }
        }, null)
    }

    /**
     * 加载预览图 并初始化 [cutShape]值
     */
    fun loadOrgPreviewBmp(index: Int, pic: PictureBean, callBack: (bitmap: Bitmap) -> Unit) {
        runAsync({
            var bitmap: Bitmap? = null
            if (currentIndex == index) {
                var bmpR = lruBmpr.getBitmap(pic.title)
                if (bmpR == null) {
                    // Decodes the original file at title, bounded by twice the screen width and
                    // height.
                    bmpR = ImageResizer.decodeBitmap(
                        AppUtil.getContext(),
                        pic.title, DeviceUtils.getInstance().screenWidth * 2, DeviceUtils.getInstance().screenHeight * 2
                    )
                    Logger.logObject("ImgEditDispose pic.shape", pic.cutShape)
                    // Runs only on a cache miss and only when the cut shape lacks values or backup
                    // points. It then reads the rotation from the file, detects the quadrangle and
                    // stores the points as both backup and current points, the latter together
                    // with the bitmap's width and height.
                    if (!pic.cutShape.hasValue() || !pic.cutShape.hasBackUpPoint()) {
                        pic.cutShape.rotation = BitmapDecoder.readRotation(pic.title)
                        // Points are flattened as x,y pairs in the order top-left, top-right,
                        // bottom-left, bottom-right; the whole picture when nothing is found.
                        val points = ScanImageProcessor.detectQuadrangle(bmpR)
                        pic.cutShape.setBackUpPoints(points)
                        pic.cutShape.setPoints(points, bmpR.width, bmpR.height)
                        Logger.logObject("ImgEditDispose pic.shape1", pic.cutShape)
                    }
                    try {
                        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888 and has no
                        // alpha, halving the memory of the cached preview.
                        bitmap = Bitmap.createBitmap(bmpR.width, bmpR.height, Bitmap.Config.RGB_565)
                        val canvas = Canvas(bitmap)
                        val paint = Paint()
                        paint.color = Color.WHITE
                        paint.style = Paint.Style.STROKE
                        paint.strokeWidth = 2f
                        canvas.drawBitmap(bmpR!!, 0f, 0f, null)
                        // The 2 px white stroke is centred on the bitmap's edges, so only its
                        // inner half lands on the image as a thin border.
                        canvas.drawRect(canvas.clipBounds, paint)
                    } catch (e: Exception) {
                        // If the copy fails, the decoded bitmap is cached and returned without a
                        // border.
                        bitmap = null
                    }
                    if (bitmap != null) {
                        // After a successful copy the decoded bitmap is recycled, so only the
                        // bordered copy is cached and returned.
                        bmpR!!.recycle()
                        bmpR = bitmap
                    }
                    lruBmpr.putBitmap(pic.title, bmpR!!)
                }
                bitmap = bmpR
            }
            return@runAsync bitmap
        }, {
            if (it != null && !activity.isFinishing) {
                Logger.log("test-lg", "loadOriginalBitmap success $index")
                callBack.invoke(it)
            }
        }, null)
    }

    /**
     * 裁剪 微调 回调
     */
    fun microAdjust(bitmap: Bitmap, pic: PictureBean, callBack: (bitmap: Bitmap?) -> Unit) {
        runAsync({
            // Runs enhanceBitmap with the picture's settings on the given bitmap, off the main
            // thread, and returns what it produces.
            ScanImageProcessor.enhanceBitmap(bitmap, pic)
        }, {
            callBack.invoke(it)
        }, null)
    }

    fun singleCut(bean: PictureBean, callBack: (bitmap: Bitmap?) -> Unit) {
        runAsync({
            // Processes one picture the same way bulkCutting does, but passes the resulting bitmap
            // to the callback.
            ScanImageProcessor.processPicture(bean)
        }, {
            callBack.invoke(it)
        }, null)
    }

}
