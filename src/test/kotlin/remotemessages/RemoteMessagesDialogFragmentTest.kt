/*
 * Opens the remote-message popup against a UserServer with a signed-in user. The first test hosts
 * the dialog in a bare activity and checks its title, box rows and button. Clicking decline must
 * POST a messageAction, empty the manager's messages and dismiss the dialog. The second test shows
 * a bonus campaign's accept button, built by its mapper, through the app's ScreenNavigator on the
 * main activity, and expects the click to dismiss the popup and open the bonus pager.
 */
package remotemessages

import android.os.Looper
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.featureflags3.fixedBonusConfig
import app.flow.collectors.BonusPagerFragment
import app.navigation.ScreenNavigator
import app.remotemessage.BonusCampaignUiMapper
import app.remotemessage.CommonUiMapper
import app.remotemessages.RemoteMessagesManager
import app.remotemessages.model.RemoteMessage
import app.user.UserServer
import com.norrivia.core.navigation.model.Modality
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.user.data.remotemessages.domain.model.RemoteMessageType
import com.norrivia.user.feature.remotemessages.model.RemoteMessageAnalyticsData
import com.norrivia.user.feature.remotemessages.model.RemoteMessageButtonUiState
import com.norrivia.user.feature.remotemessages.model.RemoteMessagesBoxItemUiState
import com.norrivia.user.feature.remotemessages.model.RemoteMessagesBoxUiState
import com.norrivia.user.feature.remotemessages.model.RemoteMessagesArgsData
import com.norrivia.user.feature.remotemessages.model.RemoteMessagesUiState
import com.norrivia.user.navigation.UserDialogScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class RemoteMessagesDialogFragmentTest {

    @Before
    fun setUp() {
        // Runs before each test, ahead of anything the tests resolve from the graph.
        userEventLoggerInGraph()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun signedInUserSeesThePopupAndItsDeclineButtonSendsTheActionAndClosesIt() {
        // use closes the server connection after the block, even when an assertion fails.
        UserServer().connect().use { server ->
            loggedIn()
            val manager = GlobalContext.get().get<RemoteMessagesManager>()
            // The manager holds message "m1", the same id the UI state below carries; after the
            // decline it must no longer be current.
            manager.publishMessages(listOf(RemoteMessage("m1", null, RemoteMessageType.NEW_BONUS, "Claim it", null, emptyList())))
            // The third argument, "decline", is the action text the server request below must
            // contain.
            val decline = RemoteMessageButtonUiState("No thanks", android.R.attr.textColorPrimary, "decline", false, null, null)
            val box = RemoteMessagesBoxUiState(null, listOf(RemoteMessagesBoxItemUiState("Bonus", "R$ 50")))
            val ui = RemoteMessagesUiState("m1", null, "New bonus", "Claim it", null, box, listOf(decline), LinearLayout.VERTICAL)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val dialog = RemoteMessagesDialogFragment().apply { arguments = bundleOf("args_data" to RemoteMessagesArgsData(ui)) }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitNow()
            // The first idle runs the attach work, the sleep lets background work finish, and the
            // second idle delivers its results to the views.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()

            // A signed-in user keeps the popup open (it closes on logout).
            assertFalse(dialog.dismissed)
            val binding = dialog.binding!!
            assertEquals("New bonus", binding.dialogTitleView.text.toString())
            // The box lists a name and value row per item.
            val row = binding.dialogBoxItemsView.getChildAt(0) as android.view.ViewGroup
            // Reads every TextView in the first row, so the row must hold the item's name followed
            // by its value.
            assertEquals(listOf("Bonus", "R$ 50"), (0 until row.childCount).map { (row.getChildAt(it) as android.widget.TextView).text.toString() })
            val button = binding.dialogButtonsView.getChildAt(0)
            assertEquals("No thanks", (button as android.widget.TextView).text.toString())

            button.performClick()
            val deadline = System.currentTimeMillis() + 10_000
            // Idle comes before sleep on each pass so main-thread work that sends the request can
            // run; the loop gives up after ten seconds and the single() below then fails.
            while (server.requests.none { it.contains("messageAction") } && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // One more idle delivers what the server's answer triggers on the main thread, such as
            // the dismissal.
            shadowOf(Looper.getMainLooper()).idle()

            // single() also fails if the action was sent more than once.
            val action = server.requests.single { it.contains("messageAction") }
            assertTrue(action, action.startsWith("POST /api/v1/messageAction") && action.contains("decline"))
            assertTrue(manager.currentMessages().isEmpty())
            assertTrue(dialog.dismissed)
        }
    }

    @Test
    fun aBonusCampaignsAcceptButtonOpensTheBonusPagerOnTheMainScreen() {
        UserServer().connect().use {
            loggedIn()
            // Called after loggedIn(), so the bonus setup applies to the signed-in user before the
            // main activity starts.
            fixedBonusConfig()
            val koin = GlobalContext.get()
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // A bonus campaign's accept button (primary and secondary) as its mapper builds it, in the popup the user
            // dialog queue opens.
            val data = RemoteMessageAnalyticsData("bonus_popup", "accept", "more_info", "p1")
            // The two true flags and the analytics data go into the mapper, which builds the
            // button exactly as a real campaign's popup gets it.
            val accept = BonusCampaignUiMapper(koin.get(), CommonUiMapper()).buildButton(RemoteButton("accept", "More info"), true, true, data)
            val ui = RemoteMessagesUiState("m1", null, "Bonus week", "Claim it", null, null, listOf(accept), LinearLayout.VERTICAL)
            // Opening through the navigator puts the popup wherever the app places REMOTE_MESSAGE
            // dialogs, which may be a child fragment manager.
            koin.get<ScreenNavigator>().navigate(main, UserDialogScreenType.REMOTE_MESSAGE, RemoteMessagesArgsData(ui), Modality.UNSPECIFIED)
            // Flattens a fragment and all its child fragments depth-first, so nested dialogs and
            // pagers are found as well.
            fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }
            fun shown() = main.supportFragmentManager.fragments.flatMap { it.withChildren() }
            idleUntil { shown().any { it is RemoteMessagesDialogFragment } }
            val dialog = shown().filterIsInstance<RemoteMessagesDialogFragment>().single()

            dialog.binding!!.dialogButtonsView.getChildAt(0).performClick()
            idleUntil { shown().any { it is BonusPagerFragment } }

            // The fragment list is the failure message, which shows what was on screen if the
            // pager did not open.
            assertTrue(shown().toString(), dialog.dismissed && shown().any { it is BonusPagerFragment })
        }
    }
}
