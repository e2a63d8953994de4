/*
 * Checks that LanguageManagerImpl starts from the language of the configured country and switches
 * when setLanguage gets a known code. An unknown code is ignored, and the choice is kept so that a
 * manager built later starts with it. languageObserver and LanguageStartup.handleResume publish
 * the current language.
 */
package com.norrivia.games.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.common.CountryConfig
import app.snackbar3.SnackbarStateHolder
import com.google.gson.Gson
import com.norrivia.core.language.LanguageType
import com.norrivia.core.model.CountryType
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizationManager
import localization3.LanguageStartup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import translations.TranslationsBundle
import translations.TranslationsState
import java.text.NumberFormat

@RunWith(RobolectricTestRunner::class)
class LanguageManagerImplTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The POLAND country type is what makes the first language POLISH.
     */
    private val poland = object : CountryConfig {
        override val countryType = CountryType.POLAND
        override val currency = "PLN"
        override val currencyFormat: NumberFormat = NumberFormat.getInstance()
        override val helpCenterPath = ""
        override val helpCenterTopicPath = ""
        override val externalBrowserUrlsOverride: List<String>? = null
        override val appName = "games"
        override val versionName = "1.0"
    }

    private fun manager() = LanguageManagerImpl(
        context,
        Gson(),
        poland,
        LocalizationManager(MutableStateFlow(TranslationsState(TranslationsBundle(emptyMap())))),
        SnackbarStateHolder(),
    )

    @Test
    fun countryLanguageUntilTheUserPicksOneWhichIsKeptAndRepublishedOnResume() {
        val manager = manager()
        assertEquals(LanguageType.POLISH, manager.languageType)
        // Before any choice, the full locale is the bare "pl", with no region part to join with
        // the separator.
        assertEquals("pl", manager.getFullLocale("-"))

        val seen = mutableListOf<LanguageType>()
        manager.languageObserver.subscribe { seen += it }
        manager.setLanguage("en")
        // "xx" is not a known code, and afterwards the locale is still en-GB.
        manager.setLanguage("xx")

        assertEquals("en-GB", manager.getFullLocale("-"))
        val restarted = manager()
        restarted.languageObserver.subscribe { seen += it }
        LanguageStartup(restarted).handleResume()

        // There are four entries in all: POLISH, sent to the first subscriber at once, then
        // ENGLISH three times across the "en" switch, the restarted manager's subscription and the
        // resume.
        assertEquals(listOf(LanguageType.POLISH, LanguageType.ENGLISH, LanguageType.ENGLISH, LanguageType.ENGLISH), seen)
    }
}
