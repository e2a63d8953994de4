/*
 * Robolectric tests for the limit details screen opened for a daily deposit limit. Each test
 * starts a loopback server whose body wraps a one-entry limit list in a success envelope, and
 * points the user API at it. It then sets up a logged-in user with an account config and starts
 * UserAccountActivity on that screen. The tests drive the fragment's view binding and wait with
 * idleUntil on either the UI or the requests the server received. Each call is recognised by the
 * action name in its request line: getPlayerLimits, setPlayerLimit or cancelPlayerLimit. The
 * second test adds a function that picks the status code per request.
 */
package app.dalvanix

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixArgsData
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixDialogArgsData
import com.norrivia.user.feature.peltetro.limitlist.models.LimitTimeViewModelType
import com.norrivia.user.feature.peltetro.limitlist.models.LimitViewModelType
import com.norrivia.user.navigation.UserScreenType
import limitdetailsdialog.DalvaNixDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testhosts.LoopbackHttpServer
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class DalvaNixFragmentTest {

    @After
    fun tearDown() {
        // Drops the Koin graph the helpers configured, so each test starts with its own user
        // server and login state.
        stopKoin()
    }

    /** The host's fragments, with those its stacks (the modal overlay among them) hold as children. */
    private fun FragmentManager.allFragments(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

    @Test
    fun anAmountAboveTheActiveLimitIsSubmittedForConfirmationAndSetOnceConfirmed() {
        // One active daily deposit limit of 50.0. The 120 entered later is above it.
        val limits = """[{"id":"l1","type":"DEPOSIT","time":"DAY","amount":50.0,"status":"ACTIVE"}]"""
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200,"data":$limits}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            // The logger, login and account config are all set before the activity is built below.
            userEventLoggerInGraph()
            loggedIn()
            fixedAccountConfig()
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                UserAccountActivityArgsData(
                    ScreenData(
                        UserScreenType.RESPONSIBLE_GAMBLING_LIMIT_DETAILS,
                        DalvaNixArgsData(LimitViewModelType.DEPOSIT, LimitTimeViewModelType.DAY),
                    ),
                ),
            )
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            // Runs the posted main-thread work, so the container fragment has been committed
            // before the navigator is asked for it.
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = host.screenNavigator.getContainerFragment() as DalvaNixFragment
            // binding is non-null only while the fragment's view exists. It is read once here and
            // reused.
            val binding = fragment.binding!!
            // The server's active daily deposit limit is shown.
            idleUntil { binding.activeLimitLabel.visibility == View.VISIBLE }
            // The limit list was fetched: some request line names getPlayerLimits.
            assertTrue(server.received.any { "getPlayerLimits" in it.requestLine })
            assertEquals(View.VISIBLE, binding.activeLimitLabel.visibility)

            // Entering 120 should enable submit. The wait covers validation that runs after the
            // text changes.
            binding.amountInput.inputEditText.setText("120")
            idleUntil { binding.submitButton.isEnabled }
            assertTrue(binding.submitButton.isEnabled)
            binding.submitButton.performClick()
            // The confirmation dialog can sit as a child of another fragment, so the search goes
            // through the child managers too.
            idleUntil { host.supportFragmentManager.allFragments().any { it is DalvaNixDialog } }

            val shown = host.supportFragmentManager.allFragments()
            assertTrue(shown.toString(), shown.any { it is DalvaNixDialog })
            val dialog = shown.single { it is DalvaNixDialog }
            // The dialog's arguments carry the entered amount under "args_data", so the text "120"
            // arrives as 120.0.
            val args = dialog.requireArguments().getParcelable<DalvaNixDialogArgsData>("args_data")!!
            assertEquals(120.0, args.amount!!, 0.0)

            // Confirming the dialog sets the daily deposit limit to that amount.
            dialog as DalvaNixDialog
            // The positive button is tapped only once its label is set, which happens after the
            // dialog has bound its content.
            idleUntil { dialog.binding?.dialogPositiveButton?.text?.isNotEmpty() == true }
            dialog.binding!!.dialogPositiveButton.performClick()
            idleUntil { server.received.any { "setPlayerLimit" in it.requestLine } }
            val sent = server.received.first { "setPlayerLimit" in it.requestLine }
            // The request body must contain both the amount as 120.0 and the DEPOSIT type.
            assertTrue(sent.body, sent.body.contains("120.0") && sent.body.contains("DEPOSIT"))
        }
    }

    @Test
    fun aLimitTheServerFailsToSetLeavesTheSubmitButtonUsableAgain() {
        val limits = """[{"id":"l1","type":"DEPOSIT","time":"DAY","amount":50.0,"status":"ACTIVE"}]"""
        // Only setPlayerLimit is answered with 500. The initial list load still gets 200 and shows
        // the active limit.
        val failSet = { r: LoopbackHttpServer.Received -> if ("setPlayerLimit" in r.requestLine) 500 else 200 }
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200,"data":$limits}""", failSet).use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            loggedIn()
            fixedAccountConfig()
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                UserAccountActivityArgsData(
                    ScreenData(
                        UserScreenType.RESPONSIBLE_GAMBLING_LIMIT_DETAILS,
                        DalvaNixArgsData(LimitViewModelType.DEPOSIT, LimitTimeViewModelType.DAY),
                    ),
                ),
            )
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val binding = (host.screenNavigator.getContainerFragment() as DalvaNixFragment).binding!!
            idleUntil { binding.activeLimitLabel.visibility == View.VISIBLE }
            binding.amountInput.inputEditText.setText("120")
            idleUntil { binding.submitButton.isEnabled }
            binding.submitButton.performClick()
            idleUntil { host.supportFragmentManager.allFragments().any { it is DalvaNixDialog } }
            val dialog = host.supportFragmentManager.allFragments().single { it is DalvaNixDialog } as DalvaNixDialog
            idleUntil { dialog.binding?.dialogPositiveButton?.text?.isNotEmpty() == true }
            dialog.binding!!.dialogPositiveButton.performClick()

            // The refused request ends the wait: the button can send again.
            idleUntil { server.received.any { "setPlayerLimit" in it.requestLine } && binding.submitButton.isEnabled }
            // If this fails, the message lists every request line the server received.
            assertTrue("${server.received.map { it.requestLine }}", binding.submitButton.isEnabled)
        }
    }

    @Test
    fun aPendingLimitRowCancelsThatLimitAndCanCancelAgainOnceTheRequestEnded() {
        // A PENDING limit of 900.0 with id l2 fills the pending row rather than the active one.
        val limits = """[{"id":"l2","type":"DEPOSIT","time":"DAY","amount":900.0,"status":"PENDING"}]"""
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200,"data":$limits}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            loggedIn()
            fixedAccountConfig()
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                UserAccountActivityArgsData(
                    ScreenData(
                        UserScreenType.RESPONSIBLE_GAMBLING_LIMIT_DETAILS,
                        DalvaNixArgsData(LimitViewModelType.DEPOSIT, LimitTimeViewModelType.DAY),
                    ),
                ),
            )
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = host.screenNavigator.getContainerFragment() as DalvaNixFragment
            // Cast to the presenter to reach isLoading, which the waits below use to know when a
            // cancel has ended.
            val presenter = fragment.getPresenter() as DalvaNixPresenter
            val binding = fragment.binding!!
            // The layout shows the rows from the start: the pending row is filled once its text is set.
            idleUntil { binding.pendingLimitLabel.text.isNotEmpty() }
            // A function rather than a list, so each call rereads what the server has received so
            // far.
            val cancels = { server.received.filter { "cancelPlayerLimit" in it.requestLine } }

            binding.pendingLimitRemoveButton.performClick()
            // Waits for both the request and the end of loading, so the second click is not made
            // while the first cancel is still running.
            idleUntil { cancels().size == 1 && !presenter.isLoading() }
            assertEquals("${server.received.map { it.requestLine }} ${presenter.isLoading()} ${presenter.loading}", 1, cancels().size)
            // The cancel body names the pending limit by its id.
            assertTrue(cancels().single().body.contains("\"limitId\":\"l2\""))
            // The row no longer waits once the cancel has ended: its action sends again.
            binding.pendingLimitRemoveButton.performClick()
            // A second cancel request shows the row accepts its action again once the first has
            // ended.
            idleUntil { cancels().size == 2 }
            assertEquals("row still waiting: ${presenter.isLoading()}", 2, cancels().size)
        }
    }
}
