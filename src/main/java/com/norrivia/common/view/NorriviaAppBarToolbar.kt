package com.norrivia.common.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.MaterialToolbar

/**
 * The app's top bar. It is the toolbar itself, so screens that look it up by the toolbar id and
 * screens that reach it through [toolbar] get the same view.
 */
open class NorriviaAppBarToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle,
) : MaterialToolbar(context, attrs, defStyleAttr) {

    val toolbar: MaterialToolbar
        get() = this
}
