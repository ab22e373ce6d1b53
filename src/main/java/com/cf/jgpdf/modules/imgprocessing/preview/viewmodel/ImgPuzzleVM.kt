/*
 * Backs the puzzle preview screen: it holds the page entries, the item view models bound to the
 * list, and the watermark text that the adapter draws. Clicks arrive through ViewClickListener,
 * which casts its view model back to this class and posts save or toggle events or handles the
 * watermark. Saving and no-archive merging are handed to parentVM.imgEditController, so parentVM
 * must be set before either is called. addSinglePicture and addPuzzlePicture fill a caller's list
 * with page entries that hold one or two source picture ids.
 */
package com.cf.jgpdf.modules.imgprocessing.preview.viewmodel

import android.text.InputType
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.archive.loader.ArchiveOpenTask.Result2
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.basebinding.BaseViewModel
import com.cf.jgpdf.common.ui.basebinding.SingleLiveEvent
import com.cf.jgpdf.common.ui.widget.ActionType
import com.cf.jgpdf.common.ui.widget.bottomsheet.AwesomeBSDialog
import com.cf.jgpdf.modules.imgprocessing.ImgProcessingVM
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.WaterMarkInfoEx
import com.cf.jgpdf.modules.imgprocessing.preview.adaper.ImgPuzzleAdapter
import com.cf.jgpdf.modules.imgprocessing.preview.dilalog.WaterMarkTipsDialog
import com.cf.jgpdf.modules.photograph.PictureBean
import com.cf.jgpdf.user.User
import com.cf.scan.img.bean.WatermarkData
import app.common.CurrentFile
import app.util.Clock.IdGenerator
import app.util.ToastUtil
import app.pdf.core.common.ui.binding.itembinding.ItemBinding
import app.main.core.common.ui.binding.command.ClickCommand
import core.app.feature.common.ui.binding.command.ClickHandler
import app.ui.action.DialogActionListener
import base.storage.KeyValueStore
import java.io.File

class ImgPuzzleVM : BaseViewModel() {

    /**
     * Must be assigned before dismissProgress, clickSave, mergePuzzleNoArchive or a watermark
     * click, since all of them go through it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parentVM: ImgProcessingVM
    /**
     * CreateSynthesisListAction reads each entry's watermark picId list to find its source
     * pictures.
     */
    var pictureList = ArrayList<PictureBean>()

    @JvmField val watermarkText = ObservableField("")
    /**
     * The VIP check runs once, when the view model is built, and later changes to the user do not
     * update it.
     */
    @JvmField val showWatermark = ObservableBoolean(!User.getInstance().isVip)

    /**
     * Created on first use; watermark input and the watermark click both set its watermarkText and
     * redraw all rows.
     */
    val adapter by lazy {
        ImgPuzzleAdapter()
    }

    @JvmField var itemVMs: ObservableArrayList<ImgPuzzleItemVM> = ObservableArrayList()

    // 12 is the data binding variable id used by the item layout
    @JvmField var itemBinding = ItemBinding.of<ImgPuzzleItemVM>(12, R.layout.img_pluzz_item_layout)

    @JvmField val onWatermarkClick = ClickCommand(ViewClickListener<View>(2, this))

    val toggleEvent = SingleLiveEvent<Boolean>()
    @JvmField val onToggleClick = ClickCommand(ViewClickListener<View>(1, this))

    /**
     * Carries two kinds of value: the save response from ClickSaveCallback, and true from the save
     * button click.
     */
    val saveResultEvent = SingleLiveEvent<Any>()

    val closeEvent = SingleLiveEvent<Boolean>()
    @JvmField val onSaveClick = ClickCommand(ViewClickListener<View>(0, this))

    fun dismissProgress() = parentVM.imgEditController.dismissDialog()

    /**
     * Renders the laid-out pages and saves them as a document; the result goes to
     * saveResultEvent (see ClickSaveCallback), then saveSucCb runs.
     */
    fun clickSave(saveSucCb: (() -> Unit)?) {
        val onResult = ClickSaveCallback(this, saveSucCb)
        parentVM.imgEditController.showDialog()
        // The controller result is repacked as a Result2 for ClickSaveCallback, which closes the
        // dialog shown above on every path.
        parentVM.imgEditController.imgPuzzle(this) {
            onResult(Result2(it.success, it.response))
        }
    }

    /**
     * Renders the laid-out pages without saving them, e.g. before recognition.
     */
    fun mergePuzzleNoArchive(function: () -> Unit) {
        parentVM.imgEditController.imgPuzzleNoArchive(this, MergePuzzleNoArchiveAction(function))
    }

