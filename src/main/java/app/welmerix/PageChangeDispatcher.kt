/*
 * Routes ViewPager2 page-change events to one receiver, picked by the mode fixed at construction.
 * The untyped callbacks value is cast according to the mode: 0 expects a WelmeRixFragment, 1 a
 * BaseTabFragment, 2 a ViewPagerFragment, 3 a NavigationHandler and 4 an ArrayList of
 * OnPageChangeCallback. A mode and callbacks pair that do not match throws ClassCastException on
 * the first event that reaches that branch.
 */
package app.welmerix

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.navigation4.NavigationHandler
import app.callback.ValueCallback2
import app.callback.ViewPagerFragment
import app.pager.BaseTabFragment
import tabs.PageChangeListener
import java.util.ConcurrentModificationException

// Mode 4 forwards every page event to the registered callbacks
class PageChangeDispatcher(
    val mode: Int,
    val callbacks: Any?
) : OnPageChangeCallback() {
    /**
     * Builds the fan-out dispatcher over an empty list with initial capacity 3, so events reach
     * nobody until callbacks are added to it.
     */
    constructor() : this(4, ArrayList<OnPageChangeCallback>(3))

    override fun onPageSelected(position: Int) {
        when (mode) {
            0 -> {
                // Reading the lazy value creates the screen config on first use; the new position
                // goes to the presenter as a BonusPageChange.
                val presenter = (callbacks as WelmeRixFragment).screenConfigLazy.value
                presenter as WelmeRixPresenter
                presenter.handleAction(BonusPageChange(position))
            }
            1 -> {
                val fragment = callbacks as BaseTabFragment
                // Bound check: with three adapter items, position 5 is skipped instead of raising
                // IndexOutOfBoundsException.
                if (position < fragment.adapter.items.size) {
                    (fragment.getPresenter() as PageChangeListener<Any?>).onPageChanged(fragment.adapter.items[position])
                }
            }
            2 -> {
                val fragment = callbacks as ViewPagerFragment
                val adapter = fragment.viewPagerAdapter
                // Same bound check as mode 1, with the item going to the view model.
                if (position < adapter.items.size) {
                    val consumer = fragment.viewModel as ValueCallback2
                    consumer.accept(fragment.viewPagerAdapter.items[position])
                }
            }
            3 -> {
                (callbacks as NavigationHandler).setLoading(false)
            }
            else -> {
                // Every mode outside 0 to 3 lands here, whereas the other two methods forward to
                // the list only for mode 4.
                try {
                    for (callback in callbacks as ArrayList<OnPageChangeCallback>) {
                        callback.onPageSelected(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    // A callback that adds or removes list entries during the loop can make the
                    // iterator throw; that exception is rethrown as IllegalStateException.
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Other modes fall back to the base OnPageChangeCallback method.
        if (mode == 4) {
            try {
                for (callback in callbacks as ArrayList<OnPageChangeCallback>) {
                    callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        } else {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (mode) {
            // Mode 3 clears loading on every scroll-state change, whatever the state value is, as
            // well as on page selection.
            3 -> {
                (callbacks as NavigationHandler).setLoading(false)
            }
            4 -> {
                try {
                    for (callback in callbacks as ArrayList<OnPageChangeCallback>) {
                        callback.onPageScrollStateChanged(state)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
            else -> super.onPageScrollStateChanged(state)
        }
    }
}
