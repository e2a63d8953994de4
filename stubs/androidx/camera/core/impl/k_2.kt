// Stand-in for CameraX's ReadableConfig (androidx.camera is not served): something that hands out its
// Config, as MultiTypeHolder implements it.
package androidx.camera.core.impl

interface k_2 {
    fun getConfig(): w_2
}
