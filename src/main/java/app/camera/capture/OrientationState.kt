/*
 * Mutable holder shared by the tracker that writes orientation and its readers.
 */
package app.camera.capture

import android.view.OrientationEventListener

// 保存当前旋转角度的类
class OrientationState {
    var orientation: Int = 0 // 设备当前方向
    // 监听设备方向改变
    var orientationListener: OrientationEventListener? = null
}
