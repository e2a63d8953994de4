/*
 * Builds a single-line, centered filter chip whose look switches between a normal and a selected
 * state. The constructor fixes the height and icon padding in setUpView, then applyStyle reads a
 * style's attributes into text size, colors, typeface, padding, a rounded background with an
 * optional border, and icon tints, each as a selected/default pair. applyStyle can be called again
 * with another style; it overwrites what it set, but not the height.
 */
package com.norrivia.common.filter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import app.core.AlertDialogBuilder
import com.norrivia.common.R
import fonts.resolveFont
import styleable.ItemStyleable
import compat.ViewTintUtils

class HeaderFilterItemView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) 
{

    init {
        setUpView()
        applyStyle(R.style.Common_FilterItem)
    }

    private fun TextView.setUpView() {
        val heightPx = resources.getDimensionPixelSize(2131166072)
        val iconPaddingPx = resources.getDimensionPixelSize(2131166145)

        setHeight(heightPx)
        compoundDrawablePadding = iconPaddingPx

        gravity = Gravity.CENTER
        maxLines = 1
    }

    /**
     * Applies the specified [style] to the view.
     */
    fun applyStyle(@StyleRes style: Int) {
        // Attributes come back in ItemStyleable.attrs order, so the Styleable indices below must
        // match positions in that array.
        with(context.theme.obtainStyledAttributes(style, ItemStyleable.attrs)) {
            val textSize = getDimensionPixelOffset(
                Styleable.textSize,
                resources.getDimensionPixelOffset(2131166178),
            )
            // Magenta is the fallback for each missing color attribute, so an unset color shows as
            // magenta.
            val textColor = getColor(Styleable.textColor, Color.MAGENTA)
            val selectedTextColor = getColor(Styleable.selectedTextColor, Color.MAGENTA)

            // Without fontSet, or when resolveFont returns null for it, the text falls back to
            // Typeface.DEFAULT.
            val font = if (hasValue(Styleable.fontSet)) {
                resolveFont(context, getResourceId(Styleable.fontSet, -1)) ?: Typeface.DEFAULT
            } else {
                Typeface.DEFAULT
            }

            val backgroundColor =
                ColorStateList.valueOf(getColor(Styleable.backgroundColor, Color.MAGENTA))
            val backgroundSelectedColor =
                ColorStateList.valueOf(getColor(Styleable.backgroundSelectedColor, Color.MAGENTA))
            val iconColor = getColor(Styleable.iconColor, Color.MAGENTA)
            val iconSelectedColor = getColor(Styleable.iconSelectedColor, Color.MAGENTA)
            val borderColor = getColor(Styleable.borderColor, Color.MAGENTA)
            val borderSelectedColor = getColor(Styleable.borderSelectedColor, Color.MAGENTA)
            val cornerRadius = getDimensionPixelOffset(Styleable.cornerRadius, 0).toFloat()
            val paddingLeft = getDimensionPixelOffset(Styleable.paddingLeft, 0)
            val paddingRight = getDimensionPixelOffset(Styleable.paddingRight, 0)

            // Top and bottom padding are reset to 0, while left and right come from the style.
            setPadding(paddingLeft, 0, paddingRight, 0)

            val backgroundSelectedDrawable = GradientDrawable().apply {
                color = backgroundSelectedColor
                this.cornerRadius = cornerRadius
                // Magenta doubles as "no border": a stroke is added only for another color, so a
                // border styled exactly magenta gets none.
                if (borderSelectedColor != Color.MAGENTA) {
                    setStroke(
                        this@HeaderFilterItemView.resources.getDimensionPixelOffset(2131165270),
                        borderSelectedColor,
                    )
                }
            }

            val backgroundDrawable = GradientDrawable().apply {
                color = backgroundColor
                this.cornerRadius = cornerRadius
                if (borderColor != Color.MAGENTA) {
                    setStroke(
                        this@HeaderFilterItemView.resources.getDimensionPixelOffset(2131165270),
                        borderColor,
                    )
                }
            }

            // The selected state comes first and the empty set last, because the first matching
            // entry wins and an empty set matches every state; in the other order, the selected
            // colors would never show.
            val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
            val colors = intArrayOf(iconSelectedColor, iconColor)
            val colorStateList = ColorStateList(states, colors)

            // The builder receives the state-list background and the icon color list as its tint,
            // then is applied to this view.
            AlertDialogBuilder(this@HeaderFilterItemView.resources).apply {
                drawable = StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_selected), backgroundSelectedDrawable)
                    addState(intArrayOf(), backgroundDrawable)
                }
                tint = colorStateList
            }.applyTo(this@HeaderFilterItemView)

            // The unit is pixels because textSize is already in pixels; the default sp unit would
            // scale it again by the font scale.
            setTextSize(COMPLEX_UNIT_PX, textSize.toFloat())

            val textColorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(selectedTextColor, textColor),
            )

            setTextColor(textColorStateList)
            setTypeface(font)

            // Icons are tinted with the text colors, so they follow the text in both states.
            ViewTintUtils.setIconTintList(
                this@HeaderFilterItemView,
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(
                        selectedTextColor,
                        textColor
                    )
                )
            )

            // Releases the TypedArray; its values must not be read after this, so all reads stay
            // above.
            recycle()
        }
    }

    // These are indices into the array obtained from ItemStyleable.attrs, not attribute ids; for
    // example, textSize = 11 reads the twelfth entry.
    private object Styleable {
        val backgroundColor = 0
        val backgroundSelectedColor = 3
        val borderColor = 7
        val borderSelectedColor = 8
        val cornerRadius = 4
        val paddingLeft = 6
        val paddingRight = 5
        val iconColor = 1
        val iconSelectedColor = 2
        val textColor = 9
        val selectedTextColor = 10
        val textSize = 11
        val fontSet = 12
    }
}
