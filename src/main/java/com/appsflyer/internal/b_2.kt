package com.appsflyer.internal

import com.airbnb.lottie.LottieAnimationView

/**
 * A runnable whose kind picks the work done on target; kind 5 (re)starts a loading animation.
 */
class b_2(private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            5 -> (target as LottieAnimationView).playAnimation()
        }
    }
}
