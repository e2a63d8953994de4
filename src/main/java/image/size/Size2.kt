package image.size

import androidx.camera.core.impl.utils.executor.g_2

data class Size2(val width: g_2, val height: g_2) {

    override fun toString() = "Size(width=$width, height=$height)"

    companion object {
        /**
         * JvmField exposes UNDEFINED as a static field to Java callers.
         */
        @JvmField
        val UNDEFINED = Size2(UndefinedDimension, UndefinedDimension)
    }
}
