package localization.core

import android.text.SpannableStringBuilder
import localization.usecase.GetStringLocalizationsUseCase
import localization3.TextFormatter

class LocalizedStringProvider(
    private val getStringLocalizationsUseCase: GetStringLocalizationsUseCase,
) : TextFormatter() {
    /**
     * Only formatSpannable applies bold markers. format2 returns the looked-up text as plain text.
     */
    override fun formatSpannable(key: String, vararg args: Any?): SpannableStringBuilder =
        applyBoldMarkers(getStringLocalizationsUseCase(key, *args))

    override fun format2(key: String, vararg args: Any?): String =
        getStringLocalizationsUseCase(key, *args)
}
