package app.camera

import android.os.Build

/**
 * Stand-in for CameraX's device quirk list (androidx.camera is not served), as `TaggedDispatcher`'s supported-size
 * filter reads it: the quirks loaded for this device by class. With no camera device behind the stand-in, none are.
 */
object DeviceQuirks {
    val quirks: Map<Class<*>, Any> = emptyMap()
}

/** The quirk that adds supported sizes some devices leave out of their list. */
class ExtraSupportedSizesQuirk

/** The quirk that removes supported sizes some devices list but cannot deliver; its two Samsung J7 variants. */
class ExcludedSupportedSizesQuirk {
    companion object {
        @JvmStatic
        fun isPrimaryVariant(): Boolean = isSamsung("ON7XELTE")

        @JvmStatic
        fun isSecondaryVariant(): Boolean = isSamsung("J7XELTE")

        private fun isSamsung(device: String): Boolean =
            "SAMSUNG".equals(Build.BRAND, ignoreCase = true) && device.equals(Build.DEVICE, ignoreCase = true) &&
                Build.VERSION.SDK_INT >= 27
    }
}
