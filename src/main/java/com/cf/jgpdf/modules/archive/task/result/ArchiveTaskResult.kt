package com.cf.jgpdf.modules.archive.task.result

import app.archive.loader.ArchiveOpenTask

/**
 * The answer of a document save: the same type as ArchiveOpenTask's result.
 */
typealias ArchiveTaskResult = ArchiveOpenTask.Result2
