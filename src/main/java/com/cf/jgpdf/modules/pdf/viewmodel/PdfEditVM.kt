/*
 * Holds the state of a PDF editing screen: a list of page item view models shown through a
 * data-binding RecyclerView adapter, a watermark string, a password field and one-shot events the
 * UI observes. Click commands go through ActionHandler, which flips or posts those events and
 * reports the chosen export options through derive. startDerive renders each page on a background
 * thread into a fixed-size JPEG, adding stickers, a footer logo and the watermark only when
 * sharing. It then hands the image paths to PdfConvertClient on the main thread to build one PDF.
 */
package com.cf.jgpdf.modules.pdf.viewmodel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.cf.baselib.util.AppUtil
import com.cf.baselib.util.DensityUtil
import app.common.device.DeviceUtils
import app.base.task.TaskExecutor
import app.util.file.FileManager
import com.cf.jgpdf.R
import app.util.Clock
import app.common.CurrentFile
import app.util.Logger
import com.cf.jgpdf.common.PaperModel
import app.util.ToastUtil
import com.cf.jgpdf.common.ui.basebinding.BaseViewModel
import com.cf.jgpdf.common.ui.basebinding.SingleLiveEvent
import app.main.core.common.ui.binding.command.ClickCommand
import core.app.feature.common.ui.binding.command.ClickHandler
import app.pdf.core.common.ui.binding.itembinding.ItemBinding
import com.cf.jgpdf.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import com.cf.jgpdf.databinding.PdfEditItemLayoutBinding
import com.cf.jgpdf.engine.coredoc.pdf.PdfConvertClient
import com.cf.jgpdf.modules.pdf.PdfEditActivity
import app.pdf.edit.DeleteResultCallback
import app.pdf.edit.PdfItemEditVM
import app.pdf.render.WatermarkRenderer
import com.cf.jgpdf.repo.mellazo.MellaZoCenter
import app.stats.PdfEvent
import com.cf.jgpdf.user.User
import java.io.File
import java.io.FileOutputStream

class PdfEditVM : BaseViewModel() {
    val loadingEvent = SingleLiveEvent<Boolean>()
    val watermarkEmptyEvent = SingleLiveEvent<Boolean>()
    val passwordEmptyEvent = SingleLiveEvent<Boolean>()
    val toggleEvent = SingleLiveEvent<Boolean>()
    val toggleLockEvent = SingleLiveEvent<Boolean>()
    val toggleShareEvent = SingleLiveEvent<Boolean>()
    val toastEvent = SingleLiveEvent<String>()
    val shareEvent = SingleLiveEvent<String>()
    /**
     * The VIP state is read once, when this view model is constructed.
     */
    @JvmField val notVip = ObservableBoolean(!User.instance.isVip)
    @JvmField val title = ObservableField("")
    @JvmField var pdfPassword = ObservableField("")
    @JvmField val hint = ObservableField("")
    /**
     * An empty string means no watermark: derive reports it as 2, and the watermark click posts
     * true to watermarkEmptyEvent.
     */
    var watermark = ""

    @JvmField var items = ObservableArrayList<PdfItemEditVM>()

    @JvmField var itemBinding = ItemBinding.of<PdfItemEditVM>(12, R.layout.pdf_edit_item_layout)
    @JvmField var adapter = object : BindingRecyclerViewAdapter<PdfItemEditVM>() {
        override fun onCreateBinding(
            inflater: LayoutInflater,
            layoutId: Int,
            viewGroup: ViewGroup
        ): ViewDataBinding {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                layoutId,
                viewGroup, false
            ) as PdfEditItemLayoutBinding

            // Sizes each page cell to the paper's aspect ratio. Its width is the device width
            // minus 30dp, and its height is that width times the A4 height over the A4 width.
            val layoutParams = binding.root.layoutParams
            val itemWidth = DeviceUtils.getInstance().width - DensityUtil.dpToPx(30f)
            val paperSize = PaperModel.D300.A4
            val height = itemWidth.toFloat() / paperSize.width * paperSize.height
            layoutParams.height = height.toInt()
            binding.root.layoutParams = layoutParams
            return binding
        }

