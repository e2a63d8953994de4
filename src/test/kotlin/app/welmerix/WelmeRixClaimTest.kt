/*
 * Runs the welcome-bonus claim end to end against a loopback server that plays the user API. The
 * bonus list, player details and balance get canned JSON, and the first bonusOptIn answers 500
 * while later ones answer 200. The test starts the real account activity and waits for the
 * managers to sync. It then moves the user client to the server, signs in an eligible player, and
 * opens and accepts the sheet twice through the navigator.
 */
package app.welmerix

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.consent.UserManager
import app.consent.UserRepository
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.databinding.WelmeRixBinding
import app.navigation.ScreenNavigator
import app.payments.ConfigFetchingApiClient
import app.user.session.UserSessionData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.data.model.UserData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.BonusDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.atomic.AtomicInteger
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testhosts.LoopbackHttpServer
import testutil.idleUntil
import testutil.online
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WelmeRixClaimTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Depth-first walk over each fragment and every fragment nested under it, because the sheet
     * may sit in a child manager and not in the activity's own.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * The same walk over a semantics tree, node first and then its children, so texts nested deep
     * inside a snackbar are reached.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Returns the view itself when it is a Compose root and otherwise collects roots from all its
     * children; a plain leaf view gives an empty list.
     */
    private fun View.composeRoots(): List<ViewRootForTest> = (this as? ViewRootForTest)?.let { listOf(it) }
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).composeRoots() } }.orEmpty()

    /**
     * An eligible signed-in player opens the welcome-bonus sheet through the navigator and accepts the offer on its
     * first page: the server refuses the first claim (500), which shows the unknown error and closes the sheet; opened
     * again, the accepted claim closes it.
     */
    @Test
    fun aRefusedClaimShowsTheUnknownErrorAndAnAcceptedOneClosesTheSheet() {
        // Counts bonusOptIn requests across both claims. statusOf uses it to refuse only the first
        // claim (count 1 gives 500, count 2 gives 200), and the end checks that the count reaches
        // 2.
        val optIns = AtomicInteger()
        LoopbackHttpServer(
            200, "application/json", """{"success":true,"data":null}""",
            statusOf = { request -> if ("bonusOptIn" in request.requestLine && optIns.incrementAndGet() == 1) 500 else 200 },
        ) { request ->
            when {
                "getAvailableBonuses" in request.requestLine ->
                    """{"bonuses":[{"id":"1","code":"WB1","title":"Casino welcome","type":"CASINO","subtitle":"Up to 100 EUR"}]}"""
                "getPlayerDetails" in request.requestLine -> """{"success":true,"data":{"accountName":"ana"}}"""
                "getPlayerBalance" in request.requestLine -> """{"success":true,"data":{"accounts":[]}}"""
                else -> """{"success":true,"data":null}"""
            }
        }.use { server ->
            online()
            // Runs the app's androidx.startup initializers, as a process launch would.
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            userEventLoggerInGraph()
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(), UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)),
            )
            val first = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            // The managers sync the user clients to the bundled servers as the process resumes; the user client is
            // moved here after that (an equal URL spelt otherwise, so that the client is built again).
            idleUntil { runCatching { GlobalContext.get().get<ConfigFetchingApiClient>().config }.isSuccess }
            // Once the config client resolves, a further 500 ms of looper time lets the managers'
            // sync finish. If the client were moved earlier, that sync would point it back at the
            // bundled server.
            val synced = System.currentTimeMillis() + 500
            idleUntil { System.currentTimeMillis() > synced }
            userServerAt(server.baseUrl + "user/./")
            (GlobalContext.get().get<UserManager>() as UserRepository).loginEvents
                .onNext(UserSessionData(7L, "ana", null, "s-1", UserData(welmeRixEligible = true), null, null, null, "t"))
            // Closed: hidden (its host then goes back, as a back press on the hidden sheet does).
            fun closed(sheet: WelmeRixFragment) = !sheet.isAdded || sheet.behavior.state == BottomSheetBehavior.STATE_HIDDEN
            fun openAndAccept(host: UserAccountActivity): WelmeRixFragment {
                GlobalContext.get().get<ScreenNavigator>().navigate(host, BonusDialogScreenType.WELCOME_BONUS, null, Modality.UNSPECIFIED)
                val sheet = { host.supportFragmentManager.all().filterIsInstance<WelmeRixFragment>().firstOrNull() }
                // Waits until the pager holds more than one page, the offer's page plus the
                // decline page, which means the bonus list has arrived.
                idleUntil { ((sheet()?.binding as WelmeRixBinding?)?.pager?.adapter?.itemCount ?: 0) > 1 }
                val opened = sheet()!!
                // Polls every 50 ms until the sheet has expanded, so that the clicks land on a
                // laid-out sheet.
                idleUntil(Duration.ofMillis(50)) { opened.behavior.state == BottomSheetBehavior.STATE_EXPANDED }
                val binding = opened.binding as WelmeRixBinding
                // Past the splash, the pager lays out its pages and selects the first, the offer's.
                binding.welmeRixSplashContainer.submitButton.performClick()
                // Waits until the first page has children before tapping submit, so that the
                // accept acts on the offer's page.
                idleUntil { (binding.pager.getChildAt(0) as ViewGroup).childCount > 0 }
                binding.submitButton.performClick()
                return opened
            }

            val refused = openAndAccept(first)
            // Reads the expected snackbar text from the sheet's own localizer, so the check holds
            // whatever the translation is.
            val message = refused.viewModel.mapper.localizer.getString("error_unknown").toString()
            fun shown() = first.window.decorView.composeRoots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
                .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
            // The snackbar and the sheet's hiding run on the looper's clock.
            var seen = false
            // seen stays true once the message appears, because the snackbar can go away before
            // the sheet finishes hiding; the wait ends only when both have happened.
            idleUntil(Duration.ofMillis(50)) { seen = seen || message in shown(); seen && closed(refused) }
            assertTrue("shown ${shown()}, requests ${server.received.map { it.requestLine }}", seen)
            assertTrue(closed(refused))

            // Opened again (on a new account host), the offer is claimed.
            val accepted = openAndAccept(Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get())
            // statusOf answers the second claim with 200, so reaching count 2 with the sheet
            // closed shows that the accepted path ran.
            idleUntil(Duration.ofMillis(50)) { optIns.get() == 2 && closed(accepted) }
            assertEquals(2, optIns.get())
            // The opt-in body carries the bonus id "1", not its code "WB1", together with the
            // client source type.
            assertEquals("""{"bonusCode":"1","clientSourceType":"android_g"}""", server.received.last { "bonusOptIn" in it.requestLine }.body)
            assertTrue(closed(accepted))
        }
    }
}
