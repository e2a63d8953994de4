package transitions

/**
 * Cross-fades from the previous image to the loaded one over [durationMillis]. Bit 1 of [defaults]
 * asks for the default duration (100 ms) instead, as ImageLoading's FadeTransitionFactory(0, 3) does.
 */
class FadeTransitionFactory(durationMillis: Int, defaults: Int) : TransitionFactory {

    val durationMillis: Int = if (defaults and 1 != 0) DEFAULT_DURATION_MILLIS else durationMillis

    companion object {
        const val DEFAULT_DURATION_MILLIS = 100
    }
}
