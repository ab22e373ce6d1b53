package com.cf.jgpdf.modules.imgprocessing.edit.ui

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cf.baselib.util.DensityUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.common.ui.widget.ActionType
import com.cf.jgpdf.databinding.ImgEditBottom1Binding
import com.cf.jgpdf.databinding.ImgEditBottom2Binding
import com.cf.jgpdf.databinding.ImgEditBottom3Binding
import com.cf.jgpdf.databinding.ImgEditCommLayoutBinding
import com.cf.jgpdf.databinding.ImgFragmentEditBinding
import app.event2.Events
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.archive.ArchiveActivity
import app.archive.loader.ArchiveOpenTask.Result2 as ArchiveTaskResult
import com.cf.jgpdf.modules.docedit.DocumentActivity
import com.cf.jgpdf.modules.excelocr.preview.ExcelOcrPreviewActivity
import com.cf.jgpdf.modules.imgprocessing.ImgProcessingActivity
import com.cf.jgpdf.modules.imgprocessing.ImgProcessingVM
import app.config.base.ui.page.back.BackPressHandler
import app.core.common.ui.page.backpress.BackPressUtil
import app.crop.imaging.CertificateModeUtils
import com.cf.jgpdf.modules.imgprocessing.edit.anim.ClipAnimListener
import com.cf.jgpdf.modules.imgprocessing.edit.listener.BackConfirmListener
import com.cf.jgpdf.modules.imgprocessing.edit.listener.CancelClickListener
import com.cf.jgpdf.modules.imgprocessing.edit.listener.HomeClickListener
import com.cf.jgpdf.modules.imgprocessing.edit.listener.RetryClickListener
import com.cf.jgpdf.modules.imgprocessing.edit.listener.ScrollToLastRunnable
import com.cf.jgpdf.modules.imgprocessing.edit.listener.TitleBarClickListener
import com.cf.jgpdf.modules.imgprocessing.edit.view.QuadrangleCutView
import com.cf.jgpdf.modules.imgprocessing.edit.viewmodel.ImgEditVM
import com.cf.jgpdf.modules.ocr.OcrResultActivity
import com.cf.jgpdf.modules.translate.TranslateActivity
import app.vip.dialog.ExcelVipPermission
import app.vip.dialog.OcrTranslateVipProvider
import app.vip.dialog.OcrVipPermission
import app.stats.UseProcessEvent
import com.cf.jgpdf.user.User
import app.util.Logger
import app.util.ToastUtil
import app.core.main.util.ui.widget.dialog.CommonDialog

class ImgEditFragment : Fragment(), BackPressHandler {

