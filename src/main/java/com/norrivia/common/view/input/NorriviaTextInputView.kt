/*
 * Inflates the given layout into itself and hands its hint, error text, edit field, icon and
 * container views to the base input as the five views it needs. A subclass passes its own layout
 * id, and that layout must contain the same five ids.
 */
package com.norrivia.common.view.input

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.norrivia.common.view.R
import textinput.BaseTextInputView

/**
 * The app's plain text input, built from its own layout.
 */
open class NorriviaTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    layoutId: Int = R.layout.view_norrivia_text_input,
) : BaseTextInputView(context, attrs, defStyleAttr) {

    /**
     * All five views are assigned once in init from the inflated layout, and being final no
     * subclass can swap them.
     */
    final override val inputHintView: TextView
    final override val inputErrorTextView: TextView
    final override val inputEditText: EditText
    final override val inputTextIcon: ImageView
    final override val inputTextContainer: MotionLayout

    init {
        // Must come first: requireViewById throws when an id is missing, so the layout has to be
        // inside this view before the lookups below.
        inflate(context, layoutId, this)
        inputHintView = requireViewById<TextView>(R.id.tvHint)
        inputErrorTextView = requireViewById<TextView>(R.id.tvErrorMessage)
        inputEditText = requireViewById<EditText>(R.id.etInput)
        inputTextIcon = requireViewById<ImageView>(R.id.ivIcon)
        inputTextContainer = requireViewById<MotionLayout>(R.id.clContainer)
        // Runs only after all five views are assigned, and before any subclass initializer such as
        // the amount input's currency view.
        initDcView(attrs, defStyleAttr)
        performInitializationSetup()
    }
}
