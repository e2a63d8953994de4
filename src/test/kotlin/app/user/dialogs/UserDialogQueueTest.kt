/*
 * Three scenarios share NavigationDialogViewModel's static dialog queue. In the first, a logged-in
 * user's payment event for a pending PIX deposit queues the money-transfer result dialog and shows
 * it. In the second, a browser host holds back a queued biometric opt-in but shows a
 * money-transfer result. In the third, a full login against a loopback server shows the biometric
 * opt-in, then the last-login popup once the opt-in is declined. That popup records that it was
 * shown, and once closed it leaves the queue and does not come back after a restart.
 */
package app.user.dialogs

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import account.lastlogin.LastLoginInfoDialog
import app.biometric.prompt.BiometricDialogFragment
import com.norrivia.core.ui.databinding.FragmentSimpleDialogBinding
import com.norrivia.games.ui.main.MainActivity
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import com.norrivia.user.feature_account.databinding.FragmentLastLoginInfoDialogBinding
import com.norrivia.user.pref.UserPreferencesManager
import org.junit.Assert.assertEquals
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.login.LoginFragment
import app.navigation.ScreenNavigator
import com.norrivia.core.navigation.model.Modality
import testhosts.LoopbackHttpServer
import app.dispatch6.MultiTaskHandler
import app.filters2.SseStreamClient
import app.flow2.FenreNiaPendingItem
import app.flow2.FenreNiaRepository
import app.navigation2.NavigationDialogViewModel
import com.norrivia.activity.browser.BrowserActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.data.model.MoneyTransferResultStatus
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import eventstream.ServerSentEvent
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil

/** The post-login dialog queue: what the user dialog services call for reaches the resumed activity's dialog queue and is shown. */
@RunWith(RobolectricTestRunner::class)
class UserDialogQueueTest {

    @After
    fun tearDown() {
        stopKoin()
        // The queue lives outside Koin, so stopping Koin does not clear it; emptying it keeps one
        // test's queued dialogs out of the next test.
        NavigationDialogViewModel.dialogQueue.onNext(emptyList())
    }

