/*
 * Reads a camera's parameters once into a Capabilities value, so later checks for focus, flash,
 * area counts, locks and zoom use plain fields instead of querying Camera.Parameters again.
 */
package app.core.main.modules.camera.device

import android.hardware.Camera

/**
 * Reads what a camera can do from its parameters once, when it is opened.
 */
object CameraParamsHelper {

    class Capabilities(
        val focusModes: List<String>,
        val flashModes: List<String>,
        val maxFocusAreas: Int,
        val maxMeteringAreas: Int,
        val autoExposureLockSupported: Boolean,
        val autoWhiteBalanceLockSupported: Boolean,
        val zoomSupported: Boolean
    ) {
        fun supportsFocusMode(mode: String): Boolean = focusModes.contains(mode)

        fun supportsFlashMode(mode: String): Boolean = flashModes.contains(mode)

        /**
         * Flash counts as supported only when torch mode is listed, so a camera offering only on
         * or auto flash reports false.
         */
        val flashSupported: Boolean
            get() = supportsFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
    }

    fun getCapabilities(parameters: Camera.Parameters): Capabilities {
        // Null mode lists become empty, so the supports checks return false, and each lock flag is
        // true only for the exact string "true".
        return Capabilities(
            parameters.supportedFocusModes ?: emptyList(),
            parameters.supportedFlashModes ?: emptyList(),
            parameters.maxNumFocusAreas,
            parameters.maxNumMeteringAreas,
            "true" == parameters.get("auto-exposure-lock-supported"),
            "true" == parameters.get("auto-whitebalance-lock-supported"),
            parameters.isZoomSupported
        )
    }
}
