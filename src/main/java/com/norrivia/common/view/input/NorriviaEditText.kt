/*
 * EditText that can pin the cursor to the end of the text and never returns a null Editable.
 */
package com.norrivia.common.view.input

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.norrivia.common.view.R

class NorriviaEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs, R.attr.editTextStyle) {

    var fixedCursorPosition: Boolean = false

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        if (fixedCursorPosition) {
            runCatching {
                // Moves any selection back to the end. Exceptions from setSelection are swallowed.
                setSelection(text.length)
            }
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }

    /**
     * An empty builder stands in for a null Editable, so text.length needs no null check.
     */
    override fun getText(): Editable = super.getText() ?: SpannableStringBuilder()
}
