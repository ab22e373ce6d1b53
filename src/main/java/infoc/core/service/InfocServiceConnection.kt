package infoc.core.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.infoc.report.core.service.IInfocService
import infoc.bridge.InfocBridge
import infoc.core.InfocClient

/**
 * The bind to InfocService from a process that does not host it: hands the binder to
 * InfocClient, which then sends its records through it.
 */
class InfocServiceConnection : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        InfocBridge.Env.log("InfocService connected: $name")
        InfocClient.getInstance().onServiceConnected(IInfocService.Stub.asInterface(service))
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        InfocBridge.Env.log("InfocService disconnected: $name")
        InfocClient.getInstance().onServiceDisconnected()
    }
}
