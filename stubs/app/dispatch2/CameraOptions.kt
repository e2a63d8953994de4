// Stand-in for CameraX's config bundles (androidx.camera is not served): MutableOptionsBundle (L_2), its
// read-only copy OptionsBundle (O_2), ImageCaptureConfig (C_2) and the option ids of ImageInputConfig (D_2)
// and ImageOutputConfig (E_2), as ImageCapture.Builder (DispatchAdapter kind 21) uses them. Options are keyed
// by their CameraX ids.
package app.dispatch2

/** A config a builder can still change (CameraX MutableConfig). */
interface K_2

/** A use case's finished config (CameraX UseCaseConfig). */
interface f0_2

/** A use case config builder (CameraX ExtendableBuilder): its mutable options and its finished config. */
interface e0_2 {
    fun a(): K_2

    fun b(): f0_2
}

class L_2 : K_2 {
    @JvmField
    val a = HashMap<Any, Any?>()

    /** The option's value; IllegalArgumentException when it was never set. */
    fun d(option: Any): Any? {
        if (!a.containsKey(option)) throw IllegalArgumentException("Option does not exist: $option")
        return a[option]
    }

    fun n(option: Any, value: Any?) {
        a[option] = value
    }

    companion object {
        @JvmStatic
        fun h(): L_2 = L_2()
    }
}

class O_2 private constructor(@JvmField val a: Map<Any, Any?>) {
    companion object {
        /** A read-only copy of [config]'s options. */
        @JvmStatic
        fun b(config: L_2): O_2 = O_2(HashMap(config.a))
    }
}

class C_2(@JvmField val options: O_2) : f0_2 {
    companion object {
        const val c = "camerax.core.imageCapture.flashMode"
        const val e = "camerax.core.imageCapture.bufferFormat"
    }
}

object D_2 {
    const val B0 = "camerax.core.imageInput.inputFormat"
}

object E_2 {
    const val H0 = "camerax.core.imageOutput.targetResolution"
    const val ASPECT_RATIO = "camerax.core.imageOutput.targetAspectRatio"

    /** Refuses a config that sets both a target aspect ratio and a target resolution. */
    @JvmStatic
    fun r(config: C_2) {
        if (config.options.a.containsKey(ASPECT_RATIO) && config.options.a.containsKey(H0)) {
            throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
        }
    }
}
