/*
 * Shows one archive with a row of share, export, print, OCR and Word actions, all wired to a view
 * model taken from the host activity. onAttach must run before onCreateView, because the view
 * model it fetches is used there for the observers and later by EventHandler and the lambdas. The
 * data-binding layout gets an EventHandler. Its string-keyed handlers each receive the selected
 * file as a one-element list, while Word export reads the recognize results that other code left
 * in the view model.
 */
package com.cf.jgpdf.modules.archive

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.archive.ui.ArchiveFileNameObserver
import app.archive.ui.ArchiveImageObserver
import app.base.main.share.handler.ExportToPdfHandler
import app.base.common.data.state.LoadingState
import app.base.main.share.handler.PrintHandler
import app.base.main.share.handler.ShareToMoreHandler
import app.base.main.share.handler.ShareToWeChatHandler
import app.share.model.ShareOcrModel
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.databinding.ArchiveFragmentBinding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.share.action.ArchiveSave2Album
import com.cf.jgpdf.share.action.ArchiveShare2QQ
import com.cf.jgpdf.share.action.OCRShare2Word

class ArchiveFragment : Fragment() {

    /**
     * Set in onAttach; since it is lateinit, reading it before then throws.
     */
    lateinit var viewModel: ArchiveViewModel

    /**
     * Root view of the Word export tile, held only between onCreateView and onDestroyView so that
     * no reference outlives the view.
     */
    var exportWordRoot: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so every fragment and lambda using that activity sees the same
        // instance; with no activity attached, the elvis branch throws.
        viewModel = activity?.run {
            ViewModelProviders.of(this).get(ArchiveViewModel::class.java)
        } ?: throw NullPointerException()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = ArchiveFragmentBinding.inflate(inflater, container, false)
        binding.eventHandler = EventHandler()
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed rather
        // than when the fragment is.
        viewModel.archiveData.observe(viewLifecycleOwner,
            ArchiveFileNameObserver(this, binding))
        viewModel.nameData.observe(viewLifecycleOwner, ArchiveImageObserver(binding))
        // Each action tile is an included layout whose icon and label are filled in here in code.
        binding.archiveActionShareWechat.archiveActionIcon
            .setImageResource(R.drawable.common_ic_wechat)
        binding.archiveActionShareWechat.archiveActionName.text =
            getString(R.string.archive_action_share_wechat)

        binding.archiveActionShareQq.archiveActionIcon
            .setImageResource(R.drawable.common_ic_qq)
        binding.archiveActionShareQq.archiveActionName.text =
            getString(R.string.archive_action_share_qq)

        binding.archiveActionShareSave.archiveActionIcon
            .setImageResource(R.drawable.common_ic_save)
        binding.archiveActionShareSave.archiveActionName.text =
            getString(R.string.archive_action_share_save)

        binding.archiveActionShareMore.archiveActionIcon
            .setImageResource(R.drawable.common_ic_more)
        binding.archiveActionShareMore.archiveActionName.text =
            getString(R.string.archive_action_share_more)

        binding.archiveActionExportPdf.archiveActionIcon
            .setImageResource(R.drawable.common_ic_pdf)
        binding.archiveActionExportPdf.archiveActionName.text =
            getString(R.string.archive_action_export_pdf)

        binding.archiveActionPrint.archiveActionIcon
            .setImageResource(R.drawable.common_ic_print)
        binding.archiveActionPrint.archiveActionName.text =
            getString(R.string.print_click_txt)

        binding.archiveActionOcr.archiveActionIcon
            .setImageResource(R.drawable.common_ic_ocr)
        // Only the OCR and Word tiles make the VIP badge visible.
        binding.archiveActionOcr.archiveActionVip.visibility = View.VISIBLE
        binding.archiveActionOcr.archiveActionName.text =
            getString(R.string.archive_action_ocr)

        binding.archiveActionExportWord.archiveActionIcon
            .setImageResource(R.drawable.common_ic_word)
        binding.archiveActionExportWord.archiveActionVip.visibility = View.VISIBLE
        binding.archiveActionExportWord.archiveActionName.text =
            getString(R.string.archive_action_export_word)
        exportWordRoot = binding.archiveActionExportWord.root
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        exportWordRoot = null
    }

    // A single file is always kept; otherwise only files that resolve from the home tab remain
    fun filterRecognizable(list: List<ResponseFileInfo>): List<ResponseFileInfo> =
        if (list.size == 1) {
            list
        } else {
            // Example: of three files, two with an edited file, those two are kept; a single file
            // passes even when it has none.
            list.filter {
                GCoreWrapper.getInstance().pathResolver.hasEditedFile(it)
            }
        }

    inner class EventHandler {

        val fragment: ArchiveFragment get() = this@ArchiveFragment

        /**
         * Keys are plain strings, and a later assignment to the same key replaces the earlier
         * handler.
         */
        val shareHandlers = mutableMapOf<String, LoadingState<List<ResponseFileInfo>>>()

        init {
            shareHandlers["Share_to_WeChat"] = ShareToWeChatHandler()
            shareHandlers["Share_to_QQ"] = ArchiveShare2QQ()
            shareHandlers["Save_to_Album"] = ArchiveSave2Album(1)
            shareHandlers["Share_to_More"] = ShareToMoreHandler()
            shareHandlers["Export_to_PDF"] = ExportToPdfHandler()
            shareHandlers["Print"] = PrintHandler()
        }

        fun shareSelected(context: Context, callback: LoadingState<List<ResponseFileInfo>>) {
            // Does nothing while no file is selected; otherwise the one file is wrapped in a list,
            // because perform takes a list.
            viewModel.selectedFile.value?.run {
                callback.perform(context, listOf(this))
            }
        }

        fun exportToWord() {
            // context is null once the fragment is detached; returning here keeps requireContext
            // below from throwing.
            if (context == null) {
                return
            }
            // Uses only the first recognize result, and returns quietly while recognizeResults
            // holds no entry.
            val first = viewModel.recognizeResults.firstOrNull() ?: return
            // The model pairs the file id of the first result's file with that result's recognized
            // content.
            val modelBean = ShareOcrModel(first.fileInfo.fileId,
                first.recognizeResult)
            OCRShare2Word().perform(requireContext(), modelBean)
        }
    }
}
