/*
 * Covers declining the welcome bonus and the bonus carousel. The first test drives the presenter
 * directly, taken from a scope named for WelmeRixFragment, against a server that answers every
 * call with an empty success. It checks that the first accept on the decline page sends no
 * bonusOptOut and that a second accept sends exactly one. The second test starts the real account
 * activity, as the claim test does, and checks that the sheet has one offer page plus the decline
 * page. It also checks that the offer page lists the description and the usage.
 */
package app.welmerix

import app.consent.UserManager
import app.consent.UserRepository
import app.consent.userServerAt
import app.user.session.UserSessionData
import org.junit.After
import app.consent.userEventLoggerInGraph
import app.payments.ConfigFetchingApiClient
import androidx.startup.InitializationProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.databinding.WelmeRixBinding
import app.navigation.ScreenNavigator
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.data.model.UserData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.BonusDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import testutil.idleUntil
import testutil.rowTexts
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import testhosts.LoopbackHttpServer

@RunWith(RobolectricTestRunner::class)
class WelmeRixDeclineTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun decliningTheWelcomeBonusTakesASecondTapBeforeTheOptOutIsSent() {
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":null}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            // The opt-out reloads the signed-in user's session afterwards.
            (GlobalContext.get().get<UserManager>() as UserRepository).loginEvents
                .onNext(UserSessionData(7L, "ana", null, "s-1", null, null, null, null, "t"))
            // The named scope gives the presenter the dependencies that the fragment's scope would
            // give it, without showing any UI.
            val presenter = GlobalContext.get().createScope("welcome", named<WelmeRixFragment>()).get<WelmeRixPresenter>()
            fun optOuts() = server.received.map { it.requestLine }.filter { "bonusOptOut" in it }

            // The page past the offered bonuses is the decline page.
            presenter.handleAction(WelmeRixAction.BonusPageChange(0))
            presenter.handleAction(WelmeRixAction.DoAccept)
            // Gives any request the first tap might have started 300 ms to reach the server, so an
            // empty list means none was sent rather than not sent yet.
            Thread.sleep(300)
            assertEquals(emptyList<String>(), optOuts())

            presenter.handleAction(WelmeRixAction.DoAccept)
            val deadline = System.currentTimeMillis() + 10_000
            // Polls every 20 ms for up to 10 s, because the opt-out goes out asynchronously.
            while (optOuts().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

            // Exactly one opt-out, posted under the user/ path the client was pointed at.
            assertEquals(listOf("POST /user/api/v1/bonusOptOut HTTP/1.1"), optOuts())
        }
    }
    @Test
    fun anEligiblePlayersCarouselShowsTheOffersTheUserServerGives() {
        val offers = """{"bonuses":[{"id":"1","code":"WB1","title":"Casino welcome","type":"CASINO","subtitle":"Up to 100 EUR","description":"Double your first deposit","usages":[{"code":"c","name":"Casino games","description":null}]}]}"""
        // Every request gets the offers JSON, so whichever call asks for bonuses receives this
        // single offer.
        LoopbackHttpServer(200, "application/json", offers).use { server ->
            // The bonus config comes from the account config, which the remote config and feature flags the app's
            // managers start give.
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            userEventLoggerInGraph()
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(), UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)),
            )
            val activity = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            // The managers sync the user clients to the bundled servers as the process resumes; the user client is
            // moved here after that (an equal URL spelt otherwise, so that the client is built again).
            idleUntil { runCatching { GlobalContext.get().get<ConfigFetchingApiClient>().config }.isSuccess }
            // As in the claim test, 500 ms after the config client resolves lets the sync finish
            // before the client is moved.
            val synced = System.currentTimeMillis() + 500
            idleUntil { System.currentTimeMillis() > synced }
            userServerAt(server.baseUrl + "user/./")
            (GlobalContext.get().get<UserManager>() as UserRepository).loginEvents
                .onNext(UserSessionData(7L, "ana", null, "s-1", UserData(welmeRixEligible = true), null, null, null, "t"))
            GlobalContext.get().get<ScreenNavigator>().navigate(activity, BonusDialogScreenType.WELCOME_BONUS, null, Modality.UNSPECIFIED)
            fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
            fun sheet() = activity.supportFragmentManager.all().filterIsInstance<WelmeRixFragment>().firstOrNull()
            fun pages() = sheet()?.let { (it.binding as WelmeRixBinding?)?.pager?.adapter?.itemCount } ?: 0
            // More than one page means the bonus list has loaded into the pager.
            idleUntil { pages() > 1 }

            assertTrue(server.received.any { "getAvailableBonuses" in it.requestLine })
            // The offer's page and the decline page.
            assertEquals(2, pages())
            // Past the splash, the offer's page lays out its rows: the description, then the usages.
            val binding = sheet()!!.binding as WelmeRixBinding
            binding.welmeRixSplashContainer.submitButton.performClick()
            // Reads the recycler of the first child of the pager's first child, which is the offer
            // page, and gives an empty list until that recycler exists.
            fun rows() = (binding.pager.getChildAt(0) as ViewGroup).children.firstOrNull()
                ?.findViewById<RecyclerView>(R.id.welcome_bonus_page_recycler_view)?.rowTexts().orEmpty()
            idleUntil { rows().isNotEmpty() }
            // Empty row texts are dropped before comparing, so only the description and the usage
            // name remain.
            assertEquals(listOf("Double your first deposit", "Casino games"), rows().filter { it.isNotEmpty() })
        }
    }
}
