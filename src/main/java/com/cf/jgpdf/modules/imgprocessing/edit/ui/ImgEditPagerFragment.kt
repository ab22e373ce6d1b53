/*
 * Shows one picture as a ViewPager2 page and switches it between a preview state and an edit
 * state. The preview state shows the clipped bitmap in the rotation view with the filter list and
 * fine-adjust controls. The edit state shows the crop canvas over the preview bitmap. The
 * activity-scoped ImgProcessingVM and this page's ImgEditPagerVM are joined in onCreateView before
 * loadData runs. The picture bean's cutShape holds the shared state: rotation, filter type,
 * contrast, luminance, refined and crop points are read from it to set up the views and written
 * back after rotating, resetting filters or hiding the page. The parent ImgEditFragment is reached
 * through parentFragment for its ViewPager2 and its pagerFragments map, so the page must be hosted
 * by that fragment.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation

import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2

import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.databinding.ImgEditCommLayoutBinding
import com.cf.jgpdf.databinding.ImgFragmentPagerEditBinding
import com.cf.jgpdf.databinding.ImgFragmentPagerEditBindingImpl
import com.cf.jgpdf.modules.imgprocessing.ImgProcessingVM
import com.cf.jgpdf.modules.imgprocessing.edit.adapter.FilterListAdapter
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.FilterBeanEx
import com.cf.jgpdf.modules.imgprocessing.edit.view.FilterListView
import com.cf.jgpdf.modules.imgprocessing.edit.view.MicroAdjustView
import com.cf.jgpdf.modules.imgprocessing.edit.view.QuadrangleCutView
import com.cf.jgpdf.modules.imgprocessing.edit.view.RotationImageView
import com.cf.jgpdf.modules.imgprocessing.edit.viewmodel.ImgEditPagerVM
import com.cf.jgpdf.modules.photograph.PictureBean
import com.cf.scan.core.Scanner

import app.config.base.ui.page.back.BackPressHandler

/**
 * Receives slider callbacks from MicroAdjustView and crop-point touch callbacks from
 * QuadrangleCutView, so both views report straight back to this page.
 */
