/*
 * Runs a full login through the account activity against a loopback server that answers every
 * request with a token, user id and session. It then waits for the opt-in popup and checks its
 * title against the localization manager and the popup-shown flag. It confirms the popup, waits
 * for the biometric fragment, and has Robolectric's shadow prompt succeed. The test passes once
 * "biometric_login_enabled" turns true in the "biometric_auth" shared preferences. Fragments are
 * searched through every nested child manager and matched by simple class name.
 */
package biometrics.confirmation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.login.LoginFragment
import app.mappers.BaseBindingFragment
import app.navigation2.NavigationDialogViewModel
import com.norrivia.core.navigation.model.Modality
import app.navigation.ScreenNavigator
import com.norrivia.core.ui.databinding.FragmentSimpleDialogBinding
import com.norrivia.menu.navigation.MenuUserScreenType
import com.norrivia.user.feature.activity.UserAccountActivity
import org.junit.After
import com.norrivia.user.pref.UserPreferencesManager
import localization.LocalizationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import testhosts.LoopbackHttpServer
import testutil.idleUntil

/** The biometric login opt-in popup, as a login queues it: confirming opens the system prompt, and a recognised finger turns biometric login on. */
@RunWith(RobolectricTestRunner::class)
class BiometricOptInTest {

    @After
    fun tearDown() {
        // Koin is stopped first, then the static dialog queue is emptied, because the queue is not
        // part of the Koin graph and a popup queued here would otherwise remain.
        stopKoin()
        NavigationDialogViewModel.dialogQueue.onNext(emptyList())
    }

    /**
     * Walks depth first: each fragment comes before its own children, so fragments inside dialogs
     * or containers are found as well.
     */
    private fun FragmentActivity.fragments(): List<Fragment> {
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        return supportFragmentManager.fragments.flatMap { it.all() }
    }

    @Test
    fun aLoginOnADeviceWithBiometricsOffersTheOptInAndConfirmingOpensThePromptThatTurnsItOn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Robolectric's device has biometrics; the player has not turned biometric login on.
        LoopbackHttpServer(200, "application/json", """{"data":{"token":"t-1","userId":7,"sessionId":"s-1"}}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            // A plain activity to navigate from: the navigator starts the account activity through
            // an intent, which is read back from this activity's shadow and launched below.
            val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            GlobalContext.get().get<ScreenNavigator>().navigate(from, MenuUserScreenType.LOGIN, null, Modality.UNSPECIFIED)
            val activity = Robolectric.buildActivity(UserAccountActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            // The login fragment attaches only after looper work has run, so the binding is read
            // only after it appears.
            idleUntil { activity.fragments().any { it is LoginFragment } }
            val form = activity.fragments().filterIsInstance<LoginFragment>().single().binding!!
            form.usernameInput.text = "ana"
            form.passwordInput.text = "secret"
            // The click sends the login request; the server's token answer completes the login,
            // and the opt-in popup follows it.
            form.loginButton.performClick()

            idleUntil { activity.fragments().any { it.javaClass.simpleName == "BiometricDialogFragment" } }
            // single() fails if more than one popup fragment is attached.
            val popup = activity.fragments().single { it.javaClass.simpleName == "BiometricDialogFragment" }
            val shown = (popup as BaseBindingFragment<*, *>).binding as FragmentSimpleDialogBinding
            // The title is filled in after the fragment appears, so the test waits for it before
            // comparing.
            idleUntil { !shown.dialogTitle.text.isNullOrEmpty() }
            val strings = GlobalContext.get().get<LocalizationManager>()
            // The expected title comes from the same localization manager, so the check holds
            // whatever text the key translates to.
            assertEquals(strings.format2("wallet.popup.biometrics.biometrics_title"), shown.dialogTitle.text.toString())
            // The popup-shown flag is already true while the popup is still open.
            assertTrue(GlobalContext.get().get<UserPreferencesManager>().isBiometricLoginPopupShown)
            shown.dialogPositiveButton.performClick()
            idleUntil { activity.fragments().any { it.javaClass.simpleName == "BiometricFragment" } }
            // On failure the message lists every attached fragment.
            assertTrue(activity.fragments().toString(), activity.fragments().any { it.javaClass.simpleName == "BiometricFragment" })

            // Robolectric's shadow ends the current prompt session as a recognised authentication.
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            val preferences = context.getSharedPreferences("biometric_auth", Context.MODE_PRIVATE)
            // The flag is written after further looper work, so the test waits for it before
            // asserting.
            idleUntil { preferences.getBoolean("biometric_login_enabled", false) }
            assertTrue(preferences.getBoolean("biometric_login_enabled", false))
        }
    }
}
