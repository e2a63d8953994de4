package app.consent

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrivia.games.core.CrashlyticsReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The WAF token job: WafTokenManager configures the integration and asks its WAFTokenProvider (the vendored SDK's
 * provider is out of the build; the app runs on the stand-in, as there is no WAF endpoint to ask).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WafTokenManagerTest {
    private val reported = mutableListOf<Throwable>()
    private val manager = WafTokenManager(
        ApplicationProvider.getApplicationContext<Context>(),
        object : CrashlyticsReporter {
            override fun recordError(exception: Throwable, vararg logs: String) {
                reported += exception
            }
        }
    )

    @Test
    fun fetchConfiguresTheIntegrationAndHandsTheTokenToTheEvents() {
        val events = manager.tokenEvents.test()

        manager.fetchToken("https://a1b2.token.awswaf.com/a1b2/token/", "norrivia.example").blockingGet()

        val config = manager.config!!
        assertEquals("https://a1b2.token.awswaf.com/a1b2/token", config.applicationIntegrationURL)
        assertEquals(".norrivia.example", config.cookieDomain)
        assertEquals(1, events.values().size)
        assertEquals(emptyList<Throwable>(), reported)
    }

    @Test
    fun aDomainWithAPathIsReportedInsteadOfFailingTheFetch() {
        manager.fetchToken("https://a1b2.token.awswaf.com/a1b2/token", "norrivia.example/app").blockingGet()

        assertNull(manager.tokenProvider)
        assertEquals("Domain Name isn't valid as it contains path", reported.single().message)
    }
}