    /**
     * Scoped to the activity, so sibling fragments and pager pages share this instance.
     */
    val curVM by lazy {
        ViewModelProviders.of(requireActivity())[ImgEditVM::class.java]
    }
    val binding by lazy {
        ImgFragmentEditBinding.inflate(LayoutInflater.from(context))
    }
    val parentVM by lazy {
        ViewModelProviders.of(requireActivity())[ImgProcessingVM::class.java]
    }
    /**
     * Keyed by pager position and filled as the adapter creates pages. Entries are removed lazily
     * by getPagerFragment.
     */
    val pagerFragments = HashMap<Int, BasePagerFragment>()
    var currentIndex = 0
    var backDialogShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is observed with the activity as lifecycle owner, not the fragment view.
        binding.lifecycleOwner = activity
        curVM.parentVM = parentVM
        UseProcessEvent.reportUseProcess(2, 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.imgViewpager.adapter = object : FragmentStateAdapter(this) {
            // Reads the list size on each call, so the page count follows parentVM.imageList.
            override fun getItemCount(): Int = parentVM.imageList.size
            override fun createFragment(position: Int): Fragment {

                // Certificate mode uses compound pages. Both page types get the same argument
                // keys: the image and its position.
                val fragment = if (CertificateModeUtils.isCertificateMode()) {

                    val data = parentVM.imageList[position]
                    //证件模式
                    ImgCompoundEditFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("arguments_data", data)
                            putInt("arguments_index", position)
                        }
                    }
                } else {

                    //常规图片编辑
                    val data = parentVM.imageList[position]
                    ImgEditPagerFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("arguments_data", data)
                            putInt("arguments_index", position)
                        }
                    }
                }

                pagerFragments[position] = fragment
                return fragment
            }
        }

        binding.imgViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var scrollState = 0
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                // Notifies only when the pixel offset changes, passing true once the offset is
                // back to 0. Example: offsets 0, 120, 0 give one false call, then one true call.
                if (scrollState != positionOffsetPixels) {
                    getPagerFragment(currentIndex)?.onPreviewChanged(positionOffsetPixels == 0)
                }
                scrollState = positionOffsetPixels
            }

            override fun onPageSelected(position: Int) {
                currentIndex = position
                // The title is 1-based, so position 0 of 3 images shows "1/3".
                binding.titleBar.setTitle("${position + 1}/${parentVM.imageList.size}")
                curVM.selectAll.set(getPagerFragment(position)?.canRevert ?: false)

                //重新加载fragment
                val index = parentVM.imgEditController.currentIndex
                parentVM.imgEditController.currentIndex = currentIndex
                // Reloads the newly selected page when the edit controller's index differs from
                // it.
                if (index != currentIndex) {
                    getPagerFragment(currentIndex)?.loadData()
                }
            }
        })

        // With several images the pager jumps to the last page without animation, and the runnable
        // runs 500 ms later. A single image shows the bottom gallery at once.
        if (parentVM.imageList.size > 1) {
            binding.imgViewpager.setCurrentItem(parentVM.imageList.size - 1, false)
            binding.imgViewpager.postDelayed(ScrollToLastRunnable(this), 500)
        } else {
            binding.imgBtmGallery.visibility = View.VISIBLE
        }

        if (CertificateModeUtils.isCertificateMode()) {
            binding.titleBar.setBackIcon(TitleBarClickListener(this))
        } else {
            binding.titleBar.visibility = if (parentVM.imageList.size > 1) View.VISIBLE else View.GONE
        }

        binding.imgBtmGallery.apply gallery@{

            editFragment = this@ImgEditFragment
            if (CertificateModeUtils.isCertificateMode()) {
                bottomBinding3 = ImgEditBottom3Binding.inflate(LayoutInflater.from(context)).apply {
                    viewModel = editFragment.curVM
                    confirmView.setOnClickListener(this@gallery)
                    cancelView.setOnClickListener(this@gallery)

                    removeAllViews()
                    addView(root)
                }
            } else {
                //cut
                cutBinding = ImgEditBottom1Binding.inflate(LayoutInflater.from(context)).apply {
                    viewModel = editFragment.curVM
                    val pictureMode = GCoreWrapper.getInstance().memoryCache.pictureMode

                    // The recognize button is shown only for EXCEL_OCR images that did not come
                    // from the file system. Every other case shows "next".
                    if (GCoreWrapper.getInstance().memoryCache.pictureGetType === Mode.PictureGetType.FILE_SYS ||
                        pictureMode !== Mode.PictureMode.EXCEL_OCR
                    ) {
                        imgTxtRecognize.visibility = View.GONE
                        imgTxtNext.visibility = View.VISIBLE
                        imgTxtNext.setOnClickListener(this@gallery)
                    } else {
                        imgTxtRecognize.visibility = View.VISIBLE
                        imgTxtNext.visibility = View.GONE
                        imgTxtRecognize.setOnClickListener(this@gallery)
                    }
                    secondTextView.setOnClickListener(this@gallery)
                    thirdTextView.setOnClickListener(this@gallery)
                    firstTextView.setOnClickListener(this@gallery)
                }

                //edit
                editBinding = ImgEditBottom2Binding.inflate(LayoutInflater.from(context)).apply {
                    val pictureMode = GCoreWrapper.getInstance().memoryCache.pictureMode

                    // && binds tighter than ||. This reads as FILE_SYS, or a mode that is neither
                    // OCR nor TRANSLATE.
                    if (GCoreWrapper.getInstance().memoryCache.pictureGetType === Mode.PictureGetType.FILE_SYS
                        || pictureMode !== Mode.PictureMode.OCR && pictureMode !== Mode.PictureMode.TRANSLATE
                    ) {
                        imgTxtOcr.visibility = View.GONE
                        imgTxtSave.visibility = View.VISIBLE
                        saveVipCrow.visibility = if (isOverFreeSaveLimit()) View.VISIBLE else View.GONE

                        if (GCoreWrapper.getInstance().memoryCache.pictureGetType === Mode.PictureGetType.FILE_SYS) {
                            ocrTxtRecognize.visibility = View.GONE
                        } else {
                            ocrTxtRecognize.visibility = View.VISIBLE
                        }
                        imgTxtSave.setOnClickListener(this@gallery)
                        ocrTxtRecognize.setOnClickListener(this@gallery)
                    } else {
                        imgTxtOcr.visibility = View.VISIBLE
                        imgTxtSave.visibility = View.GONE
                        ocrTxtRecognize.visibility = View.GONE
                        if (Mode.PictureMode.TRANSLATE === GCoreWrapper.getInstance().memoryCache.pictureMode) {
                            txtProcessingOcr.text = context.getString(R.string.img_translation_txt)
                        }
                        imgTxtOcr.setOnClickListener(this@gallery)
                    }
                    firstView.setOnClickListener(this@gallery)
                    secondView.setOnClickListener(this@gallery)
                    thirdView.setOnClickListener(this@gallery)
                }

                // The cut bar is shown first. The edit bar is only built here, and editMode starts
                // as CUT.
                removeAllViews()
                addView(cutBinding.root)
            }
        }
        parentVM.editMode = Mode.EditMode.CUT
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        pagerFragments.clear()
    }

    override fun onStop() {
        super.onStop()
        // Hides the click overlay and removes fill-after animation state when the fragment stops.
        val fragment = getPagerFragment(currentIndex)
        fragment?.commBinding?.apply {
            binding.flDisableClick.visibility = View.GONE
            clearClipAnim(this)
        }
    }

    fun startClipAnim(animEnd: (() -> Unit)?) {
        val fragment = getPagerFragment(currentIndex)
        fragment?.commBinding?.apply {
            binding.flDisableClick.visibility = View.VISIBLE
            // Setting a listener, even null, makes the overlay clickable, so it swallows taps
            // while the clip animation runs.
            binding.flDisableClick.setOnClickListener(null)

            val canvasView = this.imgCanvasView
            // Runs the caller's callback before hiding the overlay. The fill-after transforms are
            // cleared only when imgIvRotation is visible; otherwise the canvas and shades stay in
            // their final animated state.
            val onEnd: (Animation?) -> Unit = {
                animEnd?.invoke()
                binding.flDisableClick.visibility = View.GONE

                if (imgIvRotation.visibility == View.VISIBLE) {
                    clearClipAnim(this)
                }
            }
            val matrix = Matrix()
            val points = canvasView.shape.toPoints()
            val viewSrcShape = floatArrayOf(
                canvasView.toViewX(points[0]),
                canvasView.toViewY(points[1]),
                canvasView.toViewX(points[2]),
                canvasView.toViewY(points[3]),

                canvasView.toViewX(points[6]),
                canvasView.toViewY(points[7]),
                canvasView.toViewX(points[4]),
                canvasView.toViewY(points[5])
            )
            val animClipRect = canvasView.shape.animClipRect
            val needTransfer =
                canvasView.vpController.needsRotate(canvasView.shape.rotation)
            var stdTopInViewY = 0f
            var stdRightInViewX = 0f
            var stdBottomInViewY = 0f
            var stdLeftInViewX = 0f
            // Throws if the shape has no animClipRect.
            val clipPicWidth = animClipRect!!.right - animClipRect.left
            val clipPicHeight = animClipRect.bottom - animClipRect.top
            // Compare the crop's size against the usable area (canvas minus both-side spacing) to
            // fit the limiting side. Example: canvas 1000x1600, leftrightSpace 40, topbottomSpace
            // 60, crop 800x400: 800/920 > 400/1480, so width fits. Left 20, right 980, zoom
            // 960/800 = 1.2, half height 240, top 560, bottom 1040.
            if (clipPicWidth / (canvasView.width - canvasView.leftrightSpace * 2)
                > clipPicHeight / (canvasView.height - canvasView.topbottomSpace * 2)
            ) {
                val halfPadding = canvasView.leftrightSpace / 2
                stdLeftInViewX = halfPadding
                stdRightInViewX = canvasView.width - halfPadding
                val halfHeight = canvasView.height / 2f
                val zoom = (stdRightInViewX - stdLeftInViewX) / clipPicWidth
                val zoomHeight = zoom * clipPicHeight / 2
                stdTopInViewY = halfHeight - zoomHeight
                stdBottomInViewY = halfHeight + zoomHeight
            } else {
                val halfPadding = canvasView.topbottomSpace / 2
                stdTopInViewY = halfPadding
                stdBottomInViewY = canvasView.height - halfPadding
                val halfWidth = canvasView.width / 2f
                val zoom = (stdBottomInViewY - stdTopInViewY) / clipPicHeight
                val zoomWidth = zoom * clipPicWidth / 2
                stdRightInViewX = halfWidth + zoomWidth
                stdLeftInViewX = halfWidth - zoomWidth
            }
            val viewDstShape = floatArrayOf(
                stdLeftInViewX, stdTopInViewY, stdRightInViewX, stdTopInViewY,
                stdRightInViewX, stdBottomInViewY, stdLeftInViewX, stdBottomInViewY
            )
            canvasView.clipRect = RectF(
                stdLeftInViewX,
                stdTopInViewY,
                stdRightInViewX,
                stdBottomInViewY
            )
            // When the shape's rotation needs it, the target is scaled about the canvas centre by
            // the ratio of the rotated fit to the unrotated fit. The clipRect gets the same scale
            // so the shades match the corners.
            if (needTransfer) {
                val scale1 = canvasView.vpController.calcScale(
                    canvasView.width, canvasView.height,
                    (stdRightInViewX - stdLeftInViewX).toInt(),
                    (stdBottomInViewY - stdTopInViewY).toInt(),
                    0, canvasView.leftrightSpace, canvasView.topbottomSpace
                )
                val scale2 = canvasView.vpController.calcScale(
                    canvasView.width, canvasView.height,
                    (stdRightInViewX - stdLeftInViewX).toInt(),
                    (stdBottomInViewY - stdTopInViewY).toInt(),
                    canvasView.shape.rotation,
                    canvasView.leftrightSpace, canvasView.topbottomSpace
                )
                val matrix1 = Matrix()
                val scaleValue = scale2 / scale1
                matrix1.postScale(
                    scaleValue,
                    scaleValue,
                    canvasView.width / 2f,
                    canvasView.height / 2f
                )
                matrix1.mapPoints(viewDstShape)
                matrix1.mapRect(canvasView.clipRect)
            }
            // Source corners, target corners and clipRect all go through the same transformMatrix
            // before the poly-to-poly mapping, so every shape is in one coordinate space.
            canvasView.vpController.transformMatrix.mapPoints(viewSrcShape)
            canvasView.vpController.transformMatrix.mapPoints(viewDstShape)
            canvasView.vpController.transformMatrix.mapRect(canvasView.clipRect)
            // Corners are listed LT, RT, RB, LB in both arrays, so each source corner maps to the
            // matching target corner. The quadrilateral is warped onto the axis-aligned target
            // rectangle.
            matrix.setPolyToPoly(viewSrcShape, 0, viewDstShape, 0, 4)
            val animation: Animation =
                QuadrangleCutView.MatrixAnimation(matrix)
            animation.duration = 800
            animation.fillAfter = true
            canvasView.showFrame = false
            canvasView.invalidate()
            animation.setAnimationListener(ClipAnimListener(canvasView, onEnd))
            canvasView.startAnimation(animation)
            val cr = imgCanvasView.clipRect
            if (cr != null) {
                // Each shade scales along one axis toward the clipRect edge, pivoting on its outer
                // edge. Example: top shade 300 high, clip top 560, so Y goes from 1 to about 1.87,
                // anchored at 0. The shades run 600 ms, so they finish before the 800 ms canvas
                // animation.
                val shadeTop1 = cr.top / this.cutShadeTop.height
                val shadeTop: Animation = ScaleAnimation(
                    1f, 1f, 1f, shadeTop1,
                    imgCanvasView.width / 2f, 0f
                )
                val shadeBottom1 =
                    (imgCanvasView.height - cr.bottom) / this.cutShadeBottom
                        .height.toFloat()
                val shadeBottom: Animation = ScaleAnimation(
                    1f,
                    1f,
                    1f,
                    shadeBottom1,
                    imgCanvasView.width / 2f,
                    this.cutShadeBottom.height.toFloat()
                )
                val shadeLeft1 = cr.left / this.cutShadeLeft.width
                val shadeLeft: Animation = ScaleAnimation(
                    1f,
                    shadeLeft1,
                    1f,
                    1f,
                    0f,
                    imgCanvasView.height / 2f
                )
                val shadeRight1 =
                    (imgCanvasView.width - cr.right) / this.cutShadeRight
                        .width.toFloat()
                val shadeRight: Animation = ScaleAnimation(
                    1f,
                    shadeRight1,
                    1f,
                    1f,
                    this.cutShadeRight.width.toFloat(),
                    imgCanvasView.height / 2f
                )
                shadeTop.setFillAfter(true)
                shadeTop.setDuration(
                    600
                )
                shadeBottom.setFillAfter(true)
                shadeBottom.setDuration(
                    600
                )
                shadeLeft.setFillAfter(true)
                shadeLeft.setDuration(
                    600
                )
                shadeRight.setFillAfter(true)
                shadeRight.setDuration(
                    600
                )
                cutShadeLeft.startAnimation(shadeLeft)
                cutShadeRight.startAnimation(shadeRight)
                cutShadeTop.startAnimation(shadeTop)
                cutShadeBottom.startAnimation(shadeBottom)
            }
        }
    }

    /**
     * 清理裁剪动画
     */
    private fun clearClipAnim(binding: ImgEditCommLayoutBinding) {
        binding.imgCanvasView.clearAnimation()
        binding.cutShadeLeft.clearAnimation()
        binding.cutShadeRight.clearAnimation()
        binding.cutShadeTop.clearAnimation()
        binding.cutShadeBottom.clearAnimation()
    }

    /**
     * Certificate mode picks the first file with no local path. first throws if no such file
     * exists or the list is empty, and the response and archiveId must be non-null.
     */
    private fun onArchiveResult(it: ArchiveTaskResult) {
        val fileInfo = if (CertificateModeUtils.isCertificateMode()) {
            //证件模式取第一个没有本地路径的文件
            it.response!!.fileList.first {
                !GCoreWrapper.getInstance().pathResolver.hasEditedFile(it)
            }
        } else {
            it.response!!.fileList.first()
        }

        ArchiveActivity.start(
            requireActivity(),
            fileInfo,
            it.response!!.archiveId!!,
            parentVM.pictureMode
        )
        requireActivity().finish()
    }

    /**
     * Drops and returns null for pages that are gone or no longer added, since the adapter may
     * destroy pages outside the current window.
     */
    fun getPagerFragment(index: Int): BasePagerFragment? {
        val fragment = pagerFragments[index]
        if (fragment == null || !fragment.isAdded) {
            pagerFragments.remove(index)
            return null
        }
        Logger.d("ImgEditFragment", "getCurFragment $fragment index $index ")
        return fragment
    }

    /**
     * A locked state disables pager swiping and tells the current page.
     */
    fun setInputLocked(locked: Boolean) {
        binding.imgViewpager.isUserInputEnabled = !locked
        getPagerFragment(currentIndex)?.onEditModeChanged(locked)
    }

    /**
     * needChange2Ocr makes startRecognize run this pass as plain OCR.
     */
    fun recognize(needChange2Ocr: Boolean = false) {
        val block: (Boolean, String?) -> Unit = {
            op, adScene ->
            if (op) {
                val act = (requireActivity() as ImgProcessingActivity)
                // Touch stays blocked until the result callback in startRecognize clears it.
                act.touchBlocked = true
                val adjustChanged = hasAdjustChanged()
                val imgEditBinding = getPagerFragment(currentIndex)?.commBinding
                val canvasView = imgEditBinding?.imgCanvasView
                imgEditBinding?.tipText?.visibility = View.GONE
                // Single-image table recognition with an uncropped canvas cuts the image first.
                // Recognition then starts only after the clip animation ends, not right away.
                if (parentVM.imageList.size == 1 && canvasView != null && !canvasView.isCropped && parentVM.pictureMode === Mode.PictureMode.EXCEL_OCR) {
                    //单页表格识别先单独裁剪图片
                    parentVM.imgEditController.singleCut(parentVM.imageList[0]) {
                        imgEditBinding!!.imgIvRotation.visibility = View.VISIBLE
                        imgEditBinding.imgCanvasView.visibility = View.INVISIBLE
                        imgEditBinding.imgIvRotation.setImageBitmap(it)
                    }
                    startClipAnim {
                        startBoxAnim(imgEditBinding!!)
                        startRecognize(adjustChanged, adScene, needChange2Ocr)
                    }
                } else {
                    imgEditBinding?.apply {
                        startBoxAnim(this)
                    }
                    startRecognize(adjustChanged, adScene, needChange2Ocr)
                }
            }
        }
        // Every image must have a quadrilateral cut shape. One that fails aborts before any
        // permission dialog, and block(false) does nothing.
        for (i in parentVM.imageList.indices) {
            val pictureBean = parentVM.imageList[i]
            if (!pictureBean.cutShape.isQuadrangle) {
                ToastUtil.show(getString(R.string.can_not_clip))
                block(false, null)
                return
            }
        }
        // Each mode uses its own permission dialog. Every callback proceeds with op = true and
        // ignores the dialog's first argument.
        when (parentVM.pictureMode) {
            Mode.PictureMode.TRANSLATE -> {
                OcrTranslateVipProvider()
                    .showDialog(requireActivity()) { _, adScene ->
                        block(true, adScene)
                    }
            }
            Mode.PictureMode.EXCEL_OCR -> {
                ExcelVipPermission()
                    .showDialog(requireActivity()) { _, adScene ->
                        block(true, adScene)
                    }
            }
            else -> {
                OcrVipPermission(parentVM.imageList.size > 1)
                    .showDialog(requireActivity()) { _, adScene ->
                        block(true, adScene)
                    }
            }
        }
    }

    private fun startBoxAnim(binding: ImgEditCommLayoutBinding) {
        val canvasView = binding.imgCanvasView
        canvasView.showFrame = false
        canvasView.invalidate()
        // The scan box slides from the top to 90% of the parent's height every 1500 ms and repeats
        // until cleared in startRecognize.
        val boxTranslate = TranslateAnimation(
            TranslateAnimation.ABSOLUTE,
            0f,
            TranslateAnimation.ABSOLUTE,
            0f,
            TranslateAnimation.RELATIVE_TO_PARENT,
            0f,
            TranslateAnimation.RELATIVE_TO_PARENT,
            0.9f
        )
        boxTranslate.duration = 1500
        boxTranslate.repeatCount = Animation.INFINITE
        boxTranslate.repeatMode = Animation.RESTART
        boxTranslate.interpolator = LinearInterpolator()

        binding.boxLayout.visibility = View.VISIBLE
        val params = binding.boxLayout.layoutParams as RelativeLayout.LayoutParams
        val rect = RectF()
        // Reads as (single image and not cropped) or PREVIEW mode. In those cases the box follows
        // imgIvRotation's rect.
        if (parentVM.imageList.size == 1 && !canvasView.isCropped ||
            parentVM.editMode === Mode.EditMode.PREVIEW
        ) {
            if (parentVM.editMode === Mode.EditMode.PREVIEW) {
                if (binding.imgIvRotation.scale != binding.imgIvRotation.initScale) {
                    binding.imgIvRotation.setInputEnabled(false)
                }
            }
            rect.set(binding.imgIvRotation.rect)
        } else {
            // Maps contentRect back through the inverse matrix, then shifts it up-left by 15dp and
            // 20dp while keeping its size. Example at 2 px/dp: (100,200,500,800) becomes
            // (70,160,470,760).
            canvasView.vpController.inverseMatrix.mapRect(
                rect,
                canvasView.vpController.contentRect
            )
            val rectW = rect.width()
            val rectH = rect.height()
            rect.left -= DensityUtil.dp2px(15.0f)
            rect.top -= DensityUtil.dp2px(20.0f)
            val t = rect.top
            rect.right = rect.left + rectW
            rect.bottom = t + rectH
        }
        params.leftMargin = rect.left.toInt()
        params.topMargin = rect.top.toInt()
        params.width = rect.width().toInt()
        params.height = rect.height().toInt()
        binding.boxLayout.layoutParams = params
        binding.boxImage.startAnimation(boxTranslate)
    }

    private class SaveToArchive(
        private val fragment: ImgEditFragment
    ) : (Int, ArchiveTaskResult) -> Unit {
        /**
         * Code 0 shows a failure toast, 1 opens the archive, 2 opens the document and 3 (pages
         * added from the document page) hands the new pages to that page and finishes. Any other
         * code is ignored.
         */
        override fun invoke(code: Int, result: ArchiveTaskResult) {
            when (code) {
                0 -> {
                    val text = "Archive Failed"
                    Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
                }
                1 -> fragment.onArchiveResult(result)
                2 -> {
                    val context = fragment.requireActivity()
                    DocumentActivity.start(context, result.response!!, 0, fragment.parentVM.pictureMode)
                    fragment.requireActivity().finish()
                }
                3 -> {
                    // the saved pages are the document's newest
                    val added = result.response!!.files.takeLast(fragment.parentVM.pictures.size)
                    Events.post("camera_result_for_doc_edit", added)
                    fragment.requireActivity().finish()
                }
            }
        }
    }

    fun switchToCutMode() {
        curVM.parentVM.editMode = Mode.EditMode.CUT
        // Select-all starts on only in EXCEL_OCR mode.
        curVM.selectAll.set(curVM.parentVM.pictureMode === Mode.PictureMode.EXCEL_OCR)
        getPagerFragment(currentIndex)?.loadData()
    }

    fun saveResult() {
        parentVM.reportPictureStats()
        // Archive saving needs an update and a fragment still attached. Otherwise the pictures are
        // converted, the result event is posted and the activity finishes.
        if (parentVM.isUpdate && isAdded) {
            curVM.saveToArchive(SaveToArchive(this))
        } else {
            curVM.executePicToCover {
                Events.post("img_processing_result_for_doc_edit", ArrayList<Any>())
                requireActivity().finish()
            }
        }
    }

    /**
     * Cuts every page along its quadrangle; the current page then shows the result. False when
     * the editor is no longer shown.
     */
    fun executeCut(): Boolean {
        if (!isAdded) return false
        curVM.bulkCutting(true) {
            if (isAdded) {
                getPagerFragment(currentIndex)?.loadData()
            }
        }
        return true
    }

    /**
     * Certificate mode: the cards are cut again and the layout preview redraws with them.
     */
    fun refreshPuzzle(): Boolean {
        if (!isAdded) return false
        curVM.bulkCutting(true) {
            Events.post("img_processing_refresh_puzzle", true)
        }
        return true
    }

    override fun onBackPressed(): Boolean {
        // The confirmation dialog appears only for non-certificate images from the home tab while
        // backDialogShown is false. All other cases go to BackPressUtil.
        if (backDialogShown || CertificateModeUtils.isCertificateMode() ||
            parentVM.pictureFrom != Mode.PictureFrom.HOME_TAB) {
            return BackPressUtil.handle(this)
        }

        CommonDialog(requireContext()).apply {
            setTitle(getString(R.string.img_processing_hint))
            cancelable = true
            setMessage(getString(R.string.img_processing_back_message))
            addButton(
                getString(R.string.img_processing_back),
                ActionType.POSITIVE,
                BackConfirmListener(this@ImgEditFragment)
            )
            addButton(
                getString(R.string.comm_back_to_home),
                ActionType.NEGATIVE,
                HomeClickListener(this@ImgEditFragment)
            )
        }.build().show()
        // Returns true so the dialog consumes the back press.
        return true
    }

    /**
     * optimizeTime2 ends as 1 if any image's adjustment changed, else 2. It is reported only in
     * EXCEL_OCR mode.
     */
    private fun hasAdjustChanged(): Boolean {
        var hasAdjust = false
        var optimizeTime2 = 2
        for (i in parentVM.imageList.indices) {
            if (parentVM.imageList[i].cutShape.adjustChanged) {
                hasAdjust = true

            }
            if (optimizeTime2 == 2 && parentVM.imageList[i].cutShape.adjustChanged) {
                optimizeTime2 = 1
            }
        }
        if (parentVM.pictureMode === Mode.PictureMode.EXCEL_OCR) {
            UseProcessEvent.reportUseProcess(2, 2, optimizeTime2.toByte())
        }
        return hasAdjust
    }

    private fun startRecognize(needReload: Boolean, adScene: String?, needChange2Ocr: Boolean) {
        val modeMgr = GCoreWrapper.getInstance().memoryCache
        val lastMode = modeMgr.pictureMode
        // Switches both modeManager and parentVM to OCR. The previous mode is restored only when
        // no results come back.
        if (needChange2Ocr) {
            modeMgr.setPictureMode(Mode.PictureMode.OCR)
            parentVM.pictureMode = Mode.PictureMode.OCR
        }
        curVM.executePicToCover(needReload, adScene) { results, code ->
            if (results.isEmpty() && needChange2Ocr) {
                modeMgr.setPictureMode(lastMode)
                parentVM.pictureMode = lastMode
            }
            val act = (requireActivity() as ImgProcessingActivity)
            act.touchBlocked = false
            getPagerFragment(currentIndex)?.commBinding?.boxImage?.clearAnimation()
            getPagerFragment(currentIndex)?.commBinding?.boxLayout?.visibility = View.INVISIBLE

            when (parentVM.pictureMode) {
                Mode.PictureMode.TRANSLATE -> {
                    if (results.isEmpty()) {
                        ToastUtil.show(R.string.ocr_fail_tip)
                    } else {
                        if (User.instance.isVip) {
                            // Only the first result is opened. Auto-typeset is set on it for VIP
                            // users only.
                            results[0].isAutoTypeset = true
                        }
                        TranslateActivity.start(requireActivity(), results[0])
                        requireActivity().finish()
                        parentVM.reportPictureStats()
                    }
                }
                Mode.PictureMode.EXCEL_OCR -> {
                    if (results.isNotEmpty()) {
                        parentVM.reportPictureStats()
                        ExcelOcrPreviewActivity.startWebActivity(
                            requireContext(),
                            results[0].fileInfo.filePath,
                            getString(R.string.excel_ocr_preview_title),
                            true
                        )
                    } else if (code != 60012002 && code != 60012003 && code != 60012004) {
                        val dialog = CommonDialog(requireContext())
                        dialog.setTitle(getString(R.string.img_processing_hint))
                        val message = getString(R.string.unidentified_excel_tip)
                        dialog.setMessage(message)
                        dialog.addButton(
                            getString(R.string.img_processing_back), ActionType.POSITIVE,
                            RetryClickListener(this)
                        )
                        dialog.addButton(
                            getString(R.string.common_cancel),
                            ActionType.NEGATIVE,
                            CancelClickListener(this)
                        )
                        dialog.build().show()
                    }
                    switchToCutMode()
                }
                else -> {
                    // At most 20 results open the OCR result screen. More than 20 show a toast. An
                    // empty result does nothing here.
                    if (results.isNotEmpty() && results.size <= 20) {
                        parentVM.reportPictureStats()
                        OcrResultActivity.start(requireActivity(), ArrayList(results))
                        requireActivity().finish()
                    } else if (results.size > 20) {
                        ToastUtil.show(R.string.select_pic_over_20)
                    }
                }
            }
            // Posted whatever the outcome, including failures.
            Events.post("img_processing_result_for_doc_edit", ArrayList<Any>())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
