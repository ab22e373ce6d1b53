/*
 * Hosts the PDF editing screen: a RecyclerView of pages (pdfEditRoot) sits under a sticker overlay
 * (pdfSticker), and a page counter fades out after scrolling stops. initIntentData reads the file
 * list, and initViews builds one PdfItemEditVM per entry and starts a detail load for the first
 * entry. initObservers then wires view-model events, scroll handling and sticker listeners.
 * Stickers live in the overlay's bank in overlay coordinates. Scrolling shifts them by -dy, and
 * updateVisibleStickers copies them into each visible row's pages map in that row's own
 * coordinates. Public members such as updateVipState and clearCurrentSticker are called from the
 * callback classes.
 */
package com.cf.jgpdf.modules.pdf

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.basebinding.BaseBindingActivity
import com.cf.jgpdf.common.ui.widget.ActionType
import com.cf.jgpdf.common.ui.widget.bottomsheet.AwesomeBSDialog
import com.cf.jgpdf.databinding.PdfEditActivityBinding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.file.IODispatcher
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.modules.pdf.viewmodel.InitDataCallback
import com.cf.jgpdf.modules.pdf.viewmodel.PdfEditVM
import com.cf.jgpdf.modules.signature.SignatureActivity
import com.cf.jgpdf.user.User
import app.archive.loader.ArchiveDetailTask
import app.pdf.edit.PdfItemEditVM
import app.pdf.edit.observers.CancelDialogListener
import app.pdf.edit.observers.ClearFilterListener
import app.pdf.edit.observers.ConvertToWordObserver
import app.pdf.edit.observers.DismissDialogListener
import app.pdf.edit.observers.EditModeObserver
import app.pdf.edit.observers.FlagChangedObserver
import app.pdf.edit.observers.ModeToggleObserver
import app.pdf.edit.observers.PageIndexAnimListener
import app.pdf.edit.observers.PasswordListener
import app.pdf.edit.observers.ScrollAnimatorListener
import app.pdf.edit.observers.ShareClickObserver
import app.pdf.edit.observers.ShareFileObserver
import app.pdf.edit.observers.StickerSelectListener
import app.pdf.edit.observers.StickerStateListener
import app.pdf.edit.observers.ToWordVipObserver
import app.pdf.edit.observers.VipWatermarkObserver
import app.pdf.model.TextState
import app.pdf.ui.BottomActionDialog
import app.pdf.ui.StickerItem
import app.stats.PdfEvent
import app.util.ToastUtil
import kotlin.math.min

class PdfEditActivity : BaseBindingActivity<PdfEditActivityBinding, PdfEditVM>() {

