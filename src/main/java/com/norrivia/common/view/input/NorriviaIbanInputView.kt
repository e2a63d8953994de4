/*
 * Prefixed input for IBAN entry. It uses a phone-style keyboard, removes the edit text's start
 * margin, attaches a SeonManager text watcher, and caps the length at the mask's length.
 */
package com.norrivia.common.view.input

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.ViewGroup
import watcher.SeonManager

class NorriviaIbanInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : NorriviaPrefixedInputView(context, attrs, 0) {

    var mask: String = ""
        set(value) {
            // Drops any existing LengthFilter before adding the new one and keeps all other
            // filters. For example, a 29-character mask allows exactly 29 characters.
            inputEditText.apply {
                filters = filters
                    .filter { filter -> filter !is InputFilter.LengthFilter }
                    .plus(InputFilter.LengthFilter(value.length))
                    .toTypedArray()
            }
            field = value
        }

    init {
        inputEditText.apply {
            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)
                ?.also { it.marginStart = 0 }
                ?: layoutParams

            // TYPE_CLASS_PHONE brings up a numeric-style keypad.
            inputType = InputType.TYPE_CLASS_PHONE
            addTextChangedListener(SeonManager(this@NorriviaIbanInputView))
        }
    }
}
