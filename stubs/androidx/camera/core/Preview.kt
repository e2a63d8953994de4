// Stand-in for androidx.camera.core.Preview (androidx.camera is not served): keeps the surface provider it is given; no frames come.
package androidx.camera.core

class Preview private constructor() : UseCase() {

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    /** Where the preview frames would be drawn. */
    fun interface SurfaceProvider {
        fun onSurfaceRequested()
    }

    class Builder {
        fun build(): Preview = Preview()
    }
}
