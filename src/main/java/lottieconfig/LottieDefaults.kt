package lottieconfig

/** The Lottie animation composables' defaults. */
class LottieDefaults private constructor() {
    /** The speed an animation plays at unless told (normal speed). */
    @JvmField
    val speed: Float = 1f

    companion object {
        @JvmField
        val instance = LottieDefaults()
    }
}
