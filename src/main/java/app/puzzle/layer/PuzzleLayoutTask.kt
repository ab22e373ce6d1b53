/*
 * Lays out a puzzle canvas. relayout fits the paper to the view, turns the template's polygons
 * into picture frames scaled to the canvas, loads a bitmap layer for each existing path into its
 * frame, and posts the results to the view. Callers set layoutData, category and paths before
 * calling relayout, and read lastException afterwards. runInBackground runs any block off the main
 * thread and returns a Result on the main thread.
 */
package app.puzzle.layer

import android.annotation.SuppressLint
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import com.cf.jgpdf.common.PaperModel
import com.cf.jgpdf.modules.puzzle.core.CanvasBitmapView
import com.cf.jgpdf.modules.puzzle.core.CanvasModelManager
import com.cf.jgpdf.modules.puzzle.core.layer.BitmapLayer
import com.cf.jgpdf.modules.puzzle.core.model.CategoryModel
import app.puzzle.layer.model.CanvasModel
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import io.reactivex.Observable
import io.reactivex.functions.Consumer

// 拼图布局：按模板计算各图片区域，并生成图层
abstract class PuzzleLayoutTask(canvasBitmapView: CanvasBitmapView) {
    /**
     * Every use goes through get() and handles null, so a collected view gives zero size and stops
     * relayout.
     */
    val viewRef = WeakReference(
        canvasBitmapView
    )
    /**
     * Frames are recomputed only when both layoutData and category are set, and otherwise the old
     * rects are reused.
     */
    var layoutData: CanvasModel? = null
    var category: CategoryModel? = null
    /**
     * One frame per template polygon, with frame i paired to paths[i].
     */
    val rects: MutableList<RectF> = ArrayList()
    val paths: MutableList<String> = ArrayList()
    var paper: PaperModel = PaperModel.D300.A4
    /**
     * Holds only the last layer-load failure, because each one overwrites it. LoadLayersCallable
     * reads and clears it.
     */
    var lastException: Exception? = null

    /**
     * Starts from the view size at construction, and relayout replaces it with the fitted paper
     * rectangle.
     */
    val canvasRect = RectF(Rect(0, 0, getViewWidth(), getViewHeight()))

    /**
     * Pixels per paper unit: a canvas 1050 wide over a paper 2100 wide gives 0.5.
     */
    val scale: Float
        get() = canvasRect.width() / paper.width

    fun getViewWidth(): Int {
        val view = viewRef.get()
        return view?.width ?: 0
    }

    fun getViewHeight(): Int {
        val view = viewRef.get()
        return view?.height ?: 0
    }

    /**
     * Turns a value into Result.success and a null into a failure with the message "null data".
     */
    private class SuccessConsumer<T>(private val callback: ((Result<T>) -> Unit)) : Consumer<T> {
        override fun accept(t: T) {
            if (null == t) callback(Result.failure(Throwable("null data")))
            else callback(Result.success(t))
        }
    }

