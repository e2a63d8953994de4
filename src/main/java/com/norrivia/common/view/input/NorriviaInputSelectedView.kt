/*
 * Input whose clicks act as clicks on the view itself. Its trailing icon is set from theme
 * attributes and swaps to validIcon in the VALID state.
 */
package com.norrivia.common.view.input

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import resources.getColorAttr
import resources.getDrawableAttr
import util.hide
import util.show

open class NorriviaInputSelectedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NorriviaTextInputView(context, attrs, defStyleAttr) {

    /**
     * Holds a theme attribute id, which is resolved through getDrawableAttr. Null clears the
     * image.
     */
    var icon: Int? = null
        set(value) {
            field = value
            inputTextIcon.setImageDrawable(value?.let(context::getDrawableAttr))
        }

    var iconTint: Int? = null
        set(value) {
            field = value
            inputTextIcon.imageTintList = value?.let {
                ColorStateList.valueOf(context.getColorAttr(it))
            }
        }

    var iconVisible: Boolean = true
        set(value) {
            field = value
            inputTextIcon.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        refreshViews()
    }

    override fun updateIconVisibility() {
        if (iconVisible) inputTextIcon.show() else inputTextIcon.hide()
    }

    /**
     * Final, so every subclass treats a tap on the input as a click on this view.
     */
    final override fun onInputClick() {
        performClick()
    }

    /**
     * VALID shows validIcon. Every other state shows the configured icon, or no icon if it is
     * null.
     */
    final override fun updateIcon() {
        inputTextIcon.setImageDrawable(
            when (currentState) {
                BaseNorriviaTextInputView.State.VALID -> validIcon
                else -> icon?.let(context::getDrawableAttr)
            }
        )
    }
}
