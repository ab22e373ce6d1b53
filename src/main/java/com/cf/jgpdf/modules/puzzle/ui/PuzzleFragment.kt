/*
 * Runs the puzzle editing screen. It takes a PuzzleViewModel from the host activity, hands the
 * scroll view and canvas container to a PuzzleCanvasManager, and drives a horizontal template list
 * that slides in and out. Picking a template scrolls the list, updates the crown icon and posts
 * the template to the view model, whose LiveData fields are observed back into the views. Touches
 * on the scroll view go to a gesture detector that shows the page index and paper size labels and
 * fades them out after a fling. onCreateView must run before onActivityCreated, because the latter
 * reads the binding and animation it creates.
 */
package com.cf.jgpdf.modules.puzzle.ui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.puzzle.model.Template as PuzzleTemplate
import app.puzzle.ui.ExportConsumer
import app.puzzle.ui.ExportErrorConsumer
import app.puzzle.ui.ListPassThrough
import app.puzzle.ui.PaperSizeObserver
import app.puzzle.ui.PuzzleCanvasManager
import app.puzzle.ui.ScrollRunnable
import app.puzzle.ui.TemplateObserver
import app.puzzle.ui.ViewDelegateMapper
import app.core.base.util.AnimUtils
import app.core.base.util.SlideInListener
import app.core.base.util.SlideOutListener
import com.cf.jgpdf.R
import com.cf.jgpdf.databinding.PuzzleFragmentBinding
import com.cf.jgpdf.modules.puzzle.PuzzleViewModel
import com.cf.jgpdf.modules.puzzle.core.CanvasBitmapView
import com.cf.jgpdf.modules.puzzle.recycler.CenterLinearLayoutManager
import com.cf.jgpdf.modules.puzzle.recycler.PuzzleTemplateAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.PuzzleCrownObserver
import unnamed.PuzzleObserver
import io.reactivex.Observable

