/*
 * A ConstraintLayout checkbox row that inflates a layout holding a text, a description and an
 * image, reads its styled attributes once in the constructor, and keeps its checked state in the
 * view's selected flag. The image shows a state-list drawable that switches between a tinted
 * outline circle and a themed solid circle on the selected state, so changing the checked state
 * fades the icon. A click anywhere on the row toggles the state. setChecked notifies the single
 * listener only when the state actually changes.
 */
package com.norrivia.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import annotations.CustomView
import androidx.core.content.res.ResourcesCompat
import com.norrivia.common.view.databinding.ViewNorriviaCheckboxBinding
import styleable.Styleables
import theme.getDrawableCompatAttrOnly
import views.applyText

@CustomView
class NorriviaCheckbox : ConstraintLayout, Checkable {
    companion object {
        private const val defaultValue = 0
    }

    private val binding: ViewNorriviaCheckboxBinding
    private var checkedChangeListener: OnCheckedChangeListener? = null

    var text: CharSequence?
        get() = binding.textView.text
        set(value) {
            binding.textView.applyText(value)
        }

    var description: CharSequence?
        get() = binding.radioView.text
        set(value) {
            binding.radioView.applyText(value)
        }

    var movementMethod: MovementMethod?
        get() = binding.textView.movementMethod
        set(value) {
            binding.textView.movementMethod = value
        }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, defaultValue) {

        // Inflating with this view as parent attaches the layout's views directly to it; binding
        // must be set before any text property is used.
        binding = ViewNorriviaCheckboxBinding.inflate(LayoutInflater.from(context), this)
        clipToPadding = false
        clipChildren = false

        // With defStyleAttr 0, only the XML attributes and DefaultCheckboxStyle supply values; the
        // integer indices below are positions in Styleables.NorriviaCheckbox.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            Styleables.NorriviaCheckbox,
            defaultValue,
            R.style.DefaultCheckboxStyle
        )

        binding.textView.applyText(typedArray.getString(3))
        binding.textView.setTextColor(typedArray.getColorStateList(2))

        // Read as a pixel dimension and applied in px; 0 means unset, so the layout's own text
        // size is kept.
        val textAppearance = typedArray.getDimensionPixelOffset(1, 0)
        if (textAppearance != 0) {
            binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textAppearance.toFloat())
        }

        val textMarginStart = typedArray.getDimensionPixelOffset(6, 0)
        if (textMarginStart != 0) {
            // Only margin layout params get the start margin; others are set back unchanged
            binding.textView.layoutParams = (binding.textView.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.apply { marginStart = textMarginStart }
                ?: binding.textView.layoutParams
        }

        binding.radioView.applyText(typedArray.getString(0))
        binding.radioView.setTextColor(typedArray.getColorStateList(5))

        // Color.MAGENTA is used only when neither the XML nor the default style gives a tint.
        val tintColor = typedArray.getColor(4, Color.MAGENTA)
        val unselectedRadioBackground =
            ResourcesCompat.getDrawable(resources, R.drawable.circle_outline_24, context.theme)?.also {
                it.setTint(tintColor)
            }
        val selectedRadioBackground = context.getDrawableCompatAttrOnly(R.attr.norriviaCircleSolidDrawable)

        // The first matching entry wins, so the selected entry must come before the empty set,
        // which matches every state; reversed, the outline circle would always show.
        val drawable = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), selectedRadioBackground)
            addState(intArrayOf(), unselectedRadioBackground)

            setEnterFadeDuration(200)
            setExitFadeDuration(200)
        }
        binding.imageView.setImageDrawable(drawable)

        typedArray.recycle()

        // Setting a click listener also makes the view clickable, so a tap anywhere on the row
        // calls toggle.
        setOnClickListener {
            toggle()
        }
    }

    /**
     * Checked is stored as the selected flag, which also drives the icon's state-list drawable.
     */
    override fun isChecked(): Boolean {
        return isSelected
    }

    override fun setChecked(checked: Boolean) {
        // The early return suppresses no-op notifications: calling setChecked(true) twice notifies
        // the listener once.
        if (isSelected == checked) return
        isSelected = checked
        checkedChangeListener?.onCheckedChanged(this, checked)
    }

    override fun toggle() {
        isChecked = !isChecked
    }

    /**
     * Only one listener is held; setting another replaces the previous one.
     */
    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
        checkedChangeListener = onCheckedChangeListener
    }

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(checkbox: NorriviaCheckbox, isChecked: Boolean)
    }
}
