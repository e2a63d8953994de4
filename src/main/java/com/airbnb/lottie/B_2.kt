package com.airbnb.lottie

/** A composition being loaded. */
typealias B_2 = LottieTask<LottieComposition>
