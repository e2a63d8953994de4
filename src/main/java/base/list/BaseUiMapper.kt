package base.list

import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.launchdarkly.sdk.android.J_2
import connectivity.ConnectivityException
import errors.ErrorType
import empty.screen.EmptyScreenUiState
import localization3.TextFormatter

/**
 * The format helpers resolve string keys through
 * localizationManager.
 */
abstract class BaseUiMapper(val localizationManager: TextFormatter,
                            @Suppress("unused") val mapperKindData: Int = 0) {

    fun formatSpannable(resId: String): SpannableStringBuilder = localizationManager.formatSpannable(resId)

    fun formatString(resId: String): String = localizationManager.format2(resId)

    /** This key's text, as formatSpannable gives it. */
    fun getText(resId: String): SpannableStringBuilder = formatSpannable(resId)

    /** This key's text, as formatString gives it. */
    fun localized(resId: String): String = formatString(resId)

    /** This key's label text, as formatSpannable gives it. */
    fun getLabel(resId: String): SpannableStringBuilder = formatSpannable(resId)

    open fun formatSpannable(resId: String, vararg args: Any): SpannableStringBuilder =
        localizationManager.formatSpannable(resId, *args)

    open fun formatString(resId: String, vararg args: Any): String = localizationManager.format2(resId, *args)

    /** This key's text, formatted with [args], as formatSpannable gives it. */
    fun localize(resId: String, vararg args: Any): SpannableStringBuilder = formatSpannable(resId, *args)

    fun formatSpannableWithArgs(resId: String, vararg args: Any): SpannableStringBuilder = formatSpannable(resId, *args)

    fun formatStringWithArgs(resId: String, vararg args: Any): String = formatString(resId, *args)

    /** This key's text, as formatString gives it. */
    fun localizedString(resId: String): String = formatString(resId)

    /** This key's text, formatted with [args], as formatSpannable gives it. */
    fun formattedText(resId: String, vararg args: Any): SpannableStringBuilder = formatSpannable(resId, *args)

    /**
     * This key's text, formatted with [args]; the receiver form of formatSpannable.
     */
    @JvmName("formatSpannableKey")
    fun String.formatSpannable(vararg args: Any): SpannableStringBuilder = localizationManager.formatSpannable(this, *args)

    open fun formatSpannedText(
        text: String,
        charSequences: List<CharSequence>,
        wholeTextSpans: List<Any>,
        vararg args: Any
    ): SpannedString {
        val textSpannable = localizationManager.formatSpannable(text, *args)
        return J_2.f(
            textSpannable,
            charSequences,
            wholeTextSpans
        )
    }

    /**
     * Fallback state for any throwable that errorState does not match more specifically.
     */
    open fun techIssueState(): EmptyScreenUiState = EmptyScreenUiState(
            imageAttr = 2130969909,
            description = formatSpannable("empty_screen_tech_issue").toString()
    )

    /**
     * Connectivity failures get their own message. ErrorType falls back to emptyState with null
     * input. Any other throwable becomes the tech-issue state.
     */
    open fun errorState(throwable: Throwable): EmptyScreenUiState = when (throwable) {
        is ConnectivityException -> EmptyScreenUiState(
                imageAttr = 2130969822,
                description = formatSpannable("empty_screen_wifi_issue").toString()
        )
        is ErrorType -> emptyState(null)
        else -> techIssueState()
    }

    /**
     * The default is an all-default state. Overrides must accept null, because errorState passes
     * null.
     */
    open fun emptyState(mapperInputData: Any?): EmptyScreenUiState = EmptyScreenUiState()
}
