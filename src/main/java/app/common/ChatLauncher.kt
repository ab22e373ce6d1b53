package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * Opens a QQ chat with a customer-service number. Without an app that takes the QQ chat link,
 * a toast says so and nothing else happens.
 */
object ChatLauncher {

    @JvmStatic
    fun openChat(context: Context, id: String): Boolean {
        val uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$id&version=1")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show()
            false
        }
    }

    @JvmStatic
    fun launchChat(context: Context, id: String): Boolean = openChat(context, id)

    @JvmStatic
    fun launch(context: Context, id: String): Boolean = openChat(context, id)
}
