package app.limitstates

import java.text.NumberFormat

/**
 * The set-a-limit screen's input: its title, the amount field's hint and suffix (currency or
 * hours), the format the typed amount follows and the submit button's text.
 */
data class DalvaNixUiState(
    val title: CharSequence,
    val hint: CharSequence,
    val suffix: String,
    val numberFormat: NumberFormat,
    val buttonText: CharSequence,
)
