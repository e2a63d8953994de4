/*
 * Checks bold markup on one translation, "Hi **{string}**, see **two** parts". BoldMarkupFormatter
 * fills the placeholder, drops the ** markers and makes each enclosed part bold.
 * LocalizedStringProvider drops the markers only in its spannable form and keeps them in plain
 * formatting. The translations come from an in-memory bundle held in a MutableStateFlow.
 */
package app.integration

import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizationManager
import localization.core.LocalizedStringProvider
import localization.usecase.GetStringLocalizationsUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import translations.TranslationsBundle
import translations.TranslationsState

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BoldMarkupFormatterTest {

    private val getString = GetStringLocalizationsUseCase(
        LocalizationManager(
            MutableStateFlow(TranslationsState(TranslationsBundle(mapOf("welcome" to "Hi **{string}**, see **two** parts"))))
        )
    )

    @Test
    fun markedPartsOfTheFilledTextTurnBold() {
        val text = BoldMarkupFormatter(getString).formatWithBold("welcome", "Ana")

        assertEquals("Hi Ana, see two parts", text.text)
        assertEquals(
            listOf("Ana", "two"),
            text.spanStyles.filter { it.item.fontWeight == FontWeight.Bold }.map { text.text.substring(it.start, it.end) }
        )
    }

    @Test
    fun theBoundTextFormatterKeepsTheMarkersOnlyOutOfItsSpannableForm() {
        val provider = LocalizedStringProvider(getString)

        assertEquals("Hi Ana, see two parts", provider.formatSpannable("welcome", "Ana").toString())
        assertEquals("Hi **Ana**, see **two** parts", provider.format2("welcome", "Ana"))
        // A key missing from the bundle comes back as the key itself.
        assertEquals("missing_key", provider.format2("missing_key"))
    }
}
