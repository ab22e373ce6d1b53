/*
 * Supplies the binder that BinderPoolBinder returns for a registered code.
 */
package app.binderpool.client

import android.os.IBinder

interface BinderProvider {
    fun getBinder(): IBinder?
}
