package transaks

import localization3.TextFormatter

/** The transaks withdraw screen's texts, localized through the app's formatter. */
class WithdrawTransaksUiMapper(val textFormatter: TextFormatter) {
    fun localizedSpannable(key: String): CharSequence = textFormatter.formatSpannable(key)
}
