package com.airbnb.lottie

import android.graphics.Rect

/** A parsed Lottie animation as the helper's animation composables take it: its [composition], duration and bounds. */
class i_2(@JvmField val composition: LottieComposition) {
    /** The animation's bounds. */
    @JvmField
    val k: Rect = composition.bounds

    /** The animation's duration in milliseconds. */
    fun b(): Float = composition.duration
}
