/*
 * Shows an archive for one file. start() packs the file info, archive id and picture mode into the
 * intent, and onCreate reads them back into an ArchiveViewModel. The selected file and its
 * edited-path name are posted to the view model, and the archive id starts an ArchiveDetailTask
 * whose result goes to ObtainArchiveCallback. Pressing back opens DocumentActivity when the view
 * model holds archive data; otherwise it falls back to the normal back behavior.
 */
package com.cf.jgpdf.modules.archive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.ArchiveActivityBinding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.docedit.DocumentActivity
import com.cf.jgpdf.modules.file.IODispatcher
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import app.archive.loader.ArchiveDetailTask
import app.stats.UseProcessEvent
import app.util.Logger

class ArchiveActivity : BaseActivity() {

    var pictureMode: Mode.PictureMode? = null

    companion object {
        private const val TAG = "ArchiveActivity"
        private const val EXTRA_FILE_ID = "extra_archive_target_id"
        private const val EXTRA_FILE_INFO = "extra_archive_target_bean_id"
        private const val EXTRA_PIC_MODE = "extra_pic_mode"

        fun start(activity: Activity, fileInfo: ResponseFileInfo, archiveId: String, pictureMode: Mode.PictureMode) {
            val intent = Intent(activity, ArchiveActivity::class.java)
            intent.putExtra(EXTRA_FILE_ID, archiveId)
            intent.putExtra(EXTRA_FILE_INFO, fileInfo)
            intent.putExtra(EXTRA_PIC_MODE, pictureMode)
            activity.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before any other use; onBackPressed reads it and would throw if it were
     * still unset.
     */
    private lateinit var viewModel: ArchiveViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ArchiveActivityBinding.inflate(LayoutInflater.from(this)).run {
            setContentView(root)
        }

        UseProcessEvent.reportUseProcess(4, 1)
        viewModel = ViewModelProviders.of(this).get(ArchiveViewModel::class.java)

        // The archive id is read only when the file info extra is present. Without that extra, no
        // detail task runs, and only the picture mode below is set.
        if (intent.hasExtra(EXTRA_FILE_INFO)) {
            val extra = intent.getParcelableExtra<ResponseFileInfo>(EXTRA_FILE_INFO)
            if (extra != null) {
                // postValue hands the value to the main thread later, so it is not readable from
                // the LiveData straight after this call.
                viewModel.selectedFile.postValue(extra)
                val name = GCoreWrapper.Ins.pathResolver.getEditedPath(extra)
                viewModel.nameData.postValue(name)
            }

            val id = intent.getStringExtra(EXTRA_FILE_ID)
            if (id != null) {
                viewModel.fileId = id
                IODispatcher.dispatch(
                    ArchiveDetailTask(id),
                    ObtainArchiveCallback(viewModel)
                )
            }
        } else {
            Logger.d(TAG, "invalid file info")
        }

        // A missing extra gives null, which the cast to the nullable type allows, so pictureMode
        // may stay null.
        pictureMode = intent.getSerializableExtra(EXTRA_PIC_MODE) as Mode.PictureMode?
        viewModel.pictureMode = pictureMode
    }

    override fun onBackPressed() {
        val archive = viewModel.archiveData.value
        if (archive != null) {
            // The loaded archive is passed on with the value 2, and this activity finishes so back
            // does not return to it.
            DocumentActivity.start(this, archive, 2, pictureMode)
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
