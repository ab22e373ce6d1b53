/*
 * Packs a status change into a task that tells a softly held progress listener when it runs.
 */
package com.cf.jgpdf.modules.talrotor.datamgr

import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean
import app.talrotor.datamgr.ConvertProgressListener
import java.lang.ref.SoftReference

class CallBackAction constructor(
    val callback: SoftReference<ConvertProgressListener>?,
    val lastStatus: Int,
    val bean: RecordBean,
) : () -> Unit {

    override fun invoke() {
        // Does nothing if the reference is null or has been cleared.
        callback?.get()?.onStateChanged(lastStatus, bean)
    }

}
