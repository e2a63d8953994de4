// Stand-in for CameraX's OptionsBundle (androidx.camera is not served): [c] is the empty bundle,
// the config MultiTypeHolder hands out.
package androidx.camera.core.impl

class O_2 private constructor() : w_2 {
    companion object {
        @JvmField
        val c: O_2 = O_2()
    }
}