        override fun bindItem(
            binding: ViewDataBinding,
            bindingVar: Int,
            variableId: Int,
            position: Int,
            item: PdfItemEditVM
        ) {
            super.bindItem(binding, bindingVar, variableId, position, item)
            val ppb = binding as PdfEditItemLayoutBinding
            val watermark = this@PdfEditVM.watermark
            val notVip = this@PdfEditVM.notVip.get()
            val stickers = item.pages
            ppb.pageImage.watermark = watermark
            // Clears the sticker map before copying the item's pages, so a recycled view does not
            // keep stickers from the item it showed before. invalidate then redraws the page with
            // the current watermark and stickers.
            ppb.pageImage.stickers.clear()
            if (stickers != null) {
                ppb.pageImage.stickers.putAll(stickers)
            }
            ppb.pageImage.invalidate()
        }
    }

    @JvmField val defaultCommand = ClickCommand<View>(ActionHandler<View>(ActionHandler.TYPE_FINISH, this))
    @JvmField val gridCommand = ClickCommand<View>(ActionHandler<View>(ActionHandler.TYPE_SHARE, this))
    @JvmField val lockCommand = ClickCommand<View>(ActionHandler<View>(ActionHandler.TYPE_PASSWORD_ACTION, this))

    @JvmField val watermarkCommand = ClickCommand<View>(ActionHandler<View>(ActionHandler.TYPE_WATERMARK_ACTION, this))
    @JvmField val shareCommand = ClickCommand<View>(ActionHandler<View>(ActionHandler.TYPE_ACTION, this))
    @JvmField val passwordCommand = ClickCommand<View>(ActionHandler<View>(ActionHandler.TYPE_PASSWORD, this))

    /**
     * Maps one of the TYPE_ constants to an action on the view model. Every branch casts vm to
     * PdfEditVM, so a PdfEditVM must be passed in. A type not listed in the companion does
     * nothing.
     */
    class ActionHandler<T>(private val type: Int, private val vm: Any?) : ClickHandler<T> {
        override fun onClick(t: T) {
            when (type) {
                TYPE_FINISH -> {
                    (vm as PdfEditVM).finish()
                }

                // Posts true when the password is empty; the !! throws if the field holds null.
                TYPE_PASSWORD -> {
                    (vm as PdfEditVM).passwordEmptyEvent.postValue(vm.pdfPassword.get()!!.isEmpty())
                }

                // Reports the options with toSave 2, then flips the share flag. A null or false
                // current value posts true and true posts false, so the first click posts true.
                TYPE_SHARE -> {
                    (vm as PdfEditVM).let {
                        it.derive(2)
                        val value = it.toggleShareEvent.value
                        (vm as PdfEditVM).toggleShareEvent.postValue(value == null || !value)
                    }
                }

                // Same flip as the share branch, but without calling derive.
                TYPE_ACTION -> {
                    (vm as PdfEditVM).let {
                        val value = it.toggleEvent.value
                        (vm as PdfEditVM).toggleEvent.postValue(value == null || !value)
                    }
                }

                // Reports the options with toSave 3 before flipping the lock flag.
                TYPE_PASSWORD_ACTION -> {
                    (vm as PdfEditVM).let {
                        it.derive(3)
                        val value = it.toggleLockEvent.value
                        (vm as PdfEditVM).toggleLockEvent.postValue(value == null || !value)
                    }
                }

                // Posts whether a watermark is set: true when the string is empty.
                TYPE_WATERMARK_ACTION -> {
                    (vm as PdfEditVM).watermarkEmptyEvent.postValue(vm.watermark.isEmpty())
                }
            }
        }

        // These values are matched only in onClick, so they must stay distinct from one another.
        companion object {
            const val TYPE_PASSWORD = 1
            const val TYPE_PASSWORD_ACTION = 4
            const val TYPE_ACTION = 3
            const val TYPE_WATERMARK_ACTION = 5
            const val TYPE_FINISH = 0
            const val TYPE_SHARE = 2
        }
    }

    /**
     * 上报当前导出选项
     */
    fun derive(toSave: Byte, pwdArchive: Byte = 0) {
        // Each flag uses 1 for present and 2 for absent. Signature is 1 if any item has at least
        // one page entry: three items with page sizes 0, 2 and 0 give 1, and no items at all give
        // 2.
        val watermark: Byte = if (this.watermark.isEmpty()) 2 else 1
        // The !! requires pdfPassword to hold a non-null value.
        val pdfPwd: Byte = if (pdfPassword.get()!!.isEmpty()) 2 else 1
        var signature: Byte = 2
        items.forEach {
            if (it.pages.size > 0) {
                signature = 1
            }
        }
        // Sends the screen's archiveMode along with the flags; pwdArchive is 0 when the caller
        // omits it.
        PdfEvent.navigate(
            PdfEditActivity.archiveMode,
            toSave,
            watermark,
            pdfPwd,
            signature,
            pwdArchive
        )
    }

    /**
     * Shows the progress dialog first and then does all rendering off the main thread, where
     * Glide's blocking get() is allowed. uc must be non-null here.
     */
    fun startDerive(toShare: Boolean, viewWidth: Int) {
        val saving = AppUtil.getContext().getString(R.string.pdf_derive)
        uc!!.getShowDialogEvent()!!.postValue(saving)

        TaskExecutor.runAsync {
            val imgList = ArrayList<String>()

            // Each page produces one JPEG under CurrentFile.dirPath, named by the current
            // millisecond time and added to imgList in item order.
            items.forEachIndexed { index, item ->
                val s = Clock.currentTimeMillis
                val location = CurrentFile.dirPath + File.separator + Clock.currentTimeMillis + ".jpg"
                // Converts view coordinates to canvas coordinates. With a viewWidth of 595 the
                // scale is 2.0, so a sticker 100 px from the view's left edge is drawn 200 px in.
                // viewWidth must be positive.
                val viewScale = 1190 / viewWidth.toFloat()

                val paperW = 1190
                val paperH = 1684

                // Every page canvas is 1190 by 1684 pixels in RGB_565, which has no alpha channel.
                val bitmap = Bitmap.createBitmap(paperW, paperH, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                canvas.setDrawFilter(
                    PaintFlagsDrawFilter(
                        0,
                        Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                    )
                )
                // -0x1 sets all ARGB bits, which paints the background opaque white, so areas the
                // image does not cover stay white in the JPEG.
                canvas.drawColor(-0x1)

                // 按原图尺寸加载
                val picBitmap = Glide.with(AppUtil.getContext())
                    .load(item.pdfItem.filepath)
                    .asBitmap()
                    .into(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()

                // 图片缩放
                var bitScale = paperW / picBitmap.width.toDouble()
                // Keeps the smaller of the two ratios so the whole image fits. A 2380 by 1684
                // image gives 0.5 by width and 1.0 by height, so 0.5 is kept and the image is
                // drawn at 1190 by 842.
                if (bitScale > paperH / picBitmap.height.toDouble()) {
                    bitScale = paperH / picBitmap.height.toDouble()
                }

                val fillArea = RectF()
                // Centers the scaled image: for the 1190 by 842 case, top is (1684 - 842) / 2 =
                // 421 and left is 0.
                fillArea.top = ((bitmap.height - picBitmap.height * bitScale) / 2).toFloat()
                fillArea.bottom = (picBitmap.height * bitScale + fillArea.top).toFloat()
                fillArea.left =
                    ((bitmap.width - picBitmap.width * bitScale) / 2.0f).toFloat()
                fillArea.right = (picBitmap.width * bitScale + fillArea.left).toFloat()
                val paint = Paint()
                paint.setAntiAlias(true)
                paint.setFilterBitmap(true)
                canvas.drawBitmap(picBitmap, null, fillArea, paint)
                // Overlays are drawn only when sharing, so a saved copy gets just the page image.
                // The casts require each item's viewModel to be a PdfEditVM.
                if (toShare) {
                    WatermarkRenderer.drawStickers(canvas, item.pages, viewScale)
                    WatermarkRenderer.drawFooterLogo(canvas, (item.viewModel as PdfEditVM).notVip.get(), bitmap.height)
                    WatermarkRenderer.drawWatermark(canvas, (item.viewModel as PdfEditVM).watermark, bitmap.height)

                }
                // Writes at JPEG quality 100 and records the path only after the stream is closed.
                val outStream = FileOutputStream(location)
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    outStream
                )
                outStream.close()
                imgList.add(location)

                Logger.log("test-lg", "executeDerive use time " + (Clock.currentTimeMillis - s) + ",index==" + index + "==" + location)
            }

            TaskExecutor.runOnMain {
                // When sharing, the typed password and forceEncrypt 0 are used. When saving, an
                // empty password and forceEncrypt 1 are used. Both go to DeleteResultCallback
                // together with the image list.
                val password = if (toShare) pdfPassword.get()!! else ""
                val forceEncrypt = if (toShare) 0 else 1
                // An empty list, as happens when items is empty, dismisses the dialog and shows an
                // error toast instead of converting.
                if (imgList.isEmpty()) {
                    dismissDialog()
                    AppUtil.getContext().getString(R.string.pdf_derive_error)
                        .let { ToastUtil.show(it) }
                } else {
                    MellaZoCenter.instance.loadTalroTorConf(null)

                    val pdfConvertClient = PdfConvertClient()
                    // The PDF is named from the current time as yyyy-MM-dd HH.mm.ss, and any file
                    // already at that path is deleted before the conversion writes it.
                    val time = Clock.formatNow("yyyy-MM-dd HH.mm.ss") + ".pdf"
                    val pdfOut = CurrentFile.dirPath + File.separator + time
                    FileManager.deleteFile(pdfOut)
                    pdfConvertClient.convertImageToPdf(
                        imgList, pdfOut,
                        DeleteResultCallback(this@PdfEditVM, forceEncrypt, imgList),
                        password
                    )
                }
            }

        }


    }
}