    /**
     * Depth first: the fragment, then every fragment in its child manager, recursively.
     */
    private fun Fragment.withChildren(): List<Fragment> =
        listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }

    /**
     * Every fragment of the activity, including nested ones, because the dialogs may be hosted
     * inside other fragments.
     */
    private fun FragmentActivity.shownFragments(): List<Fragment> =
        supportFragmentManager.fragments.flatMap { it.withChildren() }

    @Test
    fun aPixDepositResultOpensTheResultDialogOnTheResumedActivity() {
        loggedIn()
        val koin = GlobalContext.get()
        val intent = UserAccountActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(),
            UserAccountActivityArgsData(ScreenData(UserScreenType.FORGOT_PASSWORD)),
        )
        val activity = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
        // Lets the activity's start-up work, including its subscriptions, run before the payment
        // is fed in.
        shadowOf(Looper.getMainLooper()).idle()
        // The deposit screen registered the deposit; the user's SSE stream then reports its payment.
        koin.get<FenreNiaRepository>().pendingItems.add(FenreNiaPendingItem("pay-1", 25.0))
        val client = koin.get<SseStreamClient>()
        // Waits until something observes the client's subject, so the event is fed only once a
        // subscriber is listening.
        idleUntil { client.subject.hasObservers() }
        // The event's "pay-1" id matches the pending item added above, and its status is
        // "approved".
        MultiTaskHandler(25, client).accept(
            ServerSentEvent(
                "1", 3000, "payment",
                """{"data":{"paymentResult":{"id":"pay-1","transactionId":"tx-1","status":"approved"}},"dateTime":null}""",
            ),
        )

        // The expected args take 25.0 from the pending item, and the approved payment gives
        // SUCCESS as the status.
        val args = MoneyTransferResultDialogArgsData(MoneyTransferType.DEPOSIT_PIX, 25.0, status = MoneyTransferResultStatus.SUCCESS)
        val pair = UserDialogScreenType.MONEY_TRANSFER_RESULT_DIALOG to args
        // Fragments are matched by simple class name, so the dialog class itself is not
        // referenced.
        idleUntil { activity.shownFragments().any { it.javaClass.simpleName == "MoneyTransferResultDialogFragment" } }

        // Membership uses pair equality, so both the screen type and the args must match. The
        // queue is printed as the failure message.
        assertTrue(NavigationDialogViewModel.dialogQueue.value.toString(), pair in NavigationDialogViewModel.dialogQueue.value!!)
        assertTrue(
            activity.shownFragments().toString(),
            activity.shownFragments().any { it.javaClass.simpleName == "MoneyTransferResultDialogFragment" },
        )
    }

    @Test
    fun theBrowserHoldsBackTheListedPostLoginDialogsAtTheQueueHeadButShowsOthers() {
        val intent = BrowserActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(),
            SingleFragmentActivityArgsData(ScreenData(UserScreenType.FORGOT_PASSWORD), false),
        )
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        // Idles the looper so the browser host is resumed and observing the queue before anything
        // is pushed.
        shadowOf(Looper.getMainLooper()).idle()

        // Another screen's services queued the biometric opt-in; the browser's guard lists it.
        NavigationDialogViewModel.dialogQueue.onNext(listOf(UserDialogScreenType.BIOMETRIC_DIALOG to null))
        // Idles for 1.5 s of wall-clock time, so a delayed show would have happened by the time
        // the negative check runs.
        val heldUntil = System.currentTimeMillis() + 1_500
        idleUntil { System.currentTimeMillis() > heldUntil }
        assertFalse(activity.shownFragments().toString(), activity.shownFragments().any { it.javaClass.simpleName == "BiometricDialogFragment" })

        val args = MoneyTransferResultDialogArgsData(MoneyTransferType.DEPOSIT_PIX, 25.0, status = MoneyTransferResultStatus.SUCCESS)
        // This new list drops the biometric entry and puts the result dialog at the head; that
        // dialog type must show even in the browser.
        NavigationDialogViewModel.dialogQueue.onNext(listOf(UserDialogScreenType.MONEY_TRANSFER_RESULT_DIALOG to args))
        idleUntil { activity.shownFragments().any { it.javaClass.simpleName == "MoneyTransferResultDialogFragment" } }
        assertTrue(activity.shownFragments().toString(), activity.shownFragments().any { it.javaClass.simpleName == "MoneyTransferResultDialogFragment" })
    }

    @Test
    fun aLoginWhoseSessionKnowsThePlayersLastLoginOpensTheLastLoginInfoPopupOnceTheBiometricOptInIsDeclinedAndOnlyOnce() {
        // The login reply carries a session token, user id and session id, plus a last-session
        // block whose location is "Recife".
        val body = """{"data":{"token":"t-1","userId":7,"sessionId":"s-1","lastSession":{"loginTime":"2026-12-18T10:00:00.000Z","countryCode":"BR","location":"Recife"}}}"""
        // use stops the loopback server when the block ends, even if an assertion fails.
        LoopbackHttpServer(200, "application/json", body).use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            // The remote config (the popup's flag image host) as the remote-config manager loads it at resume.
            fixedAccountConfig()
            // The main screen's login opens the account host's login screen; a good login closes it.
            val started = Robolectric.buildActivity(MainActivity::class.java).setup()
            val main = started.get()
            // Robolectric only records started activities, so the login screen is built next from
            // the intent that navigation started.
            GlobalContext.get().get<ScreenNavigator>().navigate(main, UserScreenType.LOGIN, null, Modality.UNSPECIFIED)
            val login = Robolectric.buildActivity(UserAccountActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            idleUntil { login.shownFragments().any { it is LoginFragment } }
            // single() fails unless exactly one login fragment exists; the !! fails if its binding
            // is gone.
            val form = login.shownFragments().filterIsInstance<LoginFragment>().single().binding!!
            form.usernameInput.text = "ana"
            form.passwordInput.text = "secret"
            // The click sends the login to the loopback server through the user API set up above.
            form.loginButton.performClick()
            idleUntil { login.isFinishing }

            // Robolectric's device has biometrics, so the biometric opt-in comes first; declining it closes only it.
            idleUntil { main.shownFragments().any { it is BiometricDialogFragment } }
            val optIn = main.shownFragments().filterIsInstance<BiometricDialogFragment>().single().binding as FragmentSimpleDialogBinding
            // Waits until the button has its label, as a sign the dialog has bound its view before
            // it is clicked.
            idleUntil { optIn.dialogNegativeButton.text.isNotEmpty() }
            optIn.dialogNegativeButton.performClick()
            idleUntil { main.shownFragments().any { it is LastLoginInfoDialog } }
            // Checked only after the popup appears, so the opt-in is known to be gone and not
            // merely still loading.
            assertFalse(main.shownFragments().toString(), main.shownFragments().any { it is BiometricDialogFragment })

            val popup = main.shownFragments().filterIsInstance<LastLoginInfoDialog>().single()
            val shown = popup.binding as FragmentLastLoginInfoDialogBinding
            // The popup writes the session's location into lastLoginIpAddress, once its data
            // arrives.
            idleUntil { shown.lastLoginIpAddress.text.toString() == "Recife" }
            assertEquals("Recife", shown.lastLoginIpAddress.text.toString())
            // Showing the popup sets this preference.
            assertTrue(GlobalContext.get().get<UserPreferencesManager>().isLastLoginPopupShown)

            shown.lastLoginActionButton.performClick()
            // The action button closes the popup.
            idleUntil { main.shownFragments().none { it is LastLoginInfoDialog } }
            assertTrue(main.shownFragments().toString(), main.shownFragments().none { it is LastLoginInfoDialog })
            // The closed popup leaves the queue: the app sent to the background and back does not show it again.
            assertTrue(NavigationDialogViewModel.dialogQueue.value.toString(), NavigationDialogViewModel.dialogQueue.value!!.none { it.first == UserDialogScreenType.LAST_LOGIN_INFO_DIALOG })
            // Sends the main activity through pause, stop, restart, start and resume, as happens
            // when the app goes to the background and returns, so any re-queueing on resume would
            // run.
            started.pause().stop().restart().start().resume()
            val settled = System.currentTimeMillis() + 1_500
            // Idles for 1.5 s so that a reshow triggered by the resume would already be visible
            // before the final check.
            idleUntil { System.currentTimeMillis() > settled }
            assertTrue(main.shownFragments().toString(), main.shownFragments().none { it is LastLoginInfoDialog })
        }
    }
}
