/*
 * A Lottie animation view whose playback follows its visibility: setVisibility plays the animation
 * when the view is VISIBLE and cancels it otherwise. startLoading and stopLoading only set the
 * visibility, so every change goes through that override.
 */
package com.norrivia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import annotations.CustomView
import com.airbnb.lottie.LottieAnimationView
import com.appsflyer.internal.b_2
import com.bumptech.glide.c_2
import theme.resolveColorAttr

@CustomView
class NorriviaLoadingView : LottieAnimationView {
    private val updateRunnable = b_2(5, this)

    companion object {
        private const val defaultValue = 0
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, defaultValue) {
        c_2.M(this, context.resolveColorAttr(R.attr.norriviaLottieLoadingAnimation))
    }

    /**
     * Both INVISIBLE and GONE cancel the animation, so it never runs while the view is hidden.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        if (visibility == View.VISIBLE) {
            playAnimation()
        } else {
            cancelAnimation()
        }
    }

    fun startLoading() {
        visibility = View.VISIBLE
    }

    fun stopLoading() {
        visibility = View.GONE
    }
}
