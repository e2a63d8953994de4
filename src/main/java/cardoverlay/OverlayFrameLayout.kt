/*
 * Dims its background whenever a child without the no-background tag is added. While dimmed it
 * swallows taps, and it clears the dim once no children are left. It keeps the last window insets
 * in a static field and replays a copy of them to each newly added child.
 */
package cardoverlay

import animations.animateBackgroundDim
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

internal class OverlayFrameLayout: FrameLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun onViewAdded(child: View) {
        if ((child.tag as? String) != "no_background_tag") {
            animateBackgroundDim(0.5f)
            // The empty listener makes the layout clickable, so it absorbs touches.
            setOnClickListener { }
        }
        // Each child gets its own copy of the stored insets.
        lastWindowInsets?.also { insets ->
            child.dispatchApplyWindowInsets(WindowInsets(insets))
        }
    }

    override fun onViewRemoved(view: View?) {
        if (getChildCount() == 0) {
            animateBackgroundDim(0.0f)
            setOnClickListener(null)
            // Passing null to setOnClickListener does not reset clickability, so it is turned off
            // here.
            isClickable = false
        }
    }

    companion object {
        // Shared so that children added later still receive the latest insets
        @JvmField
        var lastWindowInsets: WindowInsets? = null
    }

    /**
     * Records the latest insets and returns them unchanged.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        lastWindowInsets = insets
        return insets
    }
}
