// Stand-in for CameraX's process camera provider singleton (androidx.camera is not served), under the name
// app/sqlite/OpenHelperFactory's camera half calls it: the one shared provider and the CameraX instance set on it.
package app.sqlite

import androidx.camera.core.CameraX

class SplashActivity private constructor() {
    var cameraX: CameraX? = null

    companion object {
        @JvmStatic
        val instance = SplashActivity()
    }
}
