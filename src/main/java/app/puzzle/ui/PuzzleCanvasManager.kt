/*
 * Builds and tracks the puzzle's canvas pages: applyTemplate splits the view model's selected
 * files into pages sized by the template's polygon count, creates one CanvasBitmapView per page on
 * the main thread and loads its layers on a single background thread. Pages live in canvasViews
 * under keys 0..n-1 in creation order, which the scroll listener relies on when it reports the
 * fully visible page through pageChangeListener. Each applyTemplate call disposes the running load
 * and releases old pages via clearCanvases before starting, and InitializeCompleteAction runs once
 * every page is loaded or on error.
 */
package app.puzzle.ui

import android.content.Context
import android.graphics.Rect
import android.util.SparseArray
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ScrollView
import app.puzzle.layer.LoadLayersCallable
import app.puzzle.model.Template
import app.base.common.data.state.LoadingState
import app.util.Clock
import app.util.Logger
import app.util.ToastUtil
import app.common.device.DeviceUtils
import com.cf.baselib.util.DensityUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.PaperModel
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.puzzle.PuzzleViewModel
import com.cf.jgpdf.modules.puzzle.core.CanvasBitmapView
import com.cf.jgpdf.modules.puzzle.core.CanvasModelManager
import com.cf.jgpdf.modules.puzzle.core.CanvasViewDelegateFly4
import com.cf.jgpdf.modules.puzzle.core.CanvasViewDelegateRelease1
import com.cf.jgpdf.modules.puzzle.core.CanvasViewDelegateRelease2
import com.cf.jgpdf.modules.puzzle.core.CanvasViewDelegateSetPaper1
import com.cf.jgpdf.modules.puzzle.core.CanvasViewDelegateWatermark1
import com.cf.jgpdf.modules.puzzle.ui.TransformStateListener
import com.cf.jgpdf.modules.puzzle.ui.InitializeCompleteAction
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.ceil

/**
 * Manager for puzzle canvas views.
 *
 * @property vm viewmodel
 * @property scrollView scroll view, used to monitor changes in [canvasViews] and get canvas currently been viewed
 * @property root linear layout where the canvas views will be shown
 * @property pageChangeListener callback when current viewed page changes
 */
