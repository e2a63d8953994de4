package app.content

import app.common.CountryConfig
import com.norrivia.core.language.LanguageType
import app.coroutines.internal.BaseUrlProvider
import localization3.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testutil.firstValue
import testutil.online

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
        // The remote-config manager resumed, as the app's managers are: the texts' server is the remote config's host.
        online()
        koin.get<BaseUrlProvider>().handleResume()
        val config = firstValue(appModule.data)

        assertEquals(LanguageType.ROMANIAN, config.languageType)
        assertEquals(koin.get<CountryConfig>().appName, config.appType)
        assertEquals("http://localhost/", config.baseUrl)
    }
}