    internal fun showWatermarkDialog() {
        AwesomeBSDialog.InputBuilder(parentVM.imgEditController.activity)
            .setTitle(parentVM.imgEditController.activity.getString(R.string.img_add_water_mark_title))
            .setHint(parentVM.imgEditController.activity.resources.getString(R.string.img_input_water_mark_hint))
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .setTextCallback {
                // Null, empty or whitespace-only input is rejected with a toast and the current
                // watermark is kept; otherwise the untrimmed text is stored.
                if (!it.isNullOrEmpty() && it.trim().isNotEmpty()) {
                    watermarkText.set(it)
                    adapter.watermarkText = it
                    adapter.notifyDataSetChanged()
                } else {
                    ToastUtil.show(parentVM.imgEditController.activity.getString(R.string.img_input_water_mark_tip))
                }
            }
            .addAction(
                parentVM.imgEditController.activity.getString(R.string.action_positive),
                ActionType.POSITIVE,
                PositiveActionListener()
            )
            .addAction(
                parentVM.imgEditController.activity.getString(R.string.action_negative),
                ActionType.NEGATIVE,
                NegativeActionListener()
            )
            .build().apply {
                show()
            }
    }

    fun addSinglePicture(
        tempIdList: ArrayList<String>,
        pictures: List<PictureBean>,
        index: Int,
        temp: ArrayList<PictureBean>
    ) {
        // tempIdList is scratch space: it is cleared and refilled with one id, and the entry gets
        // its own copy, so later reuse of the list does not change it.
        tempIdList.clear()
        tempIdList.add(pictures[index].pictureId)
        val tbean = PictureBean()
        // The output path and the no-watermark path each take their own IdGenerator id.
        tbean.title =
            CurrentFile.picDir + File.separator + IdGenerator.nextId() + ".jpg"
        val thumbPath =
            CurrentFile.noWatermarkDir + File.separator + IdGenerator.nextId() + "_no_watermark.jpg"
        tbean.waterMarkInfo = WaterMarkInfoEx(
            thumbPath,
            WatermarkData(""), ArrayList<String>(tempIdList)
        )
        temp.add(tbean)
    }

    fun addPuzzlePicture(
        i: Int,
        tempIdList: ArrayList<String>,
        pictures: List<PictureBean>,
        temp: ArrayList<PictureBean>
    ) {
        // Pictures are paired by index: an even i starts a new pair and an odd i completes it. For
        // pictures 0..4, i=0 clears and adds, i=1 brings the size to 2 and adds a page of 0 and 1,
        // and i=4 leaves a single id, so no entry is made for it here.
        if (i % 2 == 0) tempIdList.clear()
        tempIdList.add(pictures[i].pictureId)

        if (tempIdList.size == 2) {
            val tbean = PictureBean()
            tbean.title =
                CurrentFile.picDir + File.separator + IdGenerator.nextId() + ".jpg"
            val thumbPath =
                CurrentFile.noWatermarkDir + File.separator + IdGenerator.nextId() + "_no_watermark.jpg"
            tbean.waterMarkInfo = WaterMarkInfoEx(
                thumbPath,
                WatermarkData(""), ArrayList<String>(tempIdList)
            )
            temp.add(tbean)
        }
    }

    // id selects the action: 0 save, 1 toggle, 2 watermark
    class ViewClickListener<T>(private val id: Int, viewModel: Any?) : ClickHandler<T> {

        /**
         * Cast to ImgPuzzleVM on every click; any other object makes the cast throw
         * ClassCastException.
         */
        private var viewModel: Any? = null

        init {
            this.viewModel = viewModel
        }

        override fun onClick(view: T) {
            when (id) {
                // The save button does not call clickSave here; it only posts true on
                // saveResultEvent for its observers.
                0 -> (viewModel as ImgPuzzleVM).saveResultEvent.postValue(true)
                1 -> {
                    val vm = viewModel as ImgPuzzleVM
                    // Null (never toggled) becomes true; after that, each click negates the
                    // current value.
                    vm.toggleEvent.value = vm.toggleEvent.value?.let { !it } ?: true
                }
                2 -> {
                    val vm = (viewModel as ImgPuzzleVM)
                    // Null or empty text means no watermark is set, so the click asks for input;
                    // otherwise the click removes the watermark.
                    if (vm.watermarkText.get().isNullOrEmpty()) {
                        val first =
                            KeyValueStore("new_cut_shape").getBoolean("first_time_in_watermark", true)
                        // The flag defaults to true when unset; in that case the input dialog
                        // opens only once the tips dialog is dismissed.
                        if (first) {
                            WaterMarkTipsDialog(vm.parentVM.imgEditController.activity).apply {
                                show()
                                setOnDismissListener {
                                    vm.showWatermarkDialog()
                                }
                            }
                        } else {
                            vm.showWatermarkDialog()
                        }
                    } else {
                        // Clearing to null makes the next click open the input dialog again.
                        vm.watermarkText.set(null)
                        vm.adapter.watermarkText = null
                        vm.adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Both actions only close the dialog; neither reads the entered text.
     */
    class PositiveActionListener : DialogActionListener {
        override fun onAction(dialog: AppCompatDialog) {
            dialog.dismiss()
        }
    }

    class NegativeActionListener : DialogActionListener {
        override fun onAction(dialog: AppCompatDialog) {
            dialog.dismiss()
        }
    }
}
