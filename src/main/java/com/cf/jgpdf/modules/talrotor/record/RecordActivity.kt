package com.cf.jgpdf.modules.talrotor.record

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.basebinding.BaseBindingActivity
import com.cf.jgpdf.databinding.TalroTorRecordActivityBinding
import record.RecordBackClickListener
import record.RecordCloseClickListener
import record.RecordObserver

/**
 * The records of the document conversions (layout doc_convert_record_activity). Extra
 * "extra_from_src" 1 (from the file tab) opens the conversion page again when the records close.
 */
class RecordActivity : BaseBindingActivity<TalroTorRecordActivityBinding, RecordVM>() {

    companion object {
        const val EXTRA_FROM_SRC = "extra_from_src"

        fun start(activity: Activity, fromSrc: Int = 0) {
            val intent = Intent(activity, RecordActivity::class.java)
            intent.putExtra(EXTRA_FROM_SRC, fromSrc)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.doc_convert_record_activity

    // the layout's view model variable
    override fun getVariableId(): Int = 12

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.titleBar.apply {
            setTitle(R.string.doc_convert_record)
            setBackIcon(RecordBackClickListener(this@RecordActivity), R.drawable.common_icon_back)
            setMoreText(View.OnClickListener { viewModel.openChecked() }, R.string.doc_convert_record_share)
        }
    }

    override fun initObservers() {
        viewModel.openEvent.observe(this, RecordObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // A conversion may have finished, or a file been removed, while the page was hidden.
        viewModel.load()
    }

    /**
     * Back leaves the edit mode first; otherwise the page closes.
     */
    override fun onBackPressed() {
        if (viewModel.isEditMode) {
            viewModel.exitEditMode()
            return
        }
        RecordCloseClickListener(this).onClick(null)
    }
}
