/*
 * Walks BiometricViewModel through the biometrics opt-in popup: construction, showing the dialog,
 * confirming, then logins closing it. It is given a formatter that brackets each key, real
 * preference storage, and a FakeUserManager whose login events come from a PublishSubject the test
 * drives. The view model's events flow is turned into an Observable and recorded with a
 * TestObserver. The main looper is idled after steps that queue work.
 */
package app.biometric.prompt

import android.app.Application
import android.text.SpannableStringBuilder
import androidx.test.core.app.ApplicationProvider
import app.biometric.BiometricPromptLauncher
import app.consent.FakeUserManager
import app.core.concurrency.RxSchedulers
import app.navigation4.TransitionEvent
import app.user.session.EmptyUserSession
import app.user.session.UserSession
import app.user.session.UserSessionData
import biometrics.BiometricsPopupConfigFactory
import com.google.gson.Gson
import com.norrivia.user.data.biometric.BiometricAuthApiManager
import com.norrivia.user.pref.UserPreferencesManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.rx3.asObservable
import localization3.TextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BiometricViewModelTest {

    /** Answers each key with "[key]", as a translation table missing nothing. */
    private val formatter = object : TextFormatter() {
        override fun format2(template: String, vararg columns: Any?): String = "[$template]"
        override fun formatSpannable(key: String, vararg args: Any?) = SpannableStringBuilder("[$key]")
    }

    /**
     * A subject lets the test decide when each login event arrives, after the popup is already up.
     */
    private val loginEvents = PublishSubject.create<UserSession>()

    private val userManager = object : FakeUserManager() {
        override fun getLoginEventsOnIo(): Observable<UserSession> = loginEvents
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun popupIsMarkedShownConfirmGoesOnToThePromptAndALoginClosesIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val preferences = UserPreferencesManager(context, Gson())
        // Reset first, so the assertion below shows that the view model itself marks the popup as
        // shown.
        preferences.isBiometricLoginPopupShown = false
        val viewModel = BiometricViewModel(
            BiometricsPopupConfigFactory(formatter, 0),
            BiometricPromptLauncher(formatter, BiometricAuthApiManager(context), RxSchedulers()),
            userManager,
            preferences,
        )
        // The flag is already true before start(), so building the view model alone records the
        // popup as shown.
        assertTrue(preferences.isBiometricLoginPopupShown)

        // Subscribing before start() records every event from the first.
        val events = viewModel.events.asObservable().test()
        viewModel.start()
        ShadowLooper.idleMainLooper()
        // The bracketed key shows the title comes straight from this translation key.
        assertEquals("[wallet.popup.biometrics.biometrics_title]", (viewModel.screenState.value as DialogState).title)

        viewModel.handleAction(BiometricAction.CONFIRM)
        // Confirming marks the biometric prompt as requested.
        assertTrue(viewModel.biometricRequested)
        viewModel.handleAction(BiometricAction.CANCEL)
        loginEvents.onNext(EmptyUserSession())
        // Each of the two login events, the empty session and the one with an id, adds a REPLACE
        // transition.
        loginEvents.onNext(UserSessionData(1L, "ana", null, null, null, null, null, null, "t"))
        ShadowLooper.idleMainLooper()

        // Only OptInContinuation comes before the logins. So start, CONFIRM and CANCEL together
        // emit just that one event.
        assertEquals(listOf(OptInContinuation, TransitionEvent.REPLACE, TransitionEvent.REPLACE), events.values())
    }
}
