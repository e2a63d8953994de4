package lottiecompose

import com.airbnb.lottie.compose.LottieAnimatable

/** The state a Lottie animation composable plays its animation through. */
typealias AnimatableState = LottieAnimatable

/** A new animatable, at the start of no animation. */
fun AnimatableState(): LottieAnimatable = com.airbnb.lottie.compose.LottieAnimatable()
