/*
 * Opens the document-editing screen and hosts a DocumentFragment in it. The static start method
 * packs the archive, a source code and an optional picture mode into the Intent. When a picture
 * mode is given, start also writes it and the DOC_EDIT source into the shared memory cache before
 * launching. onCreate unpacks the same extras into the fragment's arguments and puts the fragment
 * in the container. Back presses go to that fragment.
 */
package com.cf.jgpdf.modules.docedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.DocumentActivityBinding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.file.data.ArchiveResponse

class DocumentActivity : BaseActivity() {

    /**
     * Assigned in onCreate only when the archive extra is present; it stays uninitialized
     * otherwise.
     */
    lateinit var documentFragment: DocumentFragment
    lateinit var binding: DocumentActivityBinding

    companion object Launcher {
        fun start(
            activity: Activity,
            fileArchive: ArchiveResponse,
            srcCode: Int,
            pictureMode: Mode.PictureMode?
        ) {
            val intent = Intent(activity, DocumentActivity::class.java)
            intent.putExtra("extra_archive_target_bean", fileArchive)
            intent.putExtra("extra_src_code", srcCode)
            // The memory cache is written only on this branch, so a launch without a picture mode
            // leaves any earlier cached picture values as they were.
            if (pictureMode != null) {
                intent.putExtra("extra_pic_code", pictureMode)
                GCoreWrapper.getInstance().memoryCache.setPictureFrom(Mode.PictureFrom.DOC_EDIT)
                GCoreWrapper.getInstance().memoryCache.setPictureMode(pictureMode)
            }
            activity.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        documentFragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DocumentActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Null when the launch carried no picture mode, which then also stays out of the fragment
        // arguments.
        val pictureMode = intent.getSerializableExtra("extra_pic_code") as Mode.PictureMode?
        intent.getParcelableExtra<ArchiveResponse>("extra_archive_target_bean")?.let { fileArchive ->
            // 列表类型
            val srcCode = intent.getIntExtra("extra_src_code", 0)
            val fragment = DocumentFragment()
            val args = Bundle()
            // 文件目录
            args.putParcelable("extra_archive_target_bean", fileArchive)
            // getIntExtra falls back to 0 when the launcher did not set a source code.
            args.putInt("extra_src_code", srcCode)
            if (pictureMode != null) {
                args.putSerializable("extra_pic_code", pictureMode)
            }
            fragment.arguments = args
            documentFragment = fragment
            // replace drops any fragment already in the container, and commitAllowingStateLoss
            // lets the commit go through even after the activity state has been saved.
            supportFragmentManager.beginTransaction()
                .replace(R.id.document_container, documentFragment)
                .commitAllowingStateLoss()
        }
    }
}
