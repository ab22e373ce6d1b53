package app.main.core.feature.camera.util

/**
 * Process-wide camera facts that are looked up once.
 */
object CameraSupport {
    /**
     * Whether the device has a camera; null until it has been checked.
     */
    @Volatile
    var cameraAvailable: Boolean? = null
}
