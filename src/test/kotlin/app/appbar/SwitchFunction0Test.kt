/*
 * Checks that the onboarding state built by SwitchFunction0 picks its user description key from
 * whether the user is a guest. The localizer's formatter hands back each key or template
 * unchanged, so the label read back is the raw translation key. splashDescription builds a minimal
 * AppConfig and SplashInputData, runs SwitchFunction0 and turns the label into a string for
 * comparison.
 */
package app.appbar

import android.text.SpannableStringBuilder
import app.config.AppConfig
import app.invite.SplashLocalizer
import app.splash.SplashInputData
import app.splash.SplashMaintenanceData
import app.splash.SplashOnboardingUiState
import app.support.model.SplashUser
import com.norrivia.core.model.CountryType
import common.result.BingoProvider
import featureflags.FeatureFlags
import java.text.NumberFormat
import localization3.TextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchFunction0Test {

    @After
    fun tearDown() {
        // Clears the global Koin context after each test, so a later test in the same run does not
        // find one still running.
        stopKoin()
    }

    private val localizer = SplashLocalizer(object : TextFormatter() {
        override fun format2(template: String, vararg columns: Any?): String = template
        override fun formatSpannable(key: String, vararg args: Any?) = SpannableStringBuilder(key)
    })

    private fun splashDescription(isGuest: Boolean): String {
        val config = AppConfig(
            FeatureFlags(false, false), "", countryType = CountryType.DOTCOM, currency = "EUR",
            moneyFormat = NumberFormat.getInstance(), imageFormat = "", serviceMessage = null, pelteTroPhoneNumber = "",
            pelteTroWebUrl = "", optimisedImageBaseUrl = "", jackpotWidgetInfoUrl = "", fullLocale = "en",
            testUserIds = emptyList(), napoleonHubUrl = "",
        )
        // Only the guest flag of SplashUser differs between calls. Maintenance is off in both.
        val input = SplashInputData(config, SplashUser(isGuest, null), SplashMaintenanceData(false, null), BingoProvider<Any>(Unit), null, true)
        // The cast throws ClassCastException if SwitchFunction0 returns any state other than
        // onboarding, and that fails the test.
        return (SwitchFunction0(input, 17, localizer).invoke() as SplashOnboardingUiState).userDescriptionLabel.toString()
    }

    @Test
    fun theSplashDescriptionWithoutAnInviteFollowsTheLogin() {
        assertEquals("label_onboarding_start_playing_description", splashDescription(isGuest = true))
        // A logged-in user gets its own key, distinct from the guest key.
        assertEquals("label_onboarding_start_playing_logged_in_description", splashDescription(isGuest = false))
    }
}
