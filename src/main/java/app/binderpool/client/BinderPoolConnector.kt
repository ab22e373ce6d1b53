/*
 * Binds to BinderPoolService and blocks the caller until the connection callback stores the pool
 * interface in mBinderPool. mContext must be set before connectBinderPool is called. The
 * connection callback opens the shared ConditionVariable to release the waiting caller. A death
 * recipient clears the pool and binds again when the remote binder dies.
 */
package app.binderpool.client

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.ConditionVariable
import android.os.IBinder
import android.os.RemoteException
import com.cf.jgpdf.service.binderpool.BinderPoolService
import app.binderpool.aidl.IBinderPool
import app.binderpool.aidl.IBinderPool.BinderPoolStub

@SuppressLint("StaticFieldLeak")
object BinderPoolConnector {

    lateinit var mContext: Context

    @Volatile
    var mBinderPool: IBinderPool? = null

    var connectedSignal: ConditionVariable? = null

    fun connectBinderPool() {
        synchronized(this) {
            connectedSignal = ConditionVariable()
            mContext.bindService(
                Intent(mContext, BinderPoolService::class.java),
                BinderPoolConnector.BinderPoolServiceConnection(),
                Context.BIND_AUTO_CREATE
            )
            // Waits until onServiceConnected opens the signal. ServiceConnection callbacks arrive
            // on the main thread, so this must be called off the main thread or it never returns.
            connectedSignal!!.block()
            connectedSignal = null
        }
    }

    private class BinderPoolServiceConnection : ServiceConnection {

        private var connected = false

        override fun onServiceDisconnected(name: ComponentName) {
            connected = false
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Ignores a repeated connect callback on this connection instance until
            // onServiceDisconnected resets the flag.
            if (this.connected) {
                return
            }
            try {
                mBinderPool = BinderPoolStub.asInterface(service)
                if (mBinderPool == null) {
                    throw NullPointerException("mBinderPool is null")
                }
                mBinderPool!!.asBinder().linkToDeath(BinderDeathRecipient(), 0)
                this.connected = true
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            // Opens the signal even after a RemoteException, so the waiting caller still returns;
            // in that case connected stays false.
            connectedSignal?.open()
        }
    }

    private class BinderDeathRecipient : IBinder.DeathRecipient {
        override fun binderDied() {
            mBinderPool?.let {
                it.asBinder().unlinkToDeath(this, 0)
                mBinderPool = null
                // Binds again with a new connection object and blocks this callback until the
                // service reconnects.
                connectBinderPool()
            } ?: throw NullPointerException()
        }
    }

}
