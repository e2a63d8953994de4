package app.content

import app.common.CountryConfig
import com.norrivia.core.language.LanguageType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import localization3.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppModuleTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun localizationConfigFollowsTheLanguageTheUserPicks() {
        // The app settings module's AppModule, as GamesApplication's graph builds it for the localization feature.
        val koin = GlobalContext.get()
        val appModule = koin.get<AppModule>()

        koin.get<FeatureFlags>().setLanguage("ro")
        val config = runBlocking { withTimeout(10_000) { appModule.data.first() } }

        assertEquals(LanguageType.ROMANIAN, config.languageType)
        assertEquals(koin.get<CountryConfig>().appName, config.appType)
    }
}
