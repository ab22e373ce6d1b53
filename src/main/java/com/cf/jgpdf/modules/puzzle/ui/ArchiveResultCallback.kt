/*
 * Wraps a lambda so each archive result, null included, is passed to it unchanged.
 */
package com.cf.jgpdf.modules.puzzle.ui

import app.archive.loader.ArchiveOpenTask

class ArchiveResultCallback(private val callback: (ArchiveOpenTask.Result2?) -> Unit) : (ArchiveOpenTask.Result2?) -> Unit {
	override fun invoke(result: ArchiveOpenTask.Result2?) = callback.invoke(result)
}
