/*
 * Hosts the bottom toolbar of the image edit screen and passes its button clicks to editFragment.
 * It shows one toolbar at a time, the cut toolbar or the edit toolbar, by replacing its only child
 * view. editFragment and the bindings are lateinit, so they must be assigned before any click
 * arrives. Only resetAdjustSelection checks whether editBinding is set. Save first checks the
 * free-save limit. The next-step button checks every page's cut shape before it switches to the
 * edit toolbar.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import app.stats.UseProcessEvent
import app.vip.dialog.NoCertificateSavePermission
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.databinding.ImgEditBottom1Binding
import com.cf.jgpdf.databinding.ImgEditBottom2Binding
import com.cf.jgpdf.databinding.ImgEditBottom3Binding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.imgprocessing.edit.ui.ImgEditFragment
import com.cf.jgpdf.repo.mellazo.MellaZoCenter

class BottomGalleryLayout(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet), View.OnClickListener {

    lateinit var bottomBinding3: ImgEditBottom3Binding
    lateinit var editFragment: ImgEditFragment
    lateinit var editBinding: ImgEditBottom2Binding
    lateinit var cutBinding: ImgEditBottom1Binding

    /**
     * Turns off the adjust toggle and unlocks the fragment's input with the new false state. It
     * does nothing when editBinding is not yet assigned or the toggle is already off, so it can be
     * called while only the cut toolbar exists.
     */
    fun resetAdjustSelection() {
        if (::editBinding.isInitialized) {
            if (editBinding.imgTxtAdj.isSelected) {
                editBinding.imgTxtAdj.isSelected = false
                editFragment.setInputLocked(editBinding.imgTxtAdj.isSelected)
            }
        }
    }

    /**
     * Returns true only when the current picture mode is one of the listed document modes and the
     * parent list holds more pages than the free count. For example, with a count of 5, six pages
     * gives true and five gives false. Any other mode is never over the limit.
     */
    fun isOverFreeSaveLimit(): Boolean {
        // Falls back to 5 when the config object or its general bean is null.
        val freeSaveCount = MellaZoCenter.instance.getMellaZo()?.generalBean?.fileScanFreeSaveCnt ?: 5
        val pictureMode = GCoreWrapper.getInstance().memoryCache.pictureMode
        var overLimit = false
        // Only these document modes are limited by the free save count
        if (pictureMode == Mode.PictureMode.FILE_SCAN
            || pictureMode == Mode.PictureMode.SMALL_TICKET
            || pictureMode == Mode.PictureMode.BUSINESS_CARD
            || pictureMode == Mode.PictureMode.PHOTO_MOVIE_TICKET
            || pictureMode == Mode.PictureMode.STAFF_INFO
            || pictureMode == Mode.PictureMode.CONTRACT
            || pictureMode == Mode.PictureMode.DESIGN
            || pictureMode == Mode.PictureMode.BRAINSTORMING
            || pictureMode == Mode.PictureMode.TEACHING
            || pictureMode == Mode.PictureMode.NOTES
            || pictureMode == Mode.PictureMode.BLACKBOARD
            || pictureMode == Mode.PictureMode.CERTIFICATE
            || pictureMode == Mode.PictureMode.ART_PAINTING
            || pictureMode == Mode.PictureMode.DIARY_DRAFT
            || pictureMode == Mode.PictureMode.DRIVER_LICENSE
        ) {
            if (editFragment.curVM.parentVM.imageList.size > freeSaveCount) {
                overLimit = true
            }
        }
        return overLimit
    }

    override fun onClick(v: View?) {
        // A null view throws here instead of being ignored.
        when (v!!.id) {
            R.id.img_txt_previous_page -> {
                editFragment.requireActivity().onBackPressed()
            }

            R.id.img_txt_recognize -> {
                editFragment.recognize()
            }

            R.id.img_txt_save -> {
                resetAdjustSelection();
                if (isOverFreeSaveLimit()) {
                    val noCertificateSave = NoCertificateSavePermission();
                    // When over the limit, saving happens only inside the dialog callback, and
                    // reportShown runs after the save. The callback's two arguments are ignored.
                    noCertificateSave.showDialog(context as Activity) { _, _ ->
                        editFragment.saveResult()
                        noCertificateSave.reportShown()
                    }
                } else {
                    editFragment.saveResult()
                }
            }

            R.id.img_preview_size, R.id.img_txt_all -> {
                editFragment.getPagerFragment(editFragment.currentIndex)?.apply {
                    toggleRevert();
                }
                // Reads canRevert again after the toggle so the revert state matches the page. It
                // is false when no page fragment exists at currentIndex.
                editFragment.curVM.revertEnabled.set((editFragment.getPagerFragment(editFragment.currentIndex)?.canRevert) ?: false);
            }

            R.id.img_txt_adj -> {
                // Flips the toggle and locks input while it is selected.
                editBinding.imgTxtAdj.isSelected = !editBinding.imgTxtAdj.isSelected
                editFragment.setInputLocked(editBinding.imgTxtAdj.isSelected)
            }

            R.id.img_txt_back -> {
                resetAdjustSelection()
                editFragment.switchToCutMode()
                val root = cutBinding.root
                // Clearing first keeps exactly one toolbar as the child. It also detaches a root
                // that is already attached here, since addView throws for a view that still has a
                // parent.
                removeAllViews()
                addView(root)
            }

            R.id.img_txt_next -> {
                // pos stays -1 when every page is a quadrangle, and otherwise holds the last
                // failing index. isChange starts at 2 and drops to 1 at the first page whose shape
                // was adjusted, after which the check is skipped. For example, pages ok, bad, bad
                // give pos 2 and the toast names page 3.
                var pos = -1;
                var cnt = editFragment.parentVM.imageList.size;
                var isChange: Int = 2;
                // Find the last page without a valid quadrangle and whether any cut shape was adjusted
                for (i in 0 until cnt) {
                    val picture = editFragment.parentVM.imageList.get(i);
                    if (!picture.cutShape.isQuadrangle()) {
                        pos = i;
                    }
                    if (isChange == 2) {
                        val shape = picture.cutShape;
                        if (shape.adjustChanged) {
                            isChange = 1;
                        }
                    }
                }
                // Runs only when every page is valid. A single page gets the clip animation, and
                // hasClip is true for several pages or else follows the canvas view's readiness,
                // falling back to false when there is no page fragment.
                if (pos < 0) {
                    if (editFragment.parentVM.imageList.size == 1) {
                        editFragment.startClipAnim(null)
                    }

                    val hasClip: Boolean = if (editFragment.parentVM.imageList.size > 1) true else {
                        editFragment.getPagerFragment(editFragment.currentIndex)?.commBinding?.imgCanvasView?.isReady() ?: false
                    }

                    // executeCut runs as an argument on every valid next step, whatever hasClip
                    // is.
                    editFragment.curVM.checkAdjustSucc(hasClip, editFragment.executeCut())
                }
                // Reported on both outcomes, with isChange narrowed to a byte.
                UseProcessEvent.reportUseProcess(2, 2, isChange.toByte())
                if (pos < 0) {
                    val root = editBinding.root
                    removeAllViews()
                    addView(root)
                } else {
                    val tip = context.getString(R.string.img_cut_error_tip);
                    // The tip string takes the one-based page number.
                    val errorTip = String.format(tip, pos + 1);
                    Toast.makeText(context, errorTip, Toast.LENGTH_SHORT).show();
                }
            }

            R.id.ocr_txt_recognize -> {
                UseProcessEvent.reportUseProcess(3, 4)
                editFragment.recognize(true)
            }

            R.id.img_preview_save -> {
                editFragment.curVM.checkAdjustSucc(true, editFragment.refreshPuzzle());
            }

            R.id.img_txt_rotation -> {
                editFragment.getPagerFragment(editFragment.currentIndex)?.onPageShown();
                UseProcessEvent.reportUseProcess(2, 3);
            }

            R.id.img_preview_rotation -> {
                UseProcessEvent.reportUseProcess(3, 3);
                editFragment.getPagerFragment(editFragment.currentIndex)?.onPageHidden();
            }

            R.id.img_txt_ocr -> {
                editFragment.recognize()
            }
        }
    }
}
