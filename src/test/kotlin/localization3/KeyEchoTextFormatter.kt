package localization3

import android.text.SpannableStringBuilder

/** Test formatter: every key formats to itself, so a test reads which keys a mapper asked for. */
class KeyEchoTextFormatter : TextFormatter() {
    override fun format2(template: String, vararg columns: Any?): String = template
    override fun formatSpannable(key: String, vararg args: Any?) = SpannableStringBuilder(key)
}
