/*
 * Shows a PDF as a scrolling list of page images. onCreate reads a file path from the launching
 * intent, marks loading as started and asks PdfConvertClient to turn the PDF into images, while
 * observers of the view model's pagePaths and loadState react to what arrives. The list's scroll
 * state is passed to the adapter, and a convert-to-Word button opens a permission dialog before
 * opening the result page. The binding and dialog are public and are read from outside, for
 * example by DismissDialogAction.
 */
package com.cf.jgpdf.modules.pdf

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cf.jgpdf.R
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.DocSuffix
import com.cf.jgpdf.common.FileType
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.databinding.PdfActivityPreviewBinding
import com.cf.jgpdf.engine.coredoc.pdf.PdfConvertClient
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.jgpdf.modules.talrotor.resultpage.ResultPageActivity
import com.cf.jgpdf.modules.pdf.adapter.PdfPreviewAdapter
import com.cf.jgpdf.modules.pdf.viewmodel.PdfPreviewVM

import app.pdf.edit.PreviewLoadCallback
import app.pdf.edit.observers.FilePathsObserver
import app.pdf.edit.observers.LoadStateObserver
import app.vip.dialog.TalroTorVipPermission

import unnamed.PdfPreviewClickListener

import java.io.File

class PdfPreViewActivity : BaseActivity() {
    lateinit var viewModel: PdfPreviewVM

    val adapter by lazy { PdfPreviewAdapter() }

    /**
     * Stays null until showMessageDialog builds a dialog, and becomes null again if the builder
     * returns null.
     */
    var dialog: AwesomeDialog? = null

    lateinit var binding: PdfActivityPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.pdf_activity_preview)
        viewModel = ViewModelProviders.of(this)[PdfPreviewVM::class.java]
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.backLayout.setOnClickListener(PdfPreviewClickListener(0, this))
        binding.pdfPreviewRoot.layoutManager = LinearLayoutManager(this)
        binding.pdfPreviewRoot.adapter = adapter
        binding.shareLayout.setOnClickListener(PdfPreviewClickListener(1, this))
        // The adapter is told scrolling started on any nonzero movement and ended only when the
        // list comes to rest, so it sees true for a whole drag and fling.
        binding.pdfPreviewRoot.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.setScrolling(false)
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dx != 0 || dy != 0) {
                    adapter.setScrolling(true)
                }
            }
        })

        binding.convertToWordButton.setOnClickListener {
            val vipPermission = TalroTorVipPermission()
            // The callback ignores its first argument and passes the chosen target format on, with
            // the current lastPath, as a DOCX, PDF-to-Word job.
            vipPermission.showDialog(this) { _, targetFormat ->
                ResultPageActivity.start(
                    this@PdfPreViewActivity,
                    FileItemBean(viewModel.lastPath, FileType.FILE),
                    DocSuffix.DOCX,
                    ConvertType.PDF_2_WORD,
                    targetFormat
                )
            }

        }

        // These observers are bound to this activity's lifecycle, so they get updates only while
        // it is at least started.
        viewModel.pagePaths.observe(this, FilePathsObserver(this))
        viewModel.loadState.observe(this, LoadStateObserver(this))

        // A missing extra becomes an empty path, which fails the check below and closes the
        // activity.
        viewModel.lastPath = intent.getStringExtra(EXTRA_PDF_PATH) ?: ""
        if (viewModel.lastPath.isNotBlank() && File(viewModel.lastPath).exists()) {
            binding.fileName.text = File(viewModel.lastPath).name
            val pdfPath: String = viewModel.lastPath
            // PreviewLoadCallback holds the view model, so what the conversion reports can reach
            // the observers registered above.
            viewModel.loadState.value = PdfPreviewVM.LoadState.START
            PdfConvertClient()
                .convertPdfToImage(pdfPath, PreviewLoadCallback(viewModel))
        } else {
            finish()
        }
    }

    /**
     * The dialog cannot be closed by back or an outside touch, so it stays up until code dismisses
     * it; keeping it in dialog lets DismissDialogAction find it.
     */
    fun showMessageDialog(message: String) {
        dialog = AwesomeDialog
            .MessageBuilder(this)
            .apply {
                cancelable = false
                canceledOnTouchOutside = false
            }
            .withMessage(message)
            .build()
            ?.also(AwesomeDialog::show)
    }

    companion object {
        /**
         * Intent extra key for the PDF path that onCreate reads.
         */
        const val EXTRA_PDF_PATH = "extra_pdf_path"
    }
}
