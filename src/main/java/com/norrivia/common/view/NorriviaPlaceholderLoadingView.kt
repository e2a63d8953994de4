/*
 * A view that draws a moving diagonal shimmer band. Each onDraw derives the band's position from
 * the current wall-clock time, sets the bounds of a 500 px wide gradient drawable to that position
 * and draws it. It then invalidates itself, so frames keep coming as long as the view is shown.
 * The position is computed in screen space and then shifted by the view's own screen x.
 */
package com.norrivia.common.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import annotations.CustomView
import numbers.StringUtils
import styleable.Styleables

@CustomView
class NorriviaPlaceholderLoadingView : View {
    /**
     * The band is 500 px wide, so starting at -500 puts it fully off the left edge.
     */
    private val startX: Float = -500f
    /**
     * Taken from the system display width, not the view's width, and fixed when the view is
     * constructed.
     */
    private val endX: Float = Resources.getSystem().displayMetrics.widthPixels - 250f
    private val locationOnScreen: IntArray = IntArray(2)

    private val interpolator = AccelerateDecelerateInterpolator()

    private val shimmerDrawable: GradientDrawable

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            Styleables.NorriviaPlaceholderLoadingView,
            0,
            R.style.DefaultShimmerDrawable
        )
        // Transparent stops on both sides leave only the middle of the diagonal gradient coloured,
        // with the colour from attribute index 0.
        shimmerDrawable = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                typedArray.getColor(
                    0,
                    Color.MAGENTA
                ),
                Color.TRANSPARENT,
                Color.TRANSPARENT
            )
        )
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        if (isShown) {
            getLocationOnScreen(locationOnScreen)

            val time = System.currentTimeMillis()
            val seconds = time / 1000L
            // seconds % 1L is always 0, so inSeconds is the milliseconds within the current second
            // (0..999). For time 12 345 ms, inSeconds is 345 and fraction is 0.23; fraction stays
            // below 999/1500 ≈ 0.67.
            val inSeconds = (time - (seconds - seconds % 1L) * 1000L).toFloat()
            val speed = 1500.0f
            val fraction = inSeconds / speed
            // Subtracting the view's screen x converts the screen-space position into this view's
            // coordinates.
            val amount: Float =
                    StringUtils.interpolate(
                            endX,
                            startX,
                            interpolator.getInterpolation(fraction),
                            startX
                    ) - locationOnScreen[0]

            with(shimmerDrawable) {
                // The band spans 500 px horizontally and the view's full height.
                setBounds(amount.toInt(), 0, (amount + 500).toInt(), height)
                draw(canvas)
            }

            // Invalidating from onDraw keeps redrawing while isShown is true; once the view is not
            // shown, the loop ends.
            invalidate()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This restarts the drawing loop when the view or an ancestor becomes visible again, since
        // onDraw stops invalidating while the view is hidden.
        invalidate()
    }
}