class PuzzleCanvasManager(
    internal val vm: PuzzleViewModel,
    internal val scrollView: ScrollView,
    internal val root: LinearLayout,
    internal val pageChangeListener: (Int, Int) -> Unit
) {

    /**
     * Index of the page last reported to pageChangeListener; kept when no page is fully visible.
     */
    internal var currentIndex = 0
    /**
     * Keys are assigned in creation order starting at 0, and the scroll listener reads pages by
     * key i, so keys must stay contiguous.
     */
    val canvasViews = SparseArray<CanvasBitmapView>()
    internal val loadingState: LoadingState<String> = LoadingCallback()
    /**
     * Subscription of the load started by applyTemplate, kept so the next template can cancel it.
     */
    private var disposable: Disposable? = null

    init {
        scrollView.viewTreeObserver.addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                // Starts from the current page so that, when no canvas qualifies, no change is
                // reported.
                var visibleIndex = currentIndex
                val rect = Rect()
                scrollView.getDrawingRect(rect)
                val size = canvasViews.size()
                for (i in 0 until size) {
                    val top = canvasViews[i].y
                    val bottom = top + canvasViews[i].height
                    // A page counts when it lies strictly inside the viewport or strictly covers
                    // it, and the first match wins; e.g. with a viewport of 0..1000, a page at
                    // 100..900 qualifies and one at 800..1800 does not.
                    if ((rect.top < top && rect.bottom > bottom) ||
                        (top < rect.top && bottom > rect.bottom)) {
                        Logger.debug("Puzzle", "canvas $i completely visible")
                        visibleIndex = i
                        break
                    } else {
                        Logger.debug("Puzzle", "canvas $i partially visible")
                    }
                }
                Logger.debug("Puzzle", "visibleIndex: $visibleIndex, currentIndex: $currentIndex")
                if (visibleIndex != currentIndex) {
                    currentIndex = visibleIndex
                    pageChangeListener(visibleIndex, canvasViews.size())
                }
            }
        })
    }

    fun applyTemplate(template: Template) {
        // stop any previous page loading, then clear canvas views
        disposable?.dispose()
        clearCanvases()

        val refId = template.refId
        val context = scrollView.context

        // state starts
        loadingState.show(context)

        val onFinished = InitializeCompleteAction(this)
        // One page holds as many images as the template has polygons; e.g. 7 files on a 3-polygon
        // template give ceil(7/3.0) = 3 pages holding 3, 3 and 1.
        val layersPerPage = CanvasModelManager.instance.getCanvasModel(refId).polygons.size
        // With no selected files requiredPage is 0 and nothing is emitted, so neither subscribe
        // callback runs.
        val requiredPage = ceil(vm.selectedFiles.size / (layersPerPage * 1.0f)).toInt()

        var processedPages = 0
        val startTime = Clock.now()

        // Chunking runs on the computation scheduler; each chunk is copied before the shared list
        // is cleared, and a leftover partial chunk becomes the last page.
        disposable = Observable.create { emitter: ObservableEmitter<ArrayList<String>> ->
            // build image info list
            val list = ArrayList<String>()
            for (info in vm.selectedFiles) {
                list.add(GCoreWrapper.Ins.pathResolver.getEditedPath(info))
                if (list.size == layersPerPage) {
                    emitter.onNext(ArrayList(list))
                    list.clear()
                }
            }
            if (!list.isEmpty()) {
                emitter.onNext(ArrayList(list))
            }
            emitter.onComplete()
        }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .flatMap { list: ArrayList<String> ->
                // get paper model
                val paperModel = vm.selectedPaper.value?.refModel ?: PaperModel.D300.A4

                // build canvas view instance
                val index = canvasViews.size()

                // view params
                val paperSize = vm.selectedPaper.value?.refModel ?: PaperModel.D300.A4
                val ratio = paperSize.width.toFloat() / paperSize.height
                val canvasViewWidth = DeviceUtils.getScreenSize().width - 2 * DensityUtil.dp2px(15f)
                // Width is the screen width minus 15 dp per side and height keeps the paper's
                // aspect; e.g. a 1080 px screen with 45 px margins gives 990, and ratio 0.5 gives
                // height 1980.
                val canvasViewHeight = canvasViewWidth / ratio

                canvasViews.put(index, CanvasBitmapView(root.context).apply {
                    // view params
                    layoutParams = LinearLayout.LayoutParams(canvasViewWidth, canvasViewHeight.toInt()).apply {
                        topMargin = DensityUtil.dp2px(15f)
                    }
                    setBackgroundColor(resources.getColor(R.color.common_white))
                    setOnTransform(TransformStateListener(this@PuzzleCanvasManager, canvasViewWidth, canvasViewHeight))
                })

                // set paper and watermark text, then import the image layers
                val canvasView = canvasViews[index]
                val paperDelegate = canvasView.delegate
                paperDelegate.runInBackground(CanvasViewDelegateSetPaper1(paperDelegate, paperModel), CanvasViewDelegateFly4)
                val watermarkDelegate = canvasView.delegate
                val watermarkText = vm.titleText.value ?: ""
                watermarkDelegate.runInBackground(CanvasViewDelegateWatermark1(watermarkDelegate, watermarkText), CanvasViewDelegateFly4)

                // Layer loading uses Schedulers.single(), so pages load one after another on one
                // shared thread.
                Observable.fromCallable(LoadLayersCallable(canvasView.delegate, ArrayList(list), refId)).subscribeOn(Schedulers.single())
            }.observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe({
                Logger.debug("Puzzle", "page: $processedPages, result: $it")
                // No onComplete handler is passed, so reaching requiredPage is what ends loading.
                processedPages++
                if (processedPages == requiredPage) {

                    val costTime = Clock.now() - startTime
                    val delay = 500L
                    // Keeps loading visible for at least 500 ms: a run taking 200 ms waits another
                    // 300 ms before onFinished.
                    if (costTime < delay) {
                        scrollView.postDelayed({ onFinished() }, delay - costTime)
                    } else {
                        onFinished()
                    }
                } else {
                    Logger.debug(
                        "Puzzle",
                        "processed pages: $processedPages, expected pages: $requiredPage"
                    )
                }
            }, {
                // On failure onFinished still runs, as on success.
                ToastUtil.show("拼图处理失败")
                onFinished()
                Logger.error("Puzzle", "import images to canvas view exception: $it")
            })
    }

    fun clearCanvases() {
        val size = canvasViews.size()
        for (i in 0 until size) {
            val key = canvasViews.keyAt(i)
            val canvasView = canvasViews.valueAt(i)
            val delegate = canvasViews[key].delegate
            // Each delegate's release is queued with both release steps before the map is emptied.
            delegate.runInBackground(
                CanvasViewDelegateRelease1(delegate),
                CanvasViewDelegateRelease2(delegate)
            )
        }
        canvasViews.clear()
        root.removeAllViews()
        // Resets the unsaved flag; observers such as TemplateObserver set it again after calling
        // applyTemplate, which calls this.
        vm.hasUnsavedChanges.set(false)
    }

    /**
     * The two-argument show is a no-op; applyTemplate calls the one-argument show of LoadingState.
     */
    class LoadingCallback : LoadingState<String>() {
        override fun show(context: Context, data: String) {
        }
    }
}
