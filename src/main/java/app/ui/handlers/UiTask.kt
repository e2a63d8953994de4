/*
 * Runs one of four UI actions, chosen by variant, on a target and payload stored at construction:
 * centering a view in a horizontal scroll view, moving a ViewPager2 to an item, notifying
 * ResponseOrigin listeners, or setting up a radio button. The flag field means smooth scrolling in
 * the first two actions, the value passed to listeners in the third, and whether to check the
 * button in the last.
 */
package app.ui.handlers

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewpager2.widget.ViewPager2
import app.callback.ViewPagerFragment
import app.pager.ContentFragmentAdapter
import app.selection.SingleSelectionItemUiState
import logging.Log2
import com.norrivia.survey.ui.view.SingleSelectionView
import origin.ResponseOrigin
import request.RequestId

class UiTask : Runnable {
    @JvmField
    val variant: Int

    @JvmField
    val target: Any?

    @JvmField
    val payload: Any?

    @JvmField
    val flag: Boolean

    /**
     * This constructor fixes variant 2 with flag false, so listeners notified through it always
     * receive false.
     */
    constructor(origin: ResponseOrigin, requestId: RequestId) {
        variant = 2
        target = origin
        payload = requestId
        flag = false
    }

    override fun run() {
        when (variant) {

            0 -> {
                // Scrolls so that the view's center lines up with the scroll view's center
                val viewTarget = target as View
                val left = viewTarget.left
                val scrollView = payload as HorizontalScrollView
                val leftMargin = left - scrollView.width / 2
                val paddingMargin = viewTarget.width / 2
                // Example: a view with left 300 and width 100 inside a 400-wide scroll view gives
                // 300 - 200 + 50 = 150, which puts the view's center at 350, the middle of the
                // visible span from 150 to 550; integer division rounds odd widths down.
                val finalScrollX = paddingMargin + leftMargin

                if (flag) {
                    scrollView.smoothScrollTo(finalScrollX, 0)
                } else {
                    scrollView.scrollTo(finalScrollX, 0)
                }
                return
            }

            1 -> {
                val config = target as ViewPagerFragment
                val targetItem = payload
                var index = 0
                try {
                    // Index of the first item equal to 'targetItem'; stays 0 when the lookup fails
                    val adapter: ContentFragmentAdapter = config.viewPagerAdapter
                    val items = adapter.items
                    index = items.indexOf(items.first { it == targetItem })
                } catch (ex: Throwable) {
                    // A failure in the lookup is logged and not rethrown, so the pager still
                    // moves, to item 0.
                    Log2.logger.e(ex)
                }
                val nb: ViewPager2? = config.viewPager
                // A null viewPager skips the move entirely; flag chooses between a smooth and an
                // instant page change.
                nb?.setCurrentItem(index, flag)
            }

            2 -> {
                val entries = target as ResponseOrigin
                val state = payload as RequestId
                val useNationalSuggestions: Boolean = flag

                // Listeners are called while entries.lock is held, so other code synchronizing on
                // that lock waits until every listener has returned.
                synchronized(entries.lock) {
                    for (tripleHolder in entries.listeners) {
                        tripleHolder.onUpdate(state, useNationalSuggestions)
                    }
                }
            }

            else -> {
                // The button gets full width and wrapped height; when flag is false its checked
                // state is left as it was and is not cleared.
                val params = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
                val button = target as RadioButton
                button.layoutParams = params
                val state = payload as SingleSelectionItemUiState

                button.text = state.label
                if (flag) {
                    button.isChecked = true
                }
            }
        }
    }

    /**
     * Variant 3 has no branch of its own, so run handles it in the else branch.
     */
    constructor(button: RadioButton, item: SingleSelectionItemUiState, checked: Boolean) {
        variant = 3
        target = button
        payload = item
        flag = checked
    }

    /**
     * This general constructor always sets flag to true, so variants 0 and 1 built through it
     * scroll smoothly.
     */
    constructor(target: Any?, variant: Int, payload: Any?) {
        this.variant = variant
        this.target = target
        this.payload = payload
        flag = true
    }
}
