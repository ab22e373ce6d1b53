/*
 * Hosts the puzzle screen and seeds the shared PuzzleViewModel from the launching intent. It adds
 * the selected files, maps the file type to a template id and marks card types as fixed templates.
 * It then sets up the title bar and attaches PuzzleFragment once. On back press with unsaved
 * changes it asks for confirmation, reports statistics and finishes.
 */
package com.cf.jgpdf.modules.puzzle

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.common.util.CommonUtils
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.PuzzleActivityBinding
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.modules.puzzle.ui.PuzzleFragment
import com.cf.jgpdf.repo.filecore.FileType
import unnamed.PuzzlePaperSizeClickListener as PuzzleTitleClickListener

class PuzzleActivity : BaseActivity() {

    lateinit var binding: PuzzleActivityBinding
    lateinit var viewModel: PuzzleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.puzzle_activity)
        // Scoped to the activity, so the fragment and PuzzlePaperSizeChooser read the same
        // instance, and it survives recreation.
        viewModel = ViewModelProviders.of(this).get(PuzzleViewModel::class.java)

        val files = intent.getParcelableArrayListExtra<ResponseFileInfo>("extra_archive_files")
        files?.let {
            // The view model outlives recreation, so this check keeps a rotated activity from
            // adding the same files twice.
            if (viewModel.selectedFiles.isEmpty()) {
                viewModel.selectedFiles.addAll(it)
            }
        }

        val type = intent.getIntExtra("extra_archive_file_type", FileType.NORMAL.value)
        // 103 is the "2x1" grid template in the view model's list, and it stays in place for any
        // other file type.
        var templateType = 103
        when (FileType.fromValue(type) ?: FileType.NORMAL) {
            FileType.ID_CARD -> templateType = 1        // 身份证
            FileType.BUSINESS_LICENSE -> templateType = 6   // 营业许可证
            FileType.DRIVER_ID -> templateType = 5      // 驾照
            FileType.HOUSEHOLD -> templateType = 3     // 户口页
            FileType.CREDIT_CARD -> templateType = 2  //银行卡
            else -> {

            }
        }
        viewModel.templateType = templateType
        // Ids 1 to 6 are the card templates created with the flag true, and grid layouts start at
        // 101; a passport-style id of 4 is never produced here.
        if (templateType <= 6) {
            viewModel.isFixedTemplate.postValue(true)
        }

        binding.titleBar.setBackIcon(PuzzleTitleClickListener(0, this))
        binding.titleBar.setTitle(R.string.puzzle)
        binding.titleBar.setMoreIcon(PuzzleTitleClickListener(1, this), resId = R.drawable.puzzle_icon_page_size)

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.puzzle_container, PuzzleFragment())
                    .commitNow()
        }
    }

    override fun onBackPressed() {
        // Statistics are reported only when the user confirms leaving; the plain back path reports
        // nothing.
        if (viewModel.hasUnsavedChanges.get()) {
            CommonUtils.showConfirmDialog(this, getString(R.string.puzzle_lost_tips)) {
                viewModel.reportStatistics()
                this.finish()
            }
        } else {
            super.onBackPressed()
        }
    }
}
