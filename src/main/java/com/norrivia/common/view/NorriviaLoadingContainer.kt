/*
 * A LinearLayout that appears only when loading lasts longer than delayMillis and, once visible,
 * stays visible for at least delayMillis. startLoading posts showRunnable after the delay, and
 * stopLoading cancels it. If the container is already visible, stopLoading either hides it at once
 * or posts hideRunnable for the rest of the minimum time. isShowing and isHiding mark which
 * runnable is pending, and startTime holds when the container became visible, or -1 while it is
 * not. All of this work runs on the view's own message queue.
 */
package com.norrivia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import annotations.CustomView
import styleable.Styleables

@CustomView
class NorriviaLoadingContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    /**
     * A show requested while the hide was pending sets isShowing again, so the view is only set to
     * GONE when no new show is waiting.
     */
    private val hideRunnable = Runnable {
        isHiding = false
        startTime = -1L
        if (!isShowing) {
            super.setVisibility(View.GONE)
        }
    }

    /**
     * Loading may have stopped or a hide may have begun since this was posted, so both are checked
     * before the view is made visible.
     */
    private val showRunnable = Runnable {
        isShowing = false
        if (isLoading && !isHiding) {
            startTime = System.currentTimeMillis()
            super.setVisibility(View.VISIBLE)
        }
    }

    private var isShowing: Boolean = false
    private var isHiding: Boolean = false
    var isLoading: Boolean = false
    private var startTime: Long = -1L
    /**
     * Default 700 ms, overridden by attribute index 1; it serves both as the show delay and as the
     * minimum visible time.
     */
    private var delayMillis: Int = 700
    val style: Int

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, Styleables.NorriviaLoadingContainer, 0, 0)
        delayMillis = typedArray.getInt(1, 700)
        style = typedArray.getInt(0, 0)
        typedArray.recycle()
    }

    /**
     * Shows the container once loading has lasted the delay, so short loads never flash it.
     */
    fun startLoading() {
        isLoading = true
        isHiding = false
        removeCallbacks(hideRunnable)
        if (!isShowing) {
            isShowing = true
            postDelayed(showRunnable, delayMillis.toLong())
        }
    }

    /**
     * Hides the container; once shown, it stays visible for at least the delay.
     */
    fun stopLoading() {
        isLoading = false
        isShowing = false
        removeCallbacks(showRunnable)
        // Example with a 700 ms delay: shown at t and stopped at t+200 gives shownFor 200, so
        // hideRunnable runs 500 ms later; stopped at t+900, the view hides at once. When startTime
        // is -1, shownFor is ignored.
        val shownFor = System.currentTimeMillis() - startTime
        if (startTime == -1L || shownFor >= delayMillis) {
            startTime = -1L
            super.setVisibility(View.GONE)
        } else if (!isHiding) {
            isHiding = true
            postDelayed(hideRunnable, delayMillis - shownFor)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Drops pending show or hide work carried over from before attach, then restarts a show
        // that is still pending.
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
        if (isShowing) {
            postDelayed(showRunnable, delayMillis.toLong())
        }
    }

    /**
     * Pending runnables are cancelled but the flags are kept, so onAttachedToWindow can post a
     * show again if one was pending.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
    }
}