    /**
     * Filled by initIntentData. The first entry's fileId drives the detail load, and every entry
     * becomes one page row, in list order.
     */
    var archiveList: ArrayList<ResponseFileInfo>? = null
    var initialized = false
    /**
     * Set while a dragged sticker scrolls the pages, so the scroll starts once per edge touch.
     */
    var mStickerBusy = false
    /**
     * Each cycle runs from 0 to 1 over 1000 ms. startHighlightAnimation attaches a listener for
     * one position and makes it repeat indefinitely, and onDestroy cancels it.
     */
    var derivingAnimator: ValueAnimator? = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000
    }
    /**
     * Assigned in initViews and started by hideIndexRunnable. onDestroy cancels it, so it must be
     * assigned by the time the activity is destroyed.
     */
    lateinit var fadeOutAnimation: Animation

    override fun getLayoutRes(param: Bundle?): Int = R.layout.pdf_edit_activity

    override fun getBindingVariable(): Int = 12

    override fun initViews() {
        // 关闭条目变化动画
        binding.pdfEditRoot.itemAnimator?.changeDuration = 0
        // Called once per initViews run, before any row exists, with archiveMode as it stands at
        // that moment.
        PdfEvent.obtain(archiveMode, 1, 0, 0, 0, 0)
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out).apply {
            setAnimationListener(
                PageIndexAnimListener(this@PdfEditActivity)
            )
        }
        // Nothing below runs when the intent carried no list.
        archiveList?.let {
            // 只检测第一个文件
            viewModel.apply {
                // Inside this apply block, this is the view model, so InitDataCallback and every
                // PdfItemEditVM below receive viewModel rather than the activity.
                IODispatcher.execToMain(ArchiveDetailTask(it[0].fileId), InitDataCallback(this))
                for (info in it) {
                    val state = TextState()
                    // Each row gets a fresh TextState whose filepath is the edited-file path the
                    // path resolver returns for that entry. All other TextState fields keep their
                    // defaults.
                    state.filepath = GCoreWrapper.Ins.pathResolver.getEditedPath(info)
                    items.add(PdfItemEditVM(this, state))
                }
            }
        }
    }

    override fun initIntentData() {
        val intent = intent
        // getParcelableArrayListExtra yields null when the extra is missing, which leaves
        // archiveList null.
        archiveList = intent.getParcelableArrayListExtra("extra_archive_target_bean")
    }

    override fun initObservers() {
        // Every event is observed with this activity as owner, and every observer is constructed
        // with this activity as its only argument.
        viewModel.apply {
            // 分享
            toggleShareEvent.observe(this@PdfEditActivity, ShareClickObserver(this@PdfEditActivity))
            // 转Word
            toggleLockEvent.observe(this@PdfEditActivity, ToWordVipObserver(this@PdfEditActivity))
            toastEvent.observe(this@PdfEditActivity, ShareFileObserver(this@PdfEditActivity))
            shareEvent.observe(this@PdfEditActivity, ConvertToWordObserver(this@PdfEditActivity))
            loadingEvent.observe(this@PdfEditActivity, VipWatermarkObserver(this@PdfEditActivity))
            watermarkEmptyEvent.observe(this@PdfEditActivity, EditModeObserver(this@PdfEditActivity))
            toggleEvent.observe(this@PdfEditActivity, FlagChangedObserver(this@PdfEditActivity))
            passwordEmptyEvent.observe(this@PdfEditActivity, ModeToggleObserver(this@PdfEditActivity))
        }
        // Controls the page counter's visibility and keeps unselected stickers moving with the
        // pages.
        binding.pdfEditRoot.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Example: a fling that settles puts the counter on a 1000 ms timer, and any new
                // drag or fling before then cancels that timer and keeps the counter shown.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止，启动隐藏任务
                    binding.pageIndex.postDelayed(hideIndexRunnable, 1000)
                } else {
                    // 用户正在滚动，显示 TextView
                    binding.pageIndex.visibility = View.VISIBLE
                    // 取消隐藏任务
                    binding.pageIndex.removeCallbacks(hideIndexRunnable)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast requires pdfEditRoot to use a LinearLayoutManager; any other manager
                // throws ClassCastException here and in updateVisibleStickers.
                val layoutManager = binding.pdfEditRoot.layoutManager as LinearLayoutManager
                val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                var largest = 0
                // Visible positions map to children by their offset from the first visible
                // position. The row with the tallest visible part sets the counter, and because
                // the test is a strict >, the earlier row wins a tie. Example: with 10 items, if
                // index 2 shows 700 px and index 3 shows 400 px, the counter reads 3/10.
                for (index in firstItemPosition..lastItemPosition) {
                    val child = layoutManager.getChildAt(index - firstItemPosition)
                    if (child != null) {
                        val location = IntArray(2)
                        child.getLocationOnScreen(location)

                        val visibleRect = Rect()
                        child.getLocalVisibleRect(visibleRect)

                        val visibleHeight = visibleRect.bottom - visibleRect.top
                        if (visibleHeight > largest) {
                            largest = visibleHeight
                            viewModel.hint.set("${index+1}/${viewModel.items.size}")
                        }
                    }
                }
                // 同步移动贴纸
                for (stickerItem in binding.pdfSticker.bank.values) {
                    // The current sticker stays where it is on screen. Every other sticker shifts
                    // by -dy so it stays over the same spot of its page; for example, scrolling
                    // down 40 px moves them up 40 px.
                    if (binding.pdfSticker.currentItem == null || binding.pdfSticker.currentItem != stickerItem) {
                        stickerItem.translate(0f, -dy.toFloat())
                    }
                }
            }
        })

        // 贴纸超出边界 / 选中贴纸
        binding.pdfSticker.apply {
            setStickerBoundaryTouchedListener(StickerStateListener(this@PdfEditActivity))
            setStickerItemClickListener(StickerSelectListener(this@PdfEditActivity))
        }
    }
    /**
     * Redraws every row only when the flag actually changes, so repeated calls from onResume and
     * the VIP callbacks do nothing when the value is unchanged.
     */
    fun updateVipState() {
        // Holds the inverse of User.instance.isVip, which is the same sense as viewModel.notVip.
        val isVip = !User.instance.isVip
        if (isVip != viewModel.notVip.get()) {
            viewModel.notVip.set(isVip)
            viewModel.adapter.notifyDataSetChanged()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base class has handled the back press.
        viewModel.derive(4)
    }

    /**
     * Stops work that could touch views after destruction: the highlight animator, the counter
     * fade, and any hide runnable still queued on pageIndex.
     */
    override fun onDestroy() {
        super.onDestroy()
        derivingAnimator?.cancel()
        fadeOutAnimation.cancel()
        binding.pageIndex.removeCallbacks(hideIndexRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so a VIP change made while this screen was hidden shows when
        // the user returns.
        updateVipState()
    }

    /**
     * Posted by the scroll listener once scrolling stops. The fade itself is left to
     * fadeOutAnimation and its PageIndexAnimListener.
     */
    private val hideIndexRunnable = Runnable {
        binding.pageIndex.startAnimation(fadeOutAnimation)
    }

    companion object {
        /**
         * Static, mutable and shared by every instance of the activity.
         */
        @JvmField
        var archiveMode: Byte = 1
    }

    /**
     * First syncs the overlay's stickers into the visible rows, with no sticker skipped. It then
     * deselects the current sticker and redraws the overlay; when there is no current sticker,
     * only the sync happens. ShareVipResultCallback calls this before startDerive.
     */
    fun clearCurrentSticker() {
        // 关闭当前贴纸编辑操作
        updateVisibleStickers()
        val currentItem = binding.pdfSticker.currentItem
        if (currentItem != null) {
            currentItem.selected = false
            binding.pdfSticker.invalidate()
        }
    }

    fun showEncryptionMenu() {
        BottomActionDialog(this).apply {
            // Both actions of this two-action sheet are handled by PasswordListener.
            listener = PasswordListener(this@PdfEditActivity)
            showActions(BottomActionDialog.BottomDialogData(
                    title = getString(R.string.pdf_encryption),
                    ivAction1Res = R.drawable.pdf_modification_sign,
                    txtAction1Text = getString(R.string.pdf_change_pwd),
                    ivAction2Res = R.drawable.tabfile_delete,
                    txtAction2Text = getString(R.string.pdf_delete_pwd)
            ))
        }
    }

    /**
     * Index 1 edits the watermark, with the field prefilled from the current one. Any other index
     * sets a password, starting from an empty field with masked input.
     */
    fun showInputDialog(index: Int) {
        val title: String
        val hint: String
        val text: String
        val inputType: Int
        val tip: String
        if (index == 1) {
            title = getString(R.string.pdf_add_water_mark_title)
            hint = getString(R.string.img_input_water_mark_hint)
            inputType = InputType.TYPE_CLASS_TEXT
            text = viewModel.watermark
            tip = getString(R.string.img_input_water_mark_tip)
        } else {
            title = getString(R.string.pdf_set_pwd_title)
            hint = getString(R.string.pdf_set_pwd)
            inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            text = ""
            tip = getString(R.string.pdf_set_pwd_hint)
        }
        val bs = AwesomeBSDialog.InputBuilder(this).apply {
            setTitle(title)
            this.hint = hint
            setText(text)
            this.inputType = inputType
            textCallback = { result ->
                if (!result.isNullOrEmpty() && result.trim().isNotEmpty()) {
                    if (index == 1) {
                        viewModel.watermark = result
                        // Every row is rebound so each one picks up the new watermark.
                        viewModel.adapter.notifyItemRangeChanged(0, viewModel.items.size)
                    } else {
                        viewModel.pdfPassword.set(result)
                        ToastUtil.show(getString(R.string.pdf_add_pwd_tip))
                    }
                } else {
                    ToastUtil.show(tip)
                }
            }
            addAction(getString(R.string.action_positive), ActionType.POSITIVE, DismissDialogListener())
            addAction(getString(R.string.action_negative), ActionType.NEGATIVE, CancelDialogListener())
        }
        bs.build().show()
    }

    /**
     * Restarts the animator for a new position. ScrollAnimatorListener receives the activity and
     * position and is called on each animation update.
     */
    fun startHighlightAnimation(position: Int) {
        derivingAnimator?.apply {
            // The animator is stopped before it is reconfigured and restarted, and scrolls only the
            // way this call asks.
            cancel() // 终止后续的自动重复
            repeatCount = ValueAnimator.INFINITE // 重复执行动画
            removeAllUpdateListeners()
            addUpdateListener(ScrollAnimatorListener(this@PdfEditActivity, position))
        }
        // With INFINITE repeat, it keeps cycling every 1000 ms until cancelled, as the next call
        // here and onDestroy do.
        derivingAnimator?.start()
    }



    fun showSignatureMenu() {
        BottomActionDialog(this).apply {
            listener = object : BottomActionDialog.OnActionListener {
                // which is not checked, so any action opens the album picker. The returned bitmap
                // becomes a new, selected sticker centred in the overlay.
                override fun onAction(which: Int) {
                    // 从相册选取签名图片，作为贴纸加入
                    SignatureActivity.openAlbumGetSignature(this@PdfEditActivity) { parsedBitmap ->
                        val stickerView = binding.pdfSticker
                        val stickerItem = StickerItem(stickerView.context)
                        stickerItem.bitmap = parsedBitmap
                        stickerItem.bounds.set(0f, 0f, parsedBitmap.width.toFloat(), parsedBitmap.height.toFloat())
                        // Caps the width at half the overlay and keeps the aspect ratio using
                        // integer division. Example: for a 1080x1600 overlay and an 800x400
                        // bitmap, w = min(800, 540) = 540, h = 400*540/800 = 270, left = 540-270 =
                        // 270 and top = 800-135 = 665, giving contentRect (270, 665, 810, 935).
                        val w = min(parsedBitmap.width, stickerView.width shr 1)
                        val h = parsedBitmap.height * w / parsedBitmap.width
                        val left = (stickerView.width shr 1) - (w shr 1)
                        val top = (stickerView.height shr 1) - (h shr 1)
                        stickerItem.contentRect.set(left.toFloat(), top.toFloat(), (left + w).toFloat(), (top + h).toFloat())
                        // Translating first and then scaling about the translated top-left keeps
                        // the bitmap's origin at contentRect's corner. In the example both factors
                        // are 0.675, so the point (800, 400) lands on (810, 935) and the image
                        // fills contentRect exactly.
                        stickerItem.matrix.postTranslate(stickerItem.contentRect.left, stickerItem.contentRect.top)
                        stickerItem.matrix.postScale((w.toFloat() / parsedBitmap.width), (h.toFloat()) / parsedBitmap.height, stickerItem.contentRect.left, stickerItem.contentRect.top)
                        stickerItem.index = stickerItem.contentRect.width().toInt()
                        stickerItem.selected = true
                        stickerItem.apply {
                            hitRect.set(contentRect)
                            inflateHitRect()
                            // Requires StickerItem.deleteBitmap to be non-null. The delete and
                            // rotate handles are 60 px squares centred on hitRect's top-right and
                            // bottom-right corners. The scale handle shares the rotate square, and
                            // extraRect shares the delete square.
                            srcRect.set(0, 0, StickerItem.deleteBitmap!!.width, StickerItem.deleteBitmap!!.height)
                            deleteRect.set(hitRect.right - 30f, hitRect.top - 30f, hitRect.right + 30f, hitRect.top + 30f)
                            rotateHandleRect.set(hitRect.right - 30f, hitRect.bottom - 30f, hitRect.right + 30f, hitRect.bottom + 30f)
                            scaleHandleRect.set(rotateHandleRect)
                            extraRect.set(deleteRect)
                        }
                        // The previous selection is cleared and the overlay's state listener is
                        // notified before the new sticker becomes current.
                        stickerView.currentItem?.let {
                            it.selected = false
                            stickerView.stateListener?.onChanged()
                        }
                        stickerView.currentItem = stickerItem
                        // Ids are pre-incremented, so the new sticker takes nextId + 1 and nextId
                        // ends up equal to its key.
                        stickerView.bank[++stickerView.nextId] = stickerItem
                        stickerView.invalidate()
                    }
                }
            }
            showActions(BottomActionDialog.BottomDialogData(
                    title = getString(R.string.common_signature),
                    ivAction1Res = R.drawable.pdf_modification_sign,
                    txtAction1Text = getString(R.string.pdf_input_signature_from_album),
                    ivAction2Res = 0,
                    txtAction2Text = null
            ))
        }
    }

    // 更新观察贴纸列表
    fun updateVisibleStickers(skipId: Int = -1) {
        // Splits the overlay into bands, one per visible row from top to bottom. Each row gets
        // clones of the stickers whose hitRect centre falls in its band, shifted by -child.top
        // into row coordinates. skipId leaves one sticker out, and the default of -1 skips none.
        val layoutManager = binding.pdfEditRoot.layoutManager as LinearLayoutManager
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        var maxBottom = 0
        for (position in firstVisiblePosition..lastVisiblePosition) {
            val child = layoutManager.getChildAt(position - firstVisiblePosition)
            if (child != null) {
                val itemVM = viewModel.items[position]
                val stickers = LinkedHashMap<Int, StickerItem>()
                val location = IntArray(2)
                child.getLocationOnScreen(location)
                val visibleRect = Rect()
                child.getLocalVisibleRect(visibleRect)
                // A band runs from the previous band's bottom, exclusive, up to that value plus
                // the row's visible height and top margin, inclusive. Example: with visible
                // heights 500 and 900 and a 20 px top margin, the bands are (0, 520] and (520,
                // 1440], so a sticker centred at 600 goes to the second row.
                var minBottom = maxBottom
                var r = maxBottom + visibleRect.height()
                val lp = child.layoutParams as? ViewGroup.MarginLayoutParams
                r += lp?.topMargin ?: 0
                // The last item's band is stretched to the overlay height, so stickers below the
                // final page still land on it. In the example, with a 1600 px overlay and the
                // second row last, its band becomes (520, 1600].
                if (position == viewModel.items.size - 1) {
                    if (r < binding.pdfSticker.height) {
                        r = binding.pdfSticker.height
                    }
                }
                val keys = binding.pdfSticker.bank.keys.filter { it != skipId }
                for (key in keys) {
                    val stickerItem = binding.pdfSticker.bank[key]
                    if (stickerItem != null) {
                        if (stickerItem.hitRect.centerY() > minBottom && stickerItem.hitRect.centerY() <= r) {
                            // Only the clone is moved into row coordinates; the sticker in the
                            // overlay's bank is left untouched.
                            val copy = stickerItem.clone()
                            copy.translate(0f, (-child.top.toFloat()))
                            stickers[key] = copy
                        }
                    }
                }
                maxBottom = r
                // A row's pages map is replaced only when the row received at least one sticker,
                // so a row whose stickers have all left keeps its previous map. Each replacement
                // triggers a full adapter refresh.
                if (stickers.size > 0) {
                    itemVM.pages = stickers
                    viewModel.adapter.notifyDataSetChanged()
                }
            }
        }

    }

    fun showWatermarkMenu() {
        BottomActionDialog(this).apply {
            // Both actions of this sheet go to ClearFilterListener.
            listener = ClearFilterListener(this@PdfEditActivity)
            showActions(BottomActionDialog.BottomDialogData(
                    title = getString(R.string.pdf_watermark),
                    ivAction1Res = R.drawable.pdf_modification_sign,
                    txtAction1Text = getString(R.string.pdf_modification_sign),
                    ivAction2Res = R.drawable.tabfile_delete,
                    txtAction2Text = getString(R.string.pdf_delete_sign)
            ))
        }
    }

    /**
     * Removes the entry under key pageNum from every row's pages map, including rows that are off
     * screen, then redraws all rows. Rows without that key are unchanged.
     */
    fun removeStickerFromAll(pageNum: Int) {
        for (itemVM in viewModel.items) {
            itemVM.pages.remove(pageNum)
        }
        viewModel.adapter.notifyDataSetChanged()
    }
}
