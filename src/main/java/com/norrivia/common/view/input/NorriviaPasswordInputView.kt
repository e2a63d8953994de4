/*
 * Extends the text input with its own layout and sets a hidden-password input type at
 * construction. Callers push a strength state that fills the bar, shows or hides the message and
 * sets the field's error state. stateResetChanges tells callers when the user edits the text
 * again.
 */
package com.norrivia.common.view.input

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.norrivia.common.view.R
import io.reactivex.rxjava3.core.Observable

/**
 * A masked password input with an optional strength bar and message below it.
 */
class NorriviaPasswordInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NorriviaTextInputView(context, attrs, defStyleAttr, R.layout.view_norrivia_password_input) {

    enum class PassStrengthType {
        NONE,
        WEAK,
        MEDIUM,
        STRONG
    }

    private val strengthBar: ProgressBar = requireViewById<ProgressBar>(R.id.pbStrength)
    private val strengthMessage: TextView = requireViewById<TextView>(R.id.tvStrength)

    /** Emits true on each edit after subscription, so a shown strength state can be reset. */
    val stateResetChanges: Observable<Boolean>
        get() = textChanges().skip(1).map { true }

    init {
        inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    fun setPasswordState(state: NorriviaPasswordInputViewState) {
        // The bar becomes visible on the first state, and nothing in this class hides it again,
        // even when the message is empty.
        strengthBar.visibility = View.VISIBLE
        strengthBar.progress = state.progressPercentage
        strengthMessage.text = state.message
        strengthMessage.visibility = if (state.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The message also serves as the error text, but only when isError is true; otherwise the
        // error state is cleared with no text.
        setState(
            if (state.isError) BaseNorriviaTextInputView.State.ERROR else BaseNorriviaTextInputView.State.NONE,
            if (state.isError) state.message else null,
        )
    }
}
