/*
 * A view sized to the status bar inset that moves its sibling views out of the way. On each inset
 * pass it sets its own height to the top inset, gives a sibling scrollView a top margin of the
 * same size, and sets the bottom padding of a buttons sibling to that value.
 */
package com.norrivia.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import insets.InsetsUtils
import theming.resolveColorAttr
import viewutils.setHeight

class StatusBarPlaceholder : View {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, -1) {
        setBackgroundColor(resolveColorAttr(context, R.attr.appBarBackground))
        // The high elevation draws it above siblings that have a lower elevation.
        elevation = 50f
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val statusBarHeight = InsetsUtils.toRect(insets).top

        // For example, a 63px top inset gives this view a height of 63, a scrollView top margin of
        // 63 and a buttons bottom padding of 63. The layout params are left as they are when they
        // are not margin params.
        setHeight(statusBarHeight)

        (parent as? ViewGroup)?.findViewById<View>(R.id.scrollView)
            ?.let { scrollView ->
                scrollView.layoutParams = (scrollView.layoutParams as? ViewGroup.MarginLayoutParams)?.also { layoutParams ->
                    layoutParams.topMargin = statusBarHeight
                } ?: scrollView.layoutParams
            }

        (parent as? ViewGroup)?.findViewById<View>(R.id.buttons)
            ?.let { buttons ->
                buttons.setPadding(
                    buttons.paddingLeft,
                    buttons.paddingTop,
                    buttons.paddingRight,
                    statusBarHeight
                )
            }

        return super.onApplyWindowInsets(insets)
    }
}
