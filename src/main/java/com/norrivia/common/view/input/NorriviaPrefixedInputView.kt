package com.norrivia.common.view.input

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.norrivia.common.view.R

/**
 * A text input with a fixed prefix (e.g. a phone country code) shown before the typed text.
 */
open class NorriviaPrefixedInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NorriviaTextInputView(context, attrs, defStyleAttr, R.layout.view_norrivia_prefixed_input) {

    private val prefixView: TextView = requireViewById<TextView>(R.id.tvPrefix)

    var prefix: String? = null
        private set

    fun setPrefix(prefix: String) {
        this.prefix = prefix
        prefixView.text = prefix
    }
}
