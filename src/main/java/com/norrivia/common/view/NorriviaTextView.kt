/*
 * Text view with a private helper that reads a font resource id from a given theme attribute and
 * applies the resolved typeface.
 */
package com.norrivia.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import fonts.resolveFont

open class NorriviaTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs, 0) {
    private fun setFont(@AttrRes attr: Int) {
        context.obtainStyledAttributes(intArrayOf(attr)).apply {
            val font = getResourceId(0, 0)
            // Recycled once the id is read, since only the int is used after this.
            recycle()
            typeface = resolveFont(getContext(), font)
        }
    }
}
