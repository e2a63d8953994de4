/*
 * A TabLayout whose mode comes from a styled attribute. FIXED maps to fixed mode, while SCROLLABLE
 * and DYNAMIC map to scrollable mode. In DYNAMIC mode, adjustTabWidths runs after layout, after
 * state restore, and when a tab is added once the width is known. It measures each tab to choose
 * fixed mode, scrollable mode with widened tabs, or scrollable mode with tabs that wrap their
 * content.
 */
package com.norrivia.common.dialog

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.norrivia.common.R
import kotlin.math.max
import views.onGlobalLayout
import views.setWidth

class NorriviaTabLayout : TabLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.tabLayoutStyle) {
        val typedArray = this.context.theme.obtainStyledAttributes(attrs, R.styleable.NorriviaTabLayout, R.attr.tabLayoutStyle, -1)
        val styledIndex = typedArray.getInt(0, 0)
        // The attribute's integer picks the enum by ordinal, so it must be 0 to 2. It defaults to
        // 0, which is SCROLLABLE.
        customTabMode = TabMode.values()[styledIndex]
        typedArray.recycle()

        tabMode = when (customTabMode) {
            TabMode.FIXED -> MODE_FIXED
            else -> MODE_SCROLLABLE
        }

        if (customTabMode == TabMode.DYNAMIC) {
            onGlobalLayout { adjustTabWidths() }
        }
    }

    /**
     * This initializer runs before the secondary constructor's body, which then overwrites the
     * value from the attribute.
     */
    private var customTabMode = TabMode.SCROLLABLE

    enum class TabMode { SCROLLABLE, FIXED, DYNAMIC }

    // Uses fixed mode when all tabs fit the width, otherwise falls back to scrollable mode.
    internal fun adjustTabWidths() {
        var totalTabsWidth = 0
        var maxTabWidth = 0

        for (index in 0 until tabCount) {
            val tab = getTabAt(index)
            val tabView = tab?.view as? View

            // The width is unconstrained and the height is exact, so each tab reports its natural
            // width at the current bar height.
            tabView?.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
            )
            val tabViewWidth = tabView?.measuredWidth ?: 0
            totalTabsWidth += tabViewWidth
            maxTabWidth = max(maxTabWidth, tabViewWidth)
        }

        // For example, with a width of 1000 and four tabs of 200, 200, 200 and 300, the total is
        // 900 and the largest tab (300) exceeds 250, so the tabs are widened. With four tabs of
        // 200, the largest fits within 250, so fixed mode is used.
        if (totalTabsWidth < width && tabCount > 0) {
            if (maxTabWidth > width / tabCount) {
                setTabsToFillParent(totalTabsWidth)
            } else {
                tabMode = MODE_FIXED
            }
        } else {
            tabMode = MODE_SCROLLABLE

            for (index in 0 until tabCount) {
                val tab = getTabAt(index)
                val tabView = tab?.view as? View

                tabView?.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    private fun setTabsToFillParent(tabsWidthSum: Int) {
        tabMode = MODE_SCROLLABLE
        val extraWidth = width - tabsWidthSum

        for (index in 0 until tabCount) {
            val tab = getTabAt(index)
            val tabView = tab?.view as? View

            tabView?.let {
                val itemWidth = it.measuredWidth
                // Integer division leaves the remainder unassigned: 102 extra pixels over 4 tabs
                // adds 25 to each tab.
                val newWidth = (itemWidth + (extraWidth / tabCount))
                it.setWidth(newWidth)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)

        if (customTabMode == TabMode.DYNAMIC) {
            onGlobalLayout { adjustTabWidths() }
        }
    }

    override fun addTab(tab: Tab, position: Int, performClick: Boolean) {
        // Keeping the label at index 1 on a single line keeps the measured width to one line of
        // text.
        val tabView = tab.view?.getChildAt(1) as? TextView
        tabView?.setSingleLine(true)

        super.addTab(tab, position, performClick)

        // A positive width means the bar has been laid out. Before that, the callback set up after
        // layout handles the adjustment.
        if (customTabMode == TabMode.DYNAMIC && width > 0) {
            adjustTabWidths()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears any ViewPager link once the view leaves the window.
        setupWithViewPager(null)
    }
}
