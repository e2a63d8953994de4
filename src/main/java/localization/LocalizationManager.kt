package localization

import android.text.SpannableStringBuilder
import kotlinx.coroutines.flow.StateFlow
import localization3.TextFormatter
import translations.TranslationsState

/**
 * The TextFormatter the app uses: a key is looked up in the loaded translations (the key itself
 * when missing) and its placeholders are filled from the arguments.
 */
open class LocalizationManager(val stringSource: StateFlow<TranslationsState>) : TextFormatter() {

    override fun formatSpannable(key: String, vararg args: Any?): SpannableStringBuilder {
        val template = stringSource.value.bundle.strings[key] as String? ?: key
        return formatTemplate(template, args.map { it?.toString() }.toMutableList())
    }

    override fun format2(template: String, vararg columns: Any?): String =
        formatSpannable(template, *columns).toString()
}
