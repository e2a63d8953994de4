/*
 * Builds the biometric confirmation view model from a text mapper and a step mapper, wraps it in
 * the logging view model, and checks three results. Once both objects exist, the confirmation is
 * marked as shown and exactly one open event has been logged. After start, the states carry the
 * bracketed message, close and title keys. A close action followed by a contact action yields a
 * replace transition and then a contact dialog effect, in that order.
 */
package biometrics.confirmation

import android.app.Application
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.test.core.app.ApplicationProvider
import app.analytics.user.UserFeatureAccountAnalyticsEventLogger
import app.navigation4.NavigationEffect
import app.navigation4.TransitionEvent
import biometricmappers.ConfirmationStepMapper
import biometricmappers.ConfirmationTextMapper
import com.google.gson.Gson
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.pref.UserPreferencesManager
import kotlinx.coroutines.rx3.asObservable
import localization3.TextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BiometricConfirmationViewModelTest {

    /** Answers each key with "[key]", as a translation table missing nothing. */
    private val formatter = object : TextFormatter() {
        // Both overrides ignore their arguments and wrap the key in brackets, so every rendered
        // text can be compared with its key spelt out.
        override fun format2(template: String, vararg columns: Any?): String = "[$template]"
        override fun formatSpannable(key: String, vararg args: Any?) = SpannableStringBuilder("[$key]")
    }

    /**
     * Holds event names in the order logEvent receives them; the bundle is dropped.
     */
    private val logged = mutableListOf<String>()
    private val logger = object : UserFeatureAccountAnalyticsEventLogger {
        override fun logEvent(bundle: Bundle?, eventName: String) {
            logged += eventName
        }
    }

    private val preferences by lazy {
        UserPreferencesManager(ApplicationProvider.getApplicationContext<Application>(), Gson())
    }

    @After
    fun tearDown() {
        // Clears the global Koin context so that no graph is left over for the next test.
        stopKoin()
    }

    @Test
    fun confirmationIsMarkedShownRendersItsTextsAndCloseReplacesTheScreen() {
        // Set to false first, so the true read below can only come from building the two objects.
        preferences.isBiometricLoginConfirmationShown = false
        val viewModel = BiometricConfirmationViewModel(
            ConfirmationTextMapper(formatter, 0),
            ConfirmationStepMapper(formatter, 0),
            preferences,
        )
        val screen: BiometricConfirmationContract = BiometricConfirmationLoggingViewModel(viewModel, logger)
        // Both checks run before start(): building the view model and its logging wrapper is
        // enough to set the flag and log the open event.
        assertTrue(preferences.isBiometricLoginConfirmationShown)
        assertEquals(listOf("Biometrics_Confirmation_Open"), logged)

        // The states are subscribed before start() so the first emissions are kept; the events
        // come from the inner view model, not the wrapper.
        val states = screen.detailsFlow.test()
        val events = viewModel.events.asObservable().test()
        screen.start()
        // Runs the work posted to the main looper so that the states reach the test observer.
        ShadowLooper.idleMainLooper()

        // The last state must be the content, holding the message text and then the close text.
        assertEquals(
            Content(
                "[wallet.biometrics_confirmation.biometrics_message]",
                "[wallet.biometrics_confirmation.action_close]"
            ).toString(),
            states.values().last().toString()
        )
        // The app bar state may arrive at any point, so every state is searched rather than a
        // fixed index.
        assertTrue(states.values().any { it is AppBar && it.appBarTitle.toString() == "[wallet.biometrics_confirmation.title]" })

        screen.bind(BiometricConfirmationAction.CLOSE)
        screen.bind(BiometricConfirmationAction.CONTACT)
        ShadowLooper.idleMainLooper()

        // CLOSE was bound first, so its transition is at index 0 and CONTACT's navigation effect
        // is at index 1; assertSame checks identity with REPLACE.
        assertSame(TransitionEvent.REPLACE, events.values()[0])
        assertEquals(UserDialogScreenType.CONTACT_DIALOG, (events.values()[1] as NavigationEffect).screenType)
    }
}
