/*
 * A pager page for adjusting a picture's quadrilateral crop. It reads a PictureBean and a page
 * index from its arguments and copies the crop shape's points into its view model as the starting
 * corners. It then asks the activity-scoped ImgProcessingVM for a preview bitmap and hands that
 * bitmap, with the crop shape, to the canvas view. While the canvas is touched, swiping on the
 * parent ImgEditFragment's pager is disabled. On back press, or when the refresh-puzzle event
 * arrives, the saved corners are written back to the crop shape unless hasCorners is true.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.config.base.ui.page.back.BackPressHandler
import app.core.common.ui.page.backpress.BackPressUtil
import com.cf.jgpdf.databinding.ImgFragmentCompoundEditBinding
import com.cf.jgpdf.modules.imgprocessing.ImgProcessingVM
import com.cf.jgpdf.modules.imgprocessing.edit.view.QuadrangleCutView
import com.cf.jgpdf.modules.imgprocessing.edit.viewmodel.ImgCompoundEditVM
import com.cf.jgpdf.modules.photograph.PictureBean
import com.jeremyliao.liveeventbus.LiveEventBus

class ImgCompoundEditFragment : BasePagerFragment(), QuadrangleCutView.TouchListener, BackPressHandler {
    companion object {}

    lateinit var pictureBean: PictureBean
    var index = 0
    private val curViewModel by lazy { ViewModelProviders.of(this).get(ImgCompoundEditVM::class.java) }
    /**
     * Scoped to the activity, so every page shares one controller and bitmap loader.
     */
    private val parentVM by lazy { ViewModelProviders.of(requireActivity()).get(ImgProcessingVM::class.java) }
    private val binding by lazy { ImgFragmentCompoundEditBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to an empty PictureBean and index 0.
        pictureBean = arguments?.getParcelable("arguments_data") ?: PictureBean()
        index = arguments?.getInt("arguments_index") ?: 0

        // The observer is tied to this fragment's lifecycle. The Boolean payload is ignored; any
        // event triggers the restore and back handling.
        LiveEventBus.get("img_processing_refresh_puzzle", Boolean::class.javaObjectType).observe(this, Observer<Boolean> {
            if (!curViewModel.hasCorners) {
                pictureBean.cutShape.setPoints(curViewModel.corners)
            }
            BackPressUtil.handleBackPressed(this)
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.run {
            viewModel = curViewModel
            lifecycleOwner = this@ImgCompoundEditFragment.activity
        }

        // Points are copied by position, so corners needs at least as many slots as toPoints
        // returns.
        val points = pictureBean.cutShape.toPoints()
        points.forEachIndexed { i, point ->
            curViewModel.corners[i] = point
        }

        loadData()

        return binding.root
    }

    override fun toggleRevert() {
        // The flag flips first: true restores the original image, and false reapplies the crop
        // from the backup points.
        canRevert = !canRevert
        if (canRevert) {
            //复原
            binding.imgEditComm.imgCanvasView.restore()
        } else {
            //未复原
            //取出切图数据
            val backUpPoints = pictureBean.cutShape.getBackUpPoints()
            val manager = parentVM.imgEditController
            val bitmap = manager.loadBitmap(pictureBean.title)
            // If no bitmap is loaded for the title, the points and view stay as they were,
            // although canRevert has already flipped.
            bitmap?.let {
                // 恢复图片cutshape备份点位
                pictureBean.cutShape.setPoints(backUpPoints)
                //先加载切图效果图
                binding.imgEditComm.imgCanvasView.setCutData(pictureBean.cutShape, bitmap)
            }
        }
    }

    override fun loadData() {
        parentVM.loadPreviewBitmap(pictureBean, index) { bitmap ->
            binding.imgEditComm.imgCanvasView.run {
                visibility = View.VISIBLE
                isMergeCut = true
                invalidate()
            }
            //加载图片
            binding.imgEditComm.run {
                imgIvRotation.setImageBitmap(bitmap)
                imgCanvasView.setCutData(pictureBean.cutShape, bitmap)
                imgCanvasView.setTouchListener(this@ImgCompoundEditFragment)
            }
        }
    }

    override fun releaseResources() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This cast throws if the page is hosted by anything other than an ImgEditFragment.
     */
    private fun getViewPager() = (parentFragment as ImgEditFragment).binding.imgViewpager

    override fun onTouchStateChanged(bool: Boolean) {
        // While the canvas reports a touch, paging is off so drags go to the canvas and do not
        // turn the page.
        getViewPager().isUserInputEnabled = !bool
    }

    override fun onBackPressed(): Boolean {
        // 恢复图片cutshape切图前点位
        if (!curViewModel.hasCorners) {
            pictureBean.cutShape.setPoints(curViewModel.corners)
        }
        // BackPressUtil's result tells the caller whether the press was consumed.
        return BackPressUtil.handleBackPressed(this)
    }

    override fun onTouchReleased() {
        getViewPager().isUserInputEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()
        (parentFragment as ImgEditFragment).pagerFragments.remove(index)
    }
}
