/*
 * Closes the loading state, then reports the export outcome with a toast and runs the finish hook
 * only on success.
 */
package com.cf.jgpdf.modules.puzzle.ui

import app.archive.loader.ArchiveOpenTask
import app.util.ToastUtil
import app.puzzle.ui.ExportConsumer

class ExportResultHandler(private val consumer: ExportConsumer) : (ArchiveOpenTask.Result2?) -> Unit {
	override fun invoke(result: ArchiveOpenTask.Result2?) {
		consumer.manager.loadingState.dismiss()
		// A null result counts as a failure.
		if (result != null && result.success) {
			ToastUtil.show("拼图已保存")
			consumer.onFinished?.invoke()
		} else {
			ToastUtil.show("拼图保存失败！")
		}
	}
}
