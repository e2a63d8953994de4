/*
 * Turns localization templates into display text. fillTemplate walks the {…} placeholders in order
 * and takes one column per placeholder, plus one more for each extra argument of a {t:…}
 * placeholder. formatArgument renders each value by its type: dates through isoFormatter, numbers
 * through formatNumber, and translations, localized JSON or link JSON through the manager's
 * translation bundle. formatTemplate then passes the filled text to applyBoldMarkers, which turns
 * each ** pair into a bold span. Subclasses supply format2 and formatSpannable, and the key-based
 * helpers forward to them.
 */
package localization3

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.google.gson.JsonParser
import localization.LocalizationManager
import org.koin.core.context.GlobalContext
import org.joda.time.format.DateTimeFormat
import translations.TranslationsState
import app.di.StringUtils
import java.util.Locale

abstract class TextFormatter {

    /**
     * Name of the JSON member that formatLocalized prefers; when that member is absent, the
     * object's first member is used instead.
     */
    var fallbackKey: String? = null
    /**
     * Parses the input of date, time and datetime arguments; input that does not match this
     * pattern makes formatArgument return an empty string.
     */
    val isoFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")

    abstract fun format2(template: String, vararg columns: Any?): String
    abstract fun formatSpannable(key: String, vararg args: Any?): SpannableStringBuilder

    /** This key's text, as formatSpannable gives it; the form many callers use. */
    fun format(key: String, vararg args: Any?): SpannableStringBuilder = formatSpannable(key, *args)

    /**
     * Like format, each of these aliases passes args on to formatSpannable unchanged.
     */
    fun localize(key: String, vararg args: Any?): SpannableStringBuilder = formatSpannable(key, *args)

    fun getSpannable(key: String, vararg args: Any?): SpannableStringBuilder = formatSpannable(key, *args)

    fun getSpannedText(key: String, vararg args: Any?): SpannableStringBuilder = formatSpannable(key, *args)

    fun localizeWithArgs(key: String, vararg args: Any?): SpannableStringBuilder = formatSpannable(key, *args)

    /** This key's text as a plain string. */
    /** The plain text of [key]. */
    fun getString(key: String): String = format2(key)

    /**
     * toString drops any spans that formatSpannable set.
     */
    fun getLocalizedString(key: String, vararg args: Any?): String = formatSpannable(key, *args).toString()

    /** This key's text, as formatSpannable gives it. */
    fun getText(key: String): SpannableStringBuilder = formatSpannable(key)

    /** This key's text formatted with [args], as formatSpannable gives it. */
    fun getFormattedText(key: String, vararg args: Any?): SpannableStringBuilder = formatSpannable(key, *args)

    /**
     * Filling comes first, so that ** markers inside substituted values are bolded too and span
     * offsets refer to the final text.
     */
    fun formatTemplate(
        template: String?,
        columns: MutableList<Any?>?
    ): SpannableStringBuilder = applyBoldMarkers(fillTemplate(template, columns))

    /** The template with its placeholders filled, its "**" bold markers still in the text. */
    fun fillTemplate(
        template: String?,
        columns: MutableList<Any?>?
    ): String {
        val placeholderRegex = Regex("""\{(.*?)\}""")
        return template.orEmpty().let { result ->
            var index = 0
            // Each match takes the next column. replace swaps every occurrence, so a repeated
            // placeholder gets its first value, and its later copies still use up a column.
            placeholderRegex.findAll(result).fold(result) { acc, matchResult ->
                val placeholder = matchResult.value
                // For {t:a:b}, one column gives a translation key, which is used as the text
                // itself when no translation exists. Then a and b each take one more column,
                // formatted by that type, and each result replaces the next "(%)" in the text.
                val replacement = if (placeholder.startsWith("{t:")) {
                    val args = placeholder.removeSurrounding("{t:", "}").split(":")
                    // Columns are cast to String?, so a non-string column throws here instead of
                    // being formatted.
                    val key =
                        columns?.getOrNull(index++) as String?
                    val baseValue = key?.let { translation(it) ?: it }.orEmpty()
                    args.fold(baseValue) { acc, arg ->
                        val argument = columns?.getOrNull(index++) as String?
                        acc.replaceFirst("(%)", formatArgument(arg, argument))
                    }
                } else {
                    formatArgument(placeholder, columns?.getOrNull(index++) as String?)
                }
                acc.replace(placeholder, replacement.orEmpty())
            }
        }
    }

