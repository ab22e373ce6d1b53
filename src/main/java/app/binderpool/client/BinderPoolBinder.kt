/*
 * Answers binder-pool queries from a shared code-to-provider table: unknown codes give null, and a
 * registered provider that returns null throws.
 */
package app.binderpool.client

import android.os.IBinder
import android.util.SparseArray
import app.binderpool.aidl.IBinderPool.BinderPoolStub

class BinderPoolBinder: BinderPoolStub() {

    companion object {

        val binders = SparseArray<BinderProvider>()
    }

    override fun queryBinder(binderCode: Int): IBinder? {
        return binders[binderCode]?.run { getBinder() ?: throw NullPointerException() }
    }

}