class ImgEditPagerFragment : BasePagerFragment(), BackPressHandler,
    MicroAdjustView.ProgressChangeListener, QuadrangleCutView.TouchListener {
    /**
     * Assigned in onCreateView; any method reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ImgFragmentPagerEditBinding
    /**
     * Scoped to this fragment, so each page has its own instance.
     */
    private val curVM by lazy {
        ViewModelProviders.of(this).get(ImgEditPagerVM::class.java)
    }
    /**
     * Scoped to the activity, so every page and the host share one instance.
     */
    private val parentVM by lazy {
        ViewModelProviders.of(requireActivity()).get(ImgProcessingVM::class.java)
    }

    private lateinit var pictureBean: PictureBean
    /**
     * Page position; it is the key removed from the parent's pagerFragments in onDestroy and is
     * passed to loadClipBmp and loadPreviewBitmap.
     */
    var index = 0
    /**
     * Set while the filter list's slide-in animation runs, so showFilterList ignores repeated show
     * requests until it ends.
     */
    var animating = false

    /**
     * Cleared when a filter change starts and set again once its bitmap is shown, so changeFilter
     * refuses to start a second change meanwhile.
     */
    var filterEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the page falls back to an empty PictureBean and index 0.
        pictureBean = arguments?.getParcelable<PictureBean>("arguments_data") ?: PictureBean()
        index = arguments?.getInt("arguments_index") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ImgFragmentPagerEditBinding.inflate(LayoutInflater.from(context))
        curVM  //先初始化
        binding as ImgFragmentPagerEditBindingImpl
        // Data binding observes LiveData against the fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // The page VM gets the parent VM and the bean here, before loadData at the end of this
        // method starts any VM call.
        curVM.apply {
            parentVM = this@ImgEditPagerFragment.parentVM
            pictureBean = this@ImgEditPagerFragment.pictureBean
        }

        // Reverting starts enabled only in EXCEL_OCR mode; toggleRevert flips the flag afterwards.
        canRevert = parentVM.pictureMode == Mode.PictureMode.EXCEL_OCR


        binding.imgEditComm.apply {
            imgCanvasView.setTouchListener(this@ImgEditPagerFragment)//裁剪点监听

            //设置图片旋转角度
            imgIvRotation.imageRotation=pictureBean.cutShape.rotation
        }

        //微调
        binding.imgEditMcView.apply {
            // Values go in the order contrast, luminance, refined; resetFilters sets the same
            // fields to 0.5, 0.5 and 0.
            setDate(
                arrayOf(
                    pictureBean.cutShape.contrast,
                    pictureBean.cutShape.luminance,
                    pictureBean.cutShape.refined
                ).toFloatArray()
            )
            setSeekBarListener(this@ImgEditPagerFragment)
        }


        //滤镜
        binding.imgEditFilterRecyclerview.setOnItemClickListener(FilterItemClickListener())


        loadData()

        return binding.root
    }

    /**
     * Unregisters this page from the parent's map by index; the cast throws if the parent is not
     * ImgEditFragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        (parentFragment as ImgEditFragment).let {
            it.pagerFragments.remove(index)
        }
    }

    override fun loadData() {
        // PREVIEW shows the clipped bitmap with filters; every other mode goes to the crop editor.
        when (parentVM.editMode) {
            Mode.EditMode.PREVIEW -> {
                binding.imgEditComm.imgCanvasView.apply {
                    cutVisible = false
                    invalidate()
                }
                binding.imgEditComm.imgCanvasView.visibility = View.GONE
                binding.imgEditMcView.visibility = View.GONE
                // The callback receives the clipped bitmap for this picture and index.
                parentVM.loadClipBmp(pictureBean, index) {
                    binding.imgEditComm.imgIvRotation.let { v ->
                        v.visibility = View.VISIBLE
                        v.setImageBitmap(it)

                        curVM.let { vm ->
                            vm.getFillFilterList(pictureBean) { filters ->

                                binding.imgEditFilterRecyclerview.run {
                                    // A list for a page that is not resumed stays INVISIBLE,
                                    // keeping its layout space so showFilterList can animate it in
                                    // later.
                                    visibility = if (isResumed) {
                                        View.VISIBLE
                                    } else {
                                        View.INVISIBLE
                                    }
                                    // Preselects the filter whose type matches the saved one; when
                                    // none matches, indexOfFirst gives -1 and the adapter's
                                    // selection is left unchanged.
                                    val pos =
                                        filters.indexOfFirst { c -> pictureBean.cutShape.filterType == c.fliterType }
                                    if (-1 != pos) {
                                        adapter.selectedIndex = pos
                                    }
                                    adapter.run {
                                        items = filters
                                        notifyDataSetChanged()
                                    }
                                }

                            }
                        }

                        if (!binding.imgEditComm.imgCanvasView.cutReady) {  //动画出现时手动打开
                            clearAnimations()
                        }
                    }
                }
            }

            else -> {
                showEdit()
            }
        }
    }

    /**
     * Hides the rotation view until the preview bitmap arrives, then resets filters and shows only
     * the crop canvas.
     */
    private fun showEdit() {
        binding.apply {
            imgEditComm.run {
                imgIvRotation.apply {
                    visibility = View.INVISIBLE
                }
            }
            parentVM.loadPreviewBitmap(pictureBean, index) {
                // Runs before the bitmap is shown, so editing starts from no filter and the
                // default adjustments.
                resetFilters()
                imgEditComm.imgIvRotation.apply {
                    setImageBitmap(it)
                }



                imgEditComm.run {
                    excelTip.visibility =
                        if (parentVM.pictureMode == Mode.PictureMode.EXCEL_OCR) View.VISIBLE else View.GONE

                    imgCanvasView.run {
                        cutVisible = true
                        invalidate()
                        setCutData(pictureBean.cutShape, it)
                    }
                    // In EXCEL_OCR mode the crop is reset after setCutData, replacing the saved
                    // points.
                    if (parentVM.pictureMode == Mode.PictureMode.EXCEL_OCR) {
                        imgCanvasView.resetCut()
                    }
                    imgCanvasView.visibility = View.VISIBLE
                }

                imgEditMcView.visibility = View.GONE

                imgEditFilterRecyclerview.visibility = View.GONE
            }
        }
    }

    override fun onEditModeChanged(edit: Boolean) {
        // Entering edit hides the filter list but keeps its space, and shows the adjust view;
        // leaving does the reverse, and the adjust view becomes GONE.
        binding.imgEditFilterRecyclerview.visibility = if (edit) View.INVISIBLE else View.VISIBLE
        binding.imgEditMcView.visibility = if (edit) View.VISIBLE else View.GONE
    }

    //预览模式下显示或隐藏滤镜列表
    override fun showFilterList(show: Boolean) {
        // Outside PREVIEW both show and hide requests are ignored.
        if (parentVM.editMode == Mode.EditMode.PREVIEW) {
            if (show) {
                if (animating) {
                    return
                }
                binding.imgEditFilterRecyclerview.clearAnimation()
                // The list becomes VISIBLE only in onAnimationEnd, after the slide-in finishes.
                val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.in_bottom_to_top)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        binding.imgEditFilterRecyclerview.visibility = View.VISIBLE
                        animating = false
                    }

                    override fun onAnimationStart(animation: Animation?) {
                        animating = true
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                binding.imgEditFilterRecyclerview.startAnimation(animation)
            } else {
                binding.imgEditFilterRecyclerview.clearAnimation()
                binding.imgEditFilterRecyclerview.visibility = View.INVISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun toggleRevert() {
        // Enabled means the crop is reset. Disabled means backUpPoints are restored onto cutShape
        // and drawn over the original bitmap. If loadBitmap returns null, nothing is restored but
        // the flag stays flipped.
        canRevert = !canRevert
        if (canRevert) {
            binding.imgEditComm.imgCanvasView.resetCut()
        } else {
            val points = pictureBean.cutShape.backUpPoints

            parentVM.imgEditController.loadBitmap(pictureBean.pictureId)?.let {

                pictureBean.cutShape.points = points
                binding.imgEditComm.imgCanvasView.setCutData(pictureBean.cutShape, it)
            }

        }
    }

    override val commBinding: ImgEditCommLayoutBinding
        get() = binding.imgEditComm

    override fun onProgressCommitted(type: Int, progress: Float) {
        // The true flag marks a committed value; onProgressChanged2 passes false for values still
        // being dragged.
        curVM.applyAdjustment(type,progress,true){
            binding.imgEditComm.imgIvRotation.setImageBitmap(it)
        }
    }

    private fun getViewPager(): ViewPager2 = (parentFragment as ImgEditFragment).binding.imgViewpager

    override fun enableUserInput() {
        getViewPager().isUserInputEnabled = true
    }

    //拖动时禁用Viewpager滑动
    override fun onDragStateChanged(dragging: Boolean) {
        // While a crop point is dragged, page swiping is off; enableUserInput turns it back on.
        getViewPager().isUserInputEnabled = !dragging
    }

    /**
     * 计算某一旋转角度下，图片的缩放比例
     * @param rotation Int
     * @return Float
     */
    private fun calculateScale(rotation: Int): Float {
        // Fit scale is the smaller of view size over bitmap size per axis, with bitmap width and
        // height swapped at 90 or 270. Example: a 1000x800 view and a 2000x1000 bitmap give 0.5 at
        // 0 degrees and min(1, 0.4) = 0.4 at 90. Without a bitmap it returns 0.
        var scale = 0f
        parentVM.imgEditController.loadBitmap(pictureBean.pictureId)?.let { originalBmp ->
            val viewWidth = binding.imgEditComm.imgCanvasView.width.toFloat()
            val viewHeight = binding.imgEditComm.imgCanvasView.height.toFloat()
            val bmpWidth = originalBmp.width.toFloat()
            val bmpHeight = originalBmp.height.toFloat()

            val rotationInex = if (rotation == 90 || rotation == 270) 1 else 0
            val sx = viewWidth / (if (rotationInex == 0) bmpWidth else bmpHeight)
            val sy = viewHeight / (if (rotationInex == 0) bmpHeight else bmpWidth)
            scale = if (sx > sy) sy else sx  //必须用该小比例
        }

        return scale
    }

    /**
     * The shape is turned 90 degrees at animation start, while the canvas animates from -90 to 0
     * degrees and from deltaScale to 1. In the example above deltaScale = 0.5 / 0.4 = 1.25, so the
     * page first looks as it did before the turn.
     */
    override fun onPageShown() {

        val startScale = calculateScale(binding.imgEditComm.imgCanvasView.shapeRotation)
        val endScale =
            calculateScale((binding.imgEditComm.imgCanvasView.shapeRotation + 90) % 360)
        val deltaScale = startScale / endScale

        binding.imgEditComm.imgCanvasView.apply {
            val scaleAnim =
                ScaleAnimation(deltaScale, 1f, deltaScale, 1f, width / 2f, height / 2f)
            val rotateAnim = RotateAnimation(
                -90f, 0f, width / 2f, height / 2f
            )
            // A hardware layer is used only for the 200 ms animation and is dropped in
            // onAnimationEnd.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            val set = AnimationSet(true).apply {
                duration = 200
                addAnimation(scaleAnim)
                addAnimation(rotateAnim)
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        binding.imgEditComm.imgCanvasView.setLayerType(View.LAYER_TYPE_NONE, null)
                        binding.imgEditComm.imgCanvasView.isRotateAnimating = false
                        binding.imgEditComm.imgIvRotation.visibility = View.INVISIBLE
                        binding.imgEditComm.imgCanvasView.visibility = View.VISIBLE

                        // The finished rotation is saved into cutShape so later loads start from
                        // it.
                        pictureBean.cutShape.rotation=binding.imgEditComm.imgCanvasView.shapeRotation
                    }

                    override fun onAnimationStart(animation: Animation) {
                        binding.imgEditComm.imgCanvasView.isRotateAnimating = true
                        binding.imgEditComm.imgCanvasView.animScale = deltaScale

                        //改变屏幕里的shape旋转角度以填充剪切图的旋转间隙
                        binding.imgEditComm.imgCanvasView.apply {
                            shape.rotation = (shape.rotation + 90) % 360
                            layoutCut(width,height)
                            invalidate()
                        }

                        binding.imgEditComm.imgIvRotation.rotateTo(90)

                        //立即隐藏剪切图
                        binding.imgEditComm.imgCanvasView.visibility = View.INVISIBLE

                    }
                })
            }
            startAnimation(set)
        }
    }

    override fun onPageHidden() {
        // The rotation view is turned by 90 with the true flag, and its resulting angle is saved
        // as an integer into cutShape.
        binding.imgEditComm.imgIvRotation.apply {
            rotateTo(90, true)
            pictureBean.cutShape.rotation= imageRotation.toInt()
        }

    }

    override fun onStop() {
        super.onStop()
        // Clears pending animations when the page stops.
        clearAnimations()
    }

    /**
     * Clears the canvas and all four shade views, so no half-run animation stays attached.
     */
    fun clearAnimations() {
        binding.imgEditComm.apply {
            imgCanvasView.clearAnimation()
            cutShadeTop.clearAnimation()
            cutShadeRight.clearAnimation()
            cutShadeBottom.clearAnimation()
            cutShadeLeft.clearAnimation()
        }
    }

    /**
     * Returns false when there is no edit bitmap, when a change is already running or when a
     * filter animation is in progress. Otherwise it resets the adjustments, installs a listener
     * and starts the scale animator. The listener asks the VM for the filtered bitmap at animation
     * start. If the light animation is still running, the bitmap is held until
     * onFilterAnimationEnd; otherwise it is shown at once. Both paths set filterEnabled again.
     */
    private fun changeFilter(filter: FilterBeanEx): Boolean {
        var result = false
        val bmp = curVM.loadEditBitmap()
        if (bmp != null && filterEnabled) {
            filterEnabled = false
            // Clicking the reset button returns the fine-adjust sliders to their defaults before
            // the new filter is applied.
            binding.imgEditMcView.binding.resetButton.performClick()

            binding.imgEditComm.imgIvRotation.apply {
                val l = object : RotationImageView.FilterAnimationListener {
                    var newBitmap: Bitmap? = null
                    override fun animStart() {
                        curVM.changeFilter(filter) {
                            if (binding.imgEditComm.imgIvRotation.lightAnimating) {
                                newBitmap = it
                            } else {
                                filterEnabled = true
                                binding.imgEditComm.imgIvRotation.setImageBitmap(it)
                            }

                        }
                    }

                    override fun onFilterAnimationEnd() {
                        newBitmap?.let {
                            filterEnabled = true
                            binding.imgEditComm.imgIvRotation.setImageBitmap(it)
                        }
                    }
                }
                if (!filterAnimating) {
                    // A zoomed image is first brought back to its initial scale.
                    if (scale != initScale) {
                        resetScale(false)
                    }
                    filterAnimating = true
                    filterListener = l
                    scaleAnimator?.start()
                } else {
                    // No animation was started, so the flag is restored here and nothing else
                    // would restore it.
                    filterEnabled = true
                    return false
                }
            }
            result = true
        }
        return result
    }

    override fun releaseResources() {

    }

    override fun onProgressChanged2(type: Int, progress: Float) {
        curVM.applyAdjustment(type,progress,false){
            binding.imgEditComm.imgIvRotation.setImageBitmap(it)
        }
    }

    private fun resetFilters() {

        //标记此图可以撤销
        canRevert = parentVM.pictureMode == Mode.PictureMode.EXCEL_OCR

        // Drops the cached edit bitmap stored under editPath, so a bitmap with the old filter
        // applied is not reused.
        parentVM
            .imgEditController
            .bitmapCache
            .cache
            .remove(pictureBean.cutShape.editPath)
        pictureBean.cutShape.apply {
            filterType = Scanner.FilterType.FILTER_NONE
            contrast = 0.5f
            luminance = 0.5f
            refined = 0f
        }

        binding.imgEditComm.imgIvRotation.apply {
            // Reapplies the saved rotation to the rotation view after the reset.
            imageRotation=pictureBean.cutShape.rotation
        }

        pictureBean.cutShape.filterType = Scanner.FilterType.FILTER_NONE
        binding.imgEditMcView.binding.resetButton.performClick()
    }

    companion object {}

    /**
     * 滤镜点击回调事件，主要用来设置高光动画遮罩和滤镜变化
     */
    inner class FilterItemClickListener : FilterListAdapter.ItemClickListener {
        override fun onItemClick(filter: FilterBeanEx) {
            // The result of changeFilter is ignored, so a click during a running change does
            // nothing.
            changeFilter(filter)
        }
    }

}
