/*
 * Measures its children normally and then scales the reported height by a fraction, so parents lay
 * it out shorter while it animates. setExpanded sets the fraction either directly or through a
 * single ValueAnimator at a time, and setExpansionFraction keeps visibility and layout in step
 * with it.
 */
package com.norrivia.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A container that shows its content at a fraction of its height: 0 collapsed (gone), 1 fully
 * expanded, animating between the two.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var expansionFraction: Float = 0f
    private var animator: ValueAnimator? = null

    val isExpanded: Boolean
        get() = expansionFraction > 0f

    init {
        visibility = View.GONE
    }

    fun setExpanded(expand: Boolean, animate: Boolean) {
        val target = if (expand) 1f else 0f
        // Cancelling first stops an earlier animation from overwriting the fraction after a new
        // request.
        animator?.cancel()
        if (!animate) {
            setExpansionFraction(target)
            return
        }
        // Starting from the current fraction lets a toggle made mid-animation continue from where
        // it is, for example from 0.4 back to 0.
        animator = ValueAnimator.ofFloat(expansionFraction, target).apply {
            addUpdateListener { setExpansionFraction(it.animatedValue as Float) }
            start()
        }
    }

    /** Expands when collapsed and collapses when expanded, animated. */
    fun toggle() {
        setExpanded(!isExpanded, true)
    }

    fun setExpansionFraction(fraction: Float) {
        expansionFraction = fraction
        visibility = if (fraction == 0f) View.GONE else View.VISIBLE
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, children measuring 200 px at fraction 0.25 report a height of 50 px.
        setMeasuredDimension(measuredWidth, Math.round(measuredHeight * expansionFraction))
    }
}
