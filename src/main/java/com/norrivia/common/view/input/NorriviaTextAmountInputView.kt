package com.norrivia.common.view.input

import android.content.Context
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.widget.TextView
import com.norrivia.common.view.R
import java.text.NumberFormat

/**
 * A decimal amount input with the currency shown after the amount.
 */
open class NorriviaTextAmountInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NorriviaTextInputView(context, attrs, defStyleAttr, R.layout.view_norrivia_amount_input) {

    internal val currencyView: TextView = requireViewById<TextView>(R.id.tvCurrency)

    init {
        inputEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    /** The entered amount; 0 while the field is empty or holds no number. */
    val value: Double
        get() = text?.toString()?.replace(',', '.')?.toDoubleOrNull() ?: 0.0

    /**
     * A null amount clears the field; otherwise it is written with the given format. While the player types in the
     * field (it has focus) the text stays as typed, so a rebind with the amount before the last keystrokes doesn't
     * overwrite them.
     */
    fun setAmount(amount: Double?, currency: String?, format: NumberFormat) {
        currencyView.text = currency
        if (!inputEditText.hasFocus()) text = amount?.let(format::format)
    }

    /** The view's own saved instance state. */
    fun saveState(): Parcelable? = onSaveInstanceState()

    /** Gives the view back a state that [saveState] returned; null (nothing saved yet) leaves it as it is. */
    fun restoreState(state: Parcelable?) = onRestoreInstanceState(state)
}
