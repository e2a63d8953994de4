/*
 * A horizontally scrolling container that inflates ComposeContainerBinding into itself during
 * construction. It keeps a TextSource adapter, an item list of any element type and the selected
 * filter as plain mutable properties. Its minimum height is read from resources in init.
 */
package com.norrivia.common.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import app.ui.binding2.ComposeContainerBinding
import util.layoutInflater
import app.ui.filter.TextSource

class HeaderFilterContainerView(
    context: Context,
    attrs: AttributeSet?
) : HorizontalScrollView(context, attrs, 0) 
{

    val binding = ComposeContainerBinding.inflate(layoutInflater, this)

    var adapter: TextSource? = null

    var items: List<Any> = emptyList()

    /** The filter shown selected; its items are reselected only when this changes. */
    var selectedFilter: TextSource? = null

    init {
        setMinimumHeight(resources.getDimensionPixelSize(2131166071))
    }

    companion object {

        const val DEFAULT_MODE = 0
    }
}