    fun formatLink(json: String): String? {
        val linkObj = JsonParser.parseString(json).asJsonObject
        val type = linkObj.getAsJsonPrimitive("type").asString
        var text: String? = linkObj.getAsJsonPrimitive("text").asString
        if (text.isNullOrBlank() && linkObj.has("localization_key")) {
            val translateKey = linkObj.getAsJsonPrimitive("localization_key").asString
            text = translation(translateKey) ?: translateKey.orEmpty()
        }
        return StringUtils.surround(
            START_MARKER,
            formatArgument(type, text),
            END_MARKER
        )
    }

    fun formatLocalized(json: String): String? {
        val jsonObj = JsonParser.parseString(json).asJsonObject
        return jsonObj[fallbackKey]?.asJsonPrimitive?.asString
            ?: jsonObj[jsonObj.keySet().first()]?.asJsonPrimitive?.asString
    }

    /**
     * The inline return gives "" for a null argument. Parse errors, JSON errors, unknown types and
     * null results such as a non-numeric number also end as "".
     */
    fun formatArgument(type: String, argument: String?): String = runCatching {
        if (argument == null) return ""
        when (type.removeSurrounding("{", "}")) {
            TYPE_DATE -> isoFormatter.parseDateTime(argument).toString(DATE_PATTERN, Locale.getDefault())
            TYPE_TIME -> isoFormatter.parseDateTime(argument).toString(TIME_PATTERN, Locale.getDefault())
            TYPE_DATETIME -> isoFormatter.parseDateTime(argument).toString(DATETIME_PATTERN, Locale.getDefault())
            TYPE_NUMBER -> formatNumber(argument)
            TYPE_STRING -> argument
            TYPE_TRANSLATE -> translation(argument) ?: argument
            TYPE_LOCALIZED -> formatLocalized(argument)
            TYPE_LINK -> formatLink(argument)
            else -> ""
        }
    }.getOrNull() ?: ""

    // Looks the key up in the translations held by the concrete manager (the app's one when this formatter is another)
    private fun translation(key: String): String? =
        ((this as? LocalizationManager ?: GlobalContext.get().get<LocalizationManager>()).stringSource.value as TranslationsState).bundle.strings[key] as String?

    companion object {
        private const val START_MARKER = "#*!*#"
        private const val END_MARKER = "#*!*#"

        private const val DATE_PATTERN = "dd.MM.yyyy"
        private const val TIME_PATTERN = "HH:mm"
        private const val DATETIME_PATTERN = "dd.MM.yyyy HH:mm"

        // TYPES
        private const val TYPE_DATE = "date"
        private const val TYPE_TIME = "time"
        private const val TYPE_DATETIME = "datetime"
        private const val TYPE_NUMBER = "number"
        private const val TYPE_STRING = "string"
        private const val TYPE_LINK = "link"
        private const val TYPE_TRANSLATE = "t"
        private const val TYPE_LOCALIZED = "loc"

        // A whole number prints with no decimals, otherwise with two, in the default locale: "4.0"
        // gives "4" and "3.456" gives "3.46". Text that is not a number gives null.
        fun formatNumber(string: String) = string.toFloatOrNull()?.let { number ->
            if (number.toInt().toFloat() == number) {
                "%.0f".format(number)
            } else {
                "%.02f".format(number)
            }
        }

        // Example: for "a **b** c", start is 2 and end is 5. Removing the first pair shifts the
        // second to 3..5, which is removed next, leaving "a b c" with bold over 2..3, the "b".
        fun applyBoldMarkers(text: String): SpannableStringBuilder {
            val changes = SpannableStringBuilder(text)
            while (changes.contains("**")) {
                val start = changes.indexOf("**")
                val end = changes.indexOf("**", startIndex = start + 2)
                // An unmatched ** stops the loop and stays in the text.
                if (start < 0 || end <= 0) break
                changes.replace(start, start + 2, "").replace(end - 2, end, "")
                // The inclusive flags let text later inserted at either edge take the bold style.
                changes.setSpan(StyleSpan(Typeface.BOLD), start, end - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            return changes
        }
    }
}
