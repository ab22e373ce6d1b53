/*
 * Saves the edited pages of an archive as JPEG pictures in the shared Pictures/Scan folder. share
 * keeps only the edited paths that are existing files and shows a quality sheet whose choice is
 * kept in Save2AlbumOptions; the options' invoker then calls saveFiles with that quality.
 * saveFiles writes every page on a TaskExecutor thread and asks the media scanner to index the new
 * files. Back on the main thread it hides the loading view, shows a toast based on how many pages
 * were saved, and reports the export. saveOne handles a single page and turns any failure into
 * null, so one bad page does not stop the others.
 */
package com.cf.jgpdf.share.action

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.base.task.TaskExecutor
import app.lib.main.common.ui.widget.sheet.BottomSheetBuilder
import app.save2album.DismissClickListener
import app.save2album.OptionClickListener
import app.save2album.Save2AlbumOptions
import app.save2album.ShareTypeRadioListener
import app.share.action.ShareAction
import app.stats.FileExportEvent
import app.util.Clock
import app.util.ToastUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.ActionType
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.user.User
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.io.FileOutputStream

/**
 * Saves the archive's pages, as edited, into the phone's picture album (Pictures/Scan). A sheet
 * asks for the picture quality first: HD (option 100, VIP only) keeps the full picture, normal
 * (option 50) halves its width and height. [position] is the page reported with the export.
 */
class ArchiveSave2Album(private val position: Int) : ShareAction() {

    override fun share(context: Context, data: List<ResponseFileInfo>) {
        this.context = context
        // A page whose edited file is missing or is a folder is dropped here, so the saved/failed
        // counts later cover only existing files.
        val paths = data.map { GCoreWrapper.Ins.pathResolver.getEditedPath(it) }
            .filter { File(it).isFile }
        // With no page left, no sheet is shown at all.
        if (paths.isEmpty()) {
            showFailure(context, context.getString(R.string.share_failure))
            return
        }
        val options = Save2AlbumOptions(context)
        // Non-VIP users start on the quality they may save in.
        options.selectedOption = if (User.instance.isVip) 100 else 50
        // Saving starts only when this invoker is called; it captures the filtered paths from
        // above.
        options.optionInvoker = { quality -> saveFiles(context, paths, quality) }
        val sheet = QualitySheet(context, options)
            .setTitle(R.string.share_action_save2album)
            .addAction("确定", ActionType.POSITIVE, OptionClickListener(options))
            .addAction("取消", ActionType.NEGATIVE, DismissClickListener())
            .build()
        options.bottomSheet = sheet
        sheet.show()
    }

    /**
     * Same as share: asks for the quality, then saves.
     */
    fun save(context: Context, data: List<ResponseFileInfo>) {
        perform(context, data)
    }

    private fun saveFiles(context: Context, paths: List<String>, quality: Int) {
        showLoading(context, null)
        TaskExecutor.execute {
            val saved = ArrayList<String>()
            for (path in paths) {
                val out = saveOne(path, quality)
                if (out != null) {
                    saved.add(out)
                }
            }
            if (saved.isNotEmpty()) {
                // Only the files actually written are scanned, so that gallery apps can list them.
                MediaScannerConnection.scanFile(context.applicationContext, saved.toTypedArray(), null, null)
            }
            TaskExecutor.runOnMain {
                hideLoading()
                // Example: 5 pages with 3 written gives "saved 3, 2 failed"; 0 written gives the
                // failure message instead.
                if (saved.size == paths.size) {
                    ToastUtil.show("已保存到相册")
                } else if (saved.isNotEmpty()) {
                    ToastUtil.show("已保存${saved.size}张，${paths.size - saved.size}张保存失败")
                } else {
                    showFailure(context, "保存失败")
                }
                // 5: saved to the album.
                FileExportEvent.reportFileExport(position.toByte(), 1, 5, quality.toByte())
            }
        }
    }

    /**
     * Returns the saved file's path, or null when the picture could not be read or written.
     */
    private fun saveOne(path: String, quality: Int): String? {
        return try {
            // The Pictures/Scan folder is created the first time it is needed.
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Scan")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val out = File(dir, "Scan_${Clock.nextId()}.jpg")
            // decodeFile returns null for a file it can't read as a picture; that page then counts
            // as failed, and nothing is written for it.
            val bitmap = BitmapFactory.decodeFile(path) ?: return null
            val picture = if (quality >= 100) {
                bitmap
            } else {
                // At quality 50 a 2000×1500 page becomes 1000×750; maxOf keeps each side at least
                // 1 pixel for tiny pictures.
                Bitmap.createScaledBitmap(
                    bitmap,
                    maxOf(1, bitmap.width * quality / 100),
                    maxOf(1, bitmap.height * quality / 100),
                    true
                )
            }
            FileOutputStream(out).use { picture.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            // At quality 100 the picture is the decoded bitmap itself, so it must not be recycled
            // twice.
            if (picture !== bitmap) {
                picture.recycle()
            }
            bitmap.recycle()
            out.absolutePath
        } catch (e: Exception) {
            // Any exception, such as storage that can't be written, fails only this page and lets
            // the loop go on.
            null
        }
    }

    /**
     * The two quality choices, with the user's current choice checked.
     */
    private class QualitySheet(context: Context, private val options: Save2AlbumOptions) :
        BottomSheetBuilder<QualitySheet>(context) {

        override fun onCreateContent(dialog: BottomSheetDialog, context: Context): View {
            val group = RadioGroup(context)
            group.orientation = RadioGroup.VERTICAL
            group.addView(RadioButton(context).apply {
                id = R.id.save2album_radio_normal
                text = "普通画质"
            })
            group.addView(RadioButton(context).apply {
                id = R.id.save2album_radio_vip
                text = "高清画质（会员）"
            })
            // The initial check is made before the listener is set, so the preselected option is
            // not sent to ShareTypeRadioListener.
            group.check(if (options.selectedOption == 100) R.id.save2album_radio_vip else R.id.save2album_radio_normal)
            group.setOnCheckedChangeListener(ShareTypeRadioListener(options))
            return group
        }
    }
}
