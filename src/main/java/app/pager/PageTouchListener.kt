/*
 * Handles touches on a page view: when the finger lifts, it looks up the item at its position
 * through the adapter chosen by type, then performs a click. Returning true for every event makes
 * the view consume all touches.
 */
package app.pager

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.callback.ViewPagerFragment
import app.mappers.BaseBindingFragment

class PageTouchListener(
    private val fragment: BaseBindingFragment<*, *>,
    private val position: Int,
    private val type: Int,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Type 0 expects a BaseTabFragment and any other type a ViewPagerFragment; a mismatch fails
        // the cast.
        when (type) {
            0 -> if (event.getAction() == MotionEvent.ACTION_UP) {
                (fragment as BaseTabFragment).adapter.getItem(position)
                v.performClick()
            }
            else -> if (event.getAction() == MotionEvent.ACTION_UP) {
                (fragment as ViewPagerFragment).viewPagerAdapter.getItem(position)
                v.performClick()
            }
        }

        return true
    }
}