class PuzzleFragment : Fragment() {
    companion object {
        /**
         * Static, with the fragment passed in; it reads viewModel and delegate, so it may only run
         * after onActivityCreated has set them.
         */
        @JvmStatic
        fun doSave(fragment: PuzzleFragment) {
            fragment.viewModel.reportStatistics()
            val delegate = fragment.delegate
            // Handed to ExportConsumer; requireActivity throws if the fragment is detached by the
            // time this runs.
            val onFinish = { fragment.requireActivity().finish() }
            // A fresh empty list on each save, so results from repeated saves are not mixed.
            val results = ArrayList<String>()
            val views = ArrayList<CanvasBitmapView>()
            val canvasViews = delegate.canvasViews
            // Copies the canvases in valueAt order into a plain list. fromArray then emits that
            // list as a single item before flatMapIterable; no canvases yields an empty list.
            for (index in 0 until canvasViews.size()) {
                views.add(canvasViews.valueAt(index))
            }
            // export every canvas in the background, then collect the results on the main thread
            Observable.fromArray(views)
                    .subscribeOn(Schedulers.io())
                    .flatMapIterable(ListPassThrough)
                    .flatMap(ViewDelegateMapper)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ExportConsumer(delegate, results, onFinish), ExportErrorConsumer(delegate))
            // Results are delivered on the main thread, so when doSave runs there the loading
            // indicator is shown before any result is consumed.
            delegate.loadingState.show(delegate.scrollView.context)
        }
    }

    /**
     * Set in onCreateView; almost every other member reads it.
     */
    lateinit var binding: PuzzleFragmentBinding

    /**
     * Scoped to the activity, so it outlives this fragment's view.
     */
    lateinit var viewModel: PuzzleViewModel

    /**
     * Created in onActivityCreated; doSave and onDestroyView assume it exists.
     */
    lateinit var delegate: PuzzleCanvasManager

    lateinit var templateAdapter: PuzzleTemplateAdapter

    lateinit var animUtils: AnimUtils

    /**
     * Its listener keeps both labels visible while it plays and hides them when it ends.
     */
    lateinit var fadeOutAnimation: Animation

    /**
     * Guards the one-time setup on first page load, so later returns to page 0 don't toggle the
     * list or reselect the default template again.
     */
    private var pageLoaded = false

    /**
     * Posted one second after a fling and removed on the next touch down, so the labels fade only
     * after the user stops touching.
     */
    private val hidePageInfoTask = Runnable {
        binding.puzzlePageIndex.startAnimation(fadeOutAnimation)
        binding.puzzlePaperSize.startAnimation(fadeOutAnimation)
    }

    /**
     * The scroll is posted 20 ms later. A null template only scrolls, leaving the crown and
     * selection unchanged.
     */
    private val templateSelectListener = { position: Int, template: PuzzleTemplate? ->
        binding.puzzleTemplateRecyclerView.postDelayed(ScrollRunnable(this, position), 20)
        if (template != null) {
            // INVISIBLE rather than GONE keeps the crown's layout space.
            binding.puzzleActionCrown.visibility = if (template.requireVip) View.VISIBLE else View.INVISIBLE
            viewModel.selectedTemplate.postValue(template)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // A detached fragment has no activity and throws NullPointerException here.
        viewModel = activity?.let { ViewModelProviders.of(it).get(PuzzleViewModel::class.java) } ?: throw NullPointerException()
        templateAdapter = PuzzleTemplateAdapter(viewModel.defaultTemplatePosition, templateSelectListener)
        delegate = PuzzleCanvasManager(viewModel, binding.puzzleScrollView, binding.puzzleCanvasContainer, { currentPage, pageCount ->
            if (pageCount > 0) {
                // currentPage is zero-based: page 0 of 3 shows "1/3".
                viewModel.subtitleText.postValue("${currentPage + 1}/$pageCount")
                if (currentPage == 0 && !pageLoaded) {
                    // onToggleClicked flips isBusy, so on first load the list opens only if isBusy
                    // is false at that moment.
                    binding.eventHandler?.onToggleClicked(binding.puzzleActionTemplate)
                    templateAdapter.selectItem(viewModel.defaultTemplatePosition, false)
                    pageLoaded = true
                }
            }
        })

        val detector = GestureDetectorCompat(requireContext(), PageGestureListener())
        binding.puzzleScrollView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                // Returning true would consume the event and skip the scroll view's own handling.
                // The listener's overrides return the superclass results.
                return detector.onTouchEvent(motionEvent)
            }
        })

        binding.viewModel = viewModel
        // eventHandler is null until this line, so the ?. calls in the page callback and gesture
        // listener do nothing before it.
        binding.eventHandler = EventHandler()
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        // If the drawable is missing, the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.img_edit_filter_list_divider)?.also { itemDecoration.setDrawable(it) }

        binding.puzzleTemplateRecyclerView.layoutManager = CenterLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL)
        binding.puzzleTemplateRecyclerView.adapter = templateAdapter
        binding.puzzleTemplateRecyclerView.addItemDecoration(itemDecoration)
        (binding.puzzleTemplateRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // papers must hold at least two entries, because index 1 gives the initial label.
        binding.puzzlePaperSize.text = viewModel.papers[1].name
        templateAdapter.submitList(viewModel.templates)
        // Observers tied to viewLifecycleOwner detach in onDestroyView, so a recreated view
        // doesn't collect duplicates.
        viewModel.titleText.observe(viewLifecycleOwner, PuzzleObserver<String>(0, this))
        viewModel.subtitleText.observe(viewLifecycleOwner, PuzzleObserver<String>(1, this))
        viewModel.selectedTemplate.observe(viewLifecycleOwner, TemplateObserver(this))
        viewModel.selectedPaper.observe(viewLifecycleOwner, PaperSizeObserver(this))
        viewModel.isLoadingPapers.observe(viewLifecycleOwner, PuzzleCrownObserver<Boolean>(0, this))
        viewModel.showTips.observe(viewLifecycleOwner, PuzzleCrownObserver<Boolean>(1, this))
        viewModel.isFixedTemplate.observe(viewLifecycleOwner, PuzzleCrownObserver<Boolean>(2, this))
        // defaultTemplatePosition must be a valid index into templates.
        delegate.applyTemplate(delegate.vm.templates[delegate.vm.defaultTemplatePosition])

        viewModel.reportStatistics()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        // animUtils and fadeOutAnimation are created here because onActivityCreated and
        // onDestroyView use them.
        animUtils = AnimUtils(requireContext())
        binding = PuzzleFragmentBinding.inflate(inflater, container, false)
        fadeOutAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out).also { anim ->
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    binding.puzzlePageIndex.visibility = View.VISIBLE
                    binding.puzzlePaperSize.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.puzzlePageIndex.visibility = View.INVISIBLE
                    binding.puzzlePaperSize.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    //empty
                }
            })
        }

        if (context != null) {
            return binding.root
        }
        return binding.root
    }

    /**
     * Requires onActivityCreated to have run, since delegate is lateinit. Canvases are cleared
     * along with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        animUtils.showAnim.cancel()
        animUtils.showAnim.reset()
        animUtils.hideAnim.cancel()
        animUtils.hideAnim.reset()
        delegate.clearCanvases()
    }

    private inner class PageGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A 1000 ms delay, undone by the next onDown.
            binding.rootLayout.postDelayed(hidePageInfoTask, 1000)
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        /**
         * Each touch starts here. It cancels the pending fade, hides the template list and shows
         * the labels again.
         */
        override fun onDown(e: MotionEvent?): Boolean {
            binding.rootLayout.removeCallbacks(hidePageInfoTask)
            binding.eventHandler?.setTemplateListVisible(false)
            binding.puzzlePageIndex.visibility = View.VISIBLE
            binding.puzzlePaperSize.visibility = View.VISIBLE
            return super.onDown(e)
        }

        /**
         * Only a confirmed single tap, not part of a double tap, reaches here.
         */
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            binding.eventHandler?.setTemplateListVisible(false)
            return super.onSingleTapConfirmed(e)
        }
    }

    /**
     * Bound into the layout as eventHandler; fragment exposes the outer instance.
     */
    inner class EventHandler {
        val fragment: PuzzleFragment get() = this@PuzzleFragment

        fun onToggleClicked(v: View) {
            // isBusy serves as the template list's open flag, so this opens the list when it is
            // false and closes it otherwise. The view argument is unused.
            setTemplateListVisible(!viewModel.isBusy.get())
        }

        fun setTemplateListVisible(visible: Boolean) {
            // isBusy is stored even when no animation runs. The visibility checks below stop a
            // repeated call with the same value from restarting the slide.
            viewModel.isBusy.set(visible)
            if (visible && binding.puzzleTemplateRecyclerView.visibility != View.VISIBLE) {
                // Slides up from one full height below rest to 0 in 200 ms; a 120 px list starts
                // 120 px lower.
                ObjectAnimator.ofFloat(binding.puzzleTemplateRecyclerView, View.TRANSLATION_Y, 1f * binding.puzzleTemplateRecyclerView.height, 0f)
                        .apply {
                            duration = 200
                            addListener(SlideInListener(200, binding.puzzleTemplateRecyclerView))
                            start()
                        }
            } else if (!visible && binding.puzzleTemplateRecyclerView.visibility == View.VISIBLE) {
                // Reverses the slide, from 0 down to the full height, in a shorter 150 ms.
                ObjectAnimator.ofFloat(binding.puzzleTemplateRecyclerView, View.TRANSLATION_Y, 0f, 1f * binding.puzzleTemplateRecyclerView.height)
                        .apply {
                            duration = 150
                            addListener(SlideOutListener(150, binding.puzzleTemplateRecyclerView))
                            start()
                        }
            }
        }
    }
}
