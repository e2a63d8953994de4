/*
 * A text view showing a radio circle as a compound drawable on one of four sides, with the side
 * and icon size taken from styled attributes. The checked state is the selected flag, and a
 * state-list drawable swaps a tinted solid circle for a themed circle when the view is selected.
 * Only setChecked changes the state.
 */
package com.norrivia.common.view

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import annotations.CustomView
import conditional.runIf
import androidx.core.content.res.ResourcesCompat
import styleable.Styleables
import theme.getDrawableCompatAttrOnly
import theme.resolveColorAttr
import compat.ViewTintUtils

@CustomView
class NorriviaRadioButton : AppCompatTextView, Checkable {
    companion object {
        private const val defaultValue = 0
    }

    /**
     * value is the integer stored in the styled attribute at index 0.
     */
    enum class Position(val value: Int) {
        START(1),
        TOP(2),
        END(3),
        BOTTOM(4)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val typedArray = this.context.theme.obtainStyledAttributes(
            attrs,
            Styleables.NorriviaRadioButton,
            defaultValue,
            defaultValue
        )
        // When the attribute is absent, the size falls back to R.dimen.space_10 in pixels.
        val iconSizePx = typedArray.getDimensionPixelOffset(
            1,
            typedArray.resources.getDimensionPixelOffset(R.dimen.space_10)
        )
        // The default 3 maps to END, and any value matching no Position also falls back to END.
        val iconPositionValue = typedArray.getInt(0, 3)
        val iconPosition: Position = Position.values().firstOrNull { it.value == iconPositionValue } ?: Position.END
        val textButtonColor = typedArray.getColor(2, this.context.resolveColorAttr(R.attr.norriviaTextButtonColor))

        val unselectedRadioBackground = ResourcesCompat.getDrawable(resources, R.drawable.circle_solid_24, this.context.theme)
            ?.also { it.setTint(textButtonColor) }
        val selectedRadioBackground = this.context.getDrawableCompatAttrOnly(R.attr.norriviaCircleDrawable)

        // The selected entry must precede the empty set, which matches every state.
        val drawable = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), selectedRadioBackground)
            addState(intArrayOf(), unselectedRadioBackground)

            setEnterFadeDuration(200)
            setExitFadeDuration(200)
        }.also { stateDrawable ->
            stateDrawable.setBounds(0, 0, iconSizePx, iconSizePx)
        }

        // The four conditions are mutually exclusive, so only the side equal to iconPosition
        // matches.
        setCompoundDrawables(
            runIf(iconPosition == Position.START) { drawable },
            runIf(iconPosition == Position.TOP) { drawable },
            runIf(iconPosition == Position.END) { drawable },
            runIf(iconPosition == Position.BOTTOM) { drawable }
        )

        // Uses the text color state list for the icon tint, so the icon follows the same states as
        // the text.
        ViewTintUtils.setCompoundDrawableTintList(this, textColors)

        typedArray.recycle()
    }

    override fun isChecked(): Boolean {
        return isSelected
    }

    /**
     * No listener is notified and there is no early return on unchanged state.
     */
    override fun setChecked(checked: Boolean) {
        isSelected = checked
    }

    override fun toggle() {
    }
}
