package com.norrivia.core.view.list

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView] with some universal useful features.
 */
open class NorriviaRecyclerView : RecyclerView {

    /**
     * Turning off change animations makes item changes rebind in place instead of cross-fading
     * between two view holders.
     */
    init {
        (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
    }

    /**
     * Only the XML inflation constructor exists, so the view must be created with attributes, and
     * no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The scroll state is read before calling super, because on ACTION_DOWN during a fling
        // super stops it, switches to dragging and asks the parent not to intercept.
        val isScrolling = scrollState == SCROLL_STATE_SETTLING
        val result = super.onInterceptTouchEvent(ev)
        // A touch on a list still settling at one of its edges stops the fling and lets the parent handle the gesture
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && isScrolling) {
            if (!canScrollVertically(-1) || !canScrollVertically(1)) {
                // This undoes super's request that the parent not intercept. Only vertical edges
                // are checked.
                parent.requestDisallowInterceptTouchEvent(false)
                stopScroll()
                return false
            }
        }
        return result
    }
}