    /**
     * Passes a stream error to the callback as Result.failure.
     */
    private class ErrorConsumer<T>(private val callback: ((Result<T>) -> Unit)) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            callback(Result.failure(t))
        }
    }

    /**
     * Wraps a lambda as a Callable so Observable.fromCallable can run it.
     */
    private class InvokeCallable<T>(private val block: () -> T) : Callable<T> {
        override fun call(): T {
            return block.invoke()
        }
    }

    // 对齐方式：START，不拉伸模式下，适配放到viewRect中
    fun relayout() {
        val view = viewRef.get()
        // With no view or a zero-sized view it only redraws, and the rects and layers are left as
        // they were.
        if (view == null || 0 == view.width || 0 == view.height) {
            view?.invalidate()
            return
        }
        val viewRect = RectF(Rect(0, 0, getViewWidth(), getViewHeight()))
        val paperRect = RectF(Rect(0, 0, this.paper.width, this.paper.height))
        val scaleToFit = Matrix.ScaleToFit.START
        val matrix0 = Matrix()
        // START scales uniformly to fit and aligns top-left. For example, paper 2100x2970 in a
        // view 1080x1920 scales by about 0.514 and maps to 0,0,1080,1527.
        matrix0.setRectToRect(paperRect, viewRect, scaleToFit)
        val mappedRect = RectF()
        matrix0.mapRect(mappedRect, paperRect)
        canvasRect.set(mappedRect)
        // The runnable copies canvasRect's values only when it runs on the view, not when it is
        // posted.
        view.post(UpdateRectPaperRunnable(view, canvasRect, paper))

        //更新布局
        if (category != null && layoutData != null) {
            // Copying into locals lets the mutable properties smart-cast to non-null.
            val layoutData = this.layoutData
            val category1 = this.category
            if (layoutData != null && category1 != null) {
                val points = ArrayList<PointF>()
                // points holds flat x,y pairs, for example [0,0,0.5,1] becomes (0,0) and (0.5,1),
                // and an odd trailing value is dropped.
                for (i in 0 until layoutData.points.size / 2) {
                    val x = layoutData.points[i * 2].toFloat()
                    val y = layoutData.points[i * 2 + 1].toFloat()
                    points.add(PointF(x, y))
                }

                val polygons = layoutData.polygons
                val newRects = ArrayList<RectF>(polygons.size)
                for (i in polygons.indices) {
                    // Entries 0 and 2 of each polygon are indices into points and serve as
                    // opposite corners of the frame.
                    val first = polygons[i][0].toInt()
                    val second = polygons[i][2].toInt()
                    var frame = RectF(points[first].x, points[first].y, points[second].x, points[second].y)
                    val categoryId = category1.id
                    val pictureWidth = canvasRect.width()
                    val pictureHeight = canvasRect.height()
                    // Corner values are used as fractions of the canvas, so 0.5 on a 1080 canvas
                    // becomes 540.
                    frame.left = frame.left * pictureWidth
                    frame.right = frame.right * pictureWidth
                    frame.top = frame.top * pictureHeight
                    frame.bottom = frame.bottom * pictureHeight

                    //图片按纸张比例换算尺寸后，居中放到frame中
                    val imgModel = CanvasModelManager.instance.getImageModel(categoryId)

                    // The image size in paper units is scaled to pixels. A zero or negative size
                    // falls back to the whole frame.
                    var imgRect = RectF(frame.left, frame.top, frame.left + imgModel.width * scale, frame.top + imgModel.height * scale)
                    if (0 >= imgRect.width() || 0 >= imgRect.height()) {
                        imgRect = RectF(frame)
                    } else {
                        val assMatrix0 = Matrix()
                        val offsetX = frame.centerX() - imgRect.centerX()
                        val offsetY = frame.centerY() - imgRect.centerY()
                        // This centres the image in the frame without clipping. For example, a
                        // frame centre x of 270 and an image centre x of 200 shift the image right
                        // by 70.
                        assMatrix0.postTranslate(offsetX, offsetY)
                        val centeredRect = RectF()
                        assMatrix0.mapRect(centeredRect, imgRect)
                        imgRect = centeredRect
                    }

                    //装饰物(categoryId >= 100)，再缩小到0.9倍
                    if (categoryId >= 100) {
                        val ratio = 0.9f
                        val matrix1 = Matrix()
                        // Shrinking about the centre turns 200 wide into 180, taking 10 off each
                        // side.
                        matrix1.postScale(ratio, ratio, imgRect.centerX(), imgRect.centerY())
                        val mapped = RectF()
                        matrix1.mapRect(mapped, imgRect)
                        imgRect = mapped
                    }
                    newRects.add(imgRect)
                }

                // rects is swapped only after every frame is computed.
                rects.clear()
                rects.addAll(newRects)
            }
        }

        val layers = ArrayList<BitmapLayer>()

        val pathIterator = this.paths.iterator()
        var index = 0
        // index advances for every path, including missing files, so paths[i] always uses
        // rects[i]. A path without a file or a frame simply gets no layer.
        while (pathIterator.hasNext()) {
            val path = pathIterator.next()
            val file = File(path)
            if (file.exists()) {
                var layer: BitmapLayer? = null
                if (rects.size > index) {
                    val rect = rects[index]
                    try {
                        //构建图片
                        val loader = BitmapLayerLoader()
                        // -1 marks that no category is set.
                        loader.categoryId = if (null == category) -1 else category!!.id
                        val w = getViewWidth().toFloat()
                        val h = getViewHeight().toFloat()
                        loader.scratchRect.set(0f, 0f, w, h)
                        val scale = this.scale
                        loader.paperRatio = scale
                        loader.frameRect.set(RectF(rect))
                        layer = loader.loadLayer(file)
                    } catch (e: Exception) {
                        // The loop keeps going, so the other pictures still get layers.
                        lastException = e
                    }
                }
                if (layer != null) {
                    layers.add(layer)
                }
            }
            index += 1
        }

        // The old layers are cleared at once, and the new ones appear only when the posted
        // runnable runs.
        if (view.layers.isNotEmpty()) {
            view.clearLayer()
        }

        view.post(AddLayersRunnable(view, layers))
        view.postInvalidate()
    }

    // 异步执行block，并把结果封装为Result回调
    @SuppressLint("CheckResult")
    fun <T> runInBackground(block: () -> T, callback: (Result<T>) -> Unit) {
        // The block runs on the computation scheduler and the callback on the main thread,
        // wherever subscribeOn sits in the chain. The returned Disposable is not kept.
        Observable.fromCallable(InvokeCallable(block))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .subscribe(SuccessConsumer(callback), ErrorConsumer(callback))
    }
}
