/*
 * Shows the OCR results passed in through an Intent and wires up the actions on them. start() puts
 * up to 20 RecognizeResult items into the Intent. onCreate reads them back, marks each one for
 * auto typesetting when the user's vipInfo.isVip is 1, and stores them in an activity-scoped
 * OcrViewModel that the two fragments and the click listeners share. The activity then switches
 * between the paged fragment and the full-screen fragment with switchFragment, starting with the
 * paged one. Word export reads the selected result and the recognized text from that view model,
 * so both must be set before exportWord runs.
 */
package com.cf.jgpdf.modules.ocr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.ocr.click.OcrCopyClickListener
import app.ocr.click.OcrFragmentSwitchObserver
import app.ocr.click.OcrShareClickListener
import app.ocr.click.OcrTranslateClickListener
import app.vip.dialog.OcrWordExportPermission
import app.share.model.ShareOcrModel
import app.stats.DocumentEvent
import app.util.ToastUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.OcrResultActivityBinding
import com.cf.jgpdf.modules.ocr.bean.RecognizeResult
import com.cf.jgpdf.modules.ocr.viewmodel.OcrViewModel
import com.cf.jgpdf.share.action.OCRShare2Word
import com.cf.jgpdf.user.User
import unnamed.OcrResultClickListener
import unnamed.OcrResultClickListener2

class OcrResultActivity : BaseActivity() {
    /**
     * Kept only in memory, so it is false on each new instance. It becomes true after the first
     * confirmation in the export dialog, and later taps then export without showing the dialog.
     */
    private var permissionGranted: Boolean = false
    lateinit var viewModel: OcrViewModel
    lateinit var binding: OcrResultActivityBinding
    /**
     * Lazy, so each fragment is built once per activity. The same instance reaches switchFragment
     * every time, which keeps its isAdded checks meaningful.
     */
    val ocrResultFragment: OcrResultFragment by lazy {
        OcrResultFragment().apply {
            arguments = Bundle()
        }
    }
    val ocrResultFullScreenFragment: OcrResultFullScreenFragment by lazy {
        OcrResultFullScreenFragment().apply {
            arguments = Bundle()
        }
    }

    companion object{
        fun start(activity: Activity, ocrResults: ArrayList<RecognizeResult>) {
            // A list of exactly 20 still opens the screen. With 21 or more, a toast is shown and
            // nothing is started.
            if (ocrResults.size > 20) {
                ToastUtil.show(com.cf.jgpdf.R.string.select_pic_over_20)
                return
            }
            val intent = Intent(activity, OcrResultActivity::class.java)
            // The key must match the one onCreate reads with getParcelableArrayListExtra.
            intent.putParcelableArrayListExtra("ocr_result_list", ocrResults)
            activity.startActivity(intent)
        }
        fun exportWord(activity: OcrResultActivity) {
            DocumentEvent.reportDocument(2, 4)
            // Each !! throws if results, selectIndex or recognizedText is still null, and
            // selectIndex must be a valid index into results. The file id comes from that selected
            // entry.
            OCRShare2Word().share(activity, ShareOcrModel(activity.viewModel.results.value!![activity.viewModel.selectIndex.value!!].fileInfo.fileId,activity.viewModel.recognizedText.value!!))
        }
    }

    // Hides the soft keyboard when a touch ends outside the focused EditText
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the release of a touch is checked. A focused view that is not an EditText leaves
        // the flag false, so the keyboard stays up.
        if (ev.action == MotionEvent.ACTION_UP) {
            val focusView = currentFocus
            if (focusView != null) {
                var touchOutsideEditText = false
                if (focusView is EditText) {
                    val location = intArrayOf(0, 0)
                    focusView.getLocationInWindow(location)
                    val left = location[0]
                    val top = location[1]
                    val bottom = top + focusView.getHeight()
                    val right = left + focusView.getWidth()
                    // Example: an EditText at left 100 with width 200 spans 100 to 300, so a
                    // release at rawX 350 counts as outside. A touch exactly on an edge counts as
                    // inside.
                    touchOutsideEditText = ev.rawX < left || ev.rawX > right || ev.rawY < top || ev.rawY > bottom
                }
                if (touchOutsideEditText) {
                    var manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.hideSoftInputFromWindow(focusView.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DocumentEvent.reportDocument(2, 1)
        binding = DataBindingUtil.setContentView(this, com.cf.jgpdf.R.layout.ocr_result_activity)
        viewModel = ViewModelProviders.of(this).get(OcrViewModel::class.java)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        val list = intent.getParcelableArrayListExtra<RecognizeResult>("ocr_result_list")
        // A missing or empty extra leaves results unset in the view model.
        if (!list.isNullOrEmpty()) {
            if (User.getInstance().vipInfo?.isVip == 1) {
                list.forEach{
                    it.isAutoTypeset = true
                }
            }
            // Results are stored before updateRecognizedText, so that call runs against the new
            // list.
            viewModel.results.value = list
            viewModel.updateRecognizedText()
        }

        val titleBar = binding.titleBar
        titleBar.setBackIcon(OcrResultClickListener(0,this), com.cf.jgpdf.R.drawable.common_icon_back)
        titleBar.setTitle(com.cf.jgpdf.R.string.ocr_result_title)
        binding.actionButton.setOnClickListener(OcrResultClickListener(1,this))

        // On first launch neither fragment is added yet, so this only adds the paged fragment.
        switchFragment(ocrResultFragment, ocrResultFullScreenFragment)
        binding.optionButton.setOnClickListener(OcrResultClickListener2(0,this))
        binding.modeButton.setOnClickListener(OcrResultClickListener2(1,this))
        binding.copyButton.setOnClickListener(OcrCopyClickListener(this))
        binding.shareButton.setOnClickListener(OcrShareClickListener(this))
        binding.exportWordButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Once granted, the dialog is skipped and export runs at once.
                if (permissionGranted) {
                    exportWord(this@OcrResultActivity)
                    return
                }
                val dialog = OcrWordExportPermission()
                dialog.showDialog(this@OcrResultActivity) { _, _ ->
                    if (!permissionGranted) {
                        dialog.reportShown()
                        permissionGranted = true
                    }
                    exportWord(this@OcrResultActivity)
                }
            }
        })
        binding.translateButton.setOnClickListener(OcrTranslateClickListener(this))
        viewModel.visible.observe(this, OcrFragmentSwitchObserver(this))
    }
    /**
     * Shows dst and hides src in one transaction, first adding dst to ocr_result_container if it
     * is not attached yet. src is hidden only if it is attached. Fragments that are already added
     * are shown or hidden rather than added again, so their views and state are kept.
     */
    fun switchFragment(dst: Fragment, src: Fragment) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        if (!dst.isAdded) {
            if (src.isAdded) {
                transaction.hide(src).add(com.cf.jgpdf.R.id.ocr_result_container, dst)
            } else {
                transaction.add(com.cf.jgpdf.R.id.ocr_result_container, dst)
            }
        } else {
            if (src.isAdded) {
                transaction.hide(src).show(dst)
            } else {
                transaction.show(dst)
            }
        }
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // the change may then be lost when the activity is restored.
        transaction.commitAllowingStateLoss()
    }
}
