package app.home.events

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.user.nav.AccountFragment
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserScreenType
import com.norrivia.core.navigation.ScreenType
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import search.SearchFragment
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import java.time.Duration
import org.robolectric.Robolectric
import com.norrivia.games.ui.main.MainActivity
import testutil.online
import app.api.ApiRemoteConfigConfig
import app.consent.loggedIn
import app.consent.userServerAt
import app.login.LoginFragment
import app.remoteconfig.api.RemoteConfigFetcher
import app.user.session.UserSessionData
import com.norrivia.multiplatform.common.model.KmpPlatform
import com.norrivia.multiplatform.data.gaming.offer.data.model.AppDomain
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import com.norrivia.multiplatform.data.gaming.offer.di.IxvaZoContainer
import com.norrivia.multiplatform.network.configuration.UserAgentApiConfiguration
import com.norrivia.user.data.model.BalanceAccount
import com.norrivia.user.data.model.BalanceAccountType
import com.norrivia.user.data.model.UserBalance
import com.norrivia.user.data.model.UserDetails
import config.ApiConfigRegistry
import kotlinx.coroutines.runBlocking
import loopback.LoopbackApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil
import testutil.put
import testhosts.LoopbackHttpServer

/** The gaming home (lobby): its app bar's taps, its sections from the gaming offer server, drawn, and a tapped game. */
@RunWith(RobolectricTestRunner::class)
class GameLaunchScreenTest {
    private val server = LoopbackApiServer()

    @After
    fun tearDown() {
        server.close()
        stopKoin()
    }

    private fun game(id: String) =
        """{"kind":"generic","id":"$id","title":"Game $id","image":"img/$id","logoImage":null,"hasDemo":true,""" +
            """"studio":"Studio","minStake":0.1,"maxStake":100.0,"hasAnonymousDemo":null,"volatility":3,"rtp":96.5,""" +
            """"providerId":null,"groups":[]}"""

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun composeView(view: View): ComposeView? =
        view as? ComposeView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeView(group.getChildAt(it)) } }

    /**
     * The main screen, as the onboarding's continue opens it, with its games tab (the home) first: the gaming offer
     * and config servers on loopback (the config server has none, so the app's bundled config is used), [user]
     * signed in as a login publishes the session (with none, the start's guest). Gives the screen's compose root.
     */
    private fun home(user: UserSessionData?): Pair<MainActivity, RootForTest> {
        ApiConfigRegistry.register(UserAgentApiConfiguration("NorriviaTest/1.0"))
        val koin = GlobalContext.get()
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "ro")) }
        koin.get<IxvaZoContainer>().updateApiConfiguration(
            IxvaZoApiConfiguration(server.baseUrl, KmpPlatform.ANDROID, "ro", server.baseUrl, null, AppDomain.CASINO, null)
        )
        user?.let(::loggedIn)
        online()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.getTabNavigator().currentFragment?.view?.let(::composeView)?.getChildAt(0) != null }
        val screen = main.getTabNavigator().currentFragment as GameLaunchScreen
        return main to screen.view?.let(::composeView)?.getChildAt(0) as RootForTest
    }

    /** Taps the node tagged [tag] once the home draws it. */
    private fun RootForTest.tap(tag: String) {
        fun tagged() = nodes(semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        idleUntil(Duration.ofMillis(20)) { tagged() != null }
        tagged()!!.config[SemanticsActions.OnClick].action!!()
    }

    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Waits until the main screen shows a screen of type [F]. */
    private inline fun <reified F : Fragment> MainActivity.awaitOpened() {
        idleUntil(Duration.ofMillis(20)) { all(supportFragmentManager).any { it is F } }
        assertTrue(all(supportFragmentManager).toString(), all(supportFragmentManager).any { it is F })
    }

    /** Waits until the main screen starts the account host, and gives the screen it starts it on. */
    private fun MainActivity.accountHostScreen(): ScreenType? {
        idleUntil(Duration.ofMillis(20)) { shadowOf(this).peekNextStartedActivity() != null }
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(UserAccountActivity::class.java.name, intent?.component?.className)
        return intent.getParcelableExtra<UserAccountActivityArgsData>("activity_args_data")?.screenData?.screenType
    }

    /** The texts of the app bar's account button: the balance and its currency. */
    private fun RootForTest.balanceText() = nodes(semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "navbar_button_user_account" }
        ?.let(::nodes)?.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }?.map { it.text }

    @Test
    fun aGuestsAppBarOpensTheSearchAndTheLogin() {
        val (main, root) = home(null)

        root.tap("navbar_button_search")
        main.awaitOpened<SearchFragment>()
        root.tap("navbar_button_login")
        assertEquals(UserScreenType.LOGIN, main.accountHostScreen())
    }

    @Test
    fun aPlayersAppBarShowsTheBalanceAndOpensTheDepositAndTheAccount() {
        val balance = UserBalance(listOf(BalanceAccount(1L, BalanceAccountType.CASH, 1234.56, "BRL", null, null, null, null)))
        val (main, root) = home(UserSessionData(7L, "ana", null, "s-7", null, UserDetails(userId = 7L), balance, null, "t-7"))

        // The balance in the country's money format, with its currency beside it.
        idleUntil(Duration.ofMillis(20)) { root.balanceText() == listOf("1.234,56", "R$") }
        assertEquals(listOf("1.234,56", "R$"), root.balanceText())

        // The deposit, a pre-login screen, opens in the account host; the account over the main screen.
        root.tap("navbar_button_deposit")
        assertEquals(UserScreenType.DEPOSIT, main.accountHostScreen())
        root.tap("navbar_button_user_account")
        main.awaitOpened<AccountFragment>()
    }

    @Test
    fun aGuestWhoSignsInThroughTheLoginSeesTheServedBalanceInTheAppBar() {
        // The device has no biometrics, so no biometric opt-in popup comes over the main screen after the login.
        val context = ApplicationProvider.getApplicationContext<Context>()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        LoopbackHttpServer(200, "application/json", "{}", answer = {
            when {
                "/login " in it.requestLine -> """{"data":{"token":"t-7","userId":7,"sessionId":"s-7"}}"""
                "/getPlayerBalance?" in it.requestLine ->
                    """{"success":true,"data":{"accounts":[{"accountId":1,"type":"CASH","amount":1234.56,"currency":"BRL"}]}}"""
                else -> "{}"
            }
        }).use { users ->
            userServerAt(users.baseUrl + "user/")
            val (main, root) = home(null)

            // The app bar's login opens the account host's login screen; a good login closes it.
            root.tap("navbar_button_login")
            idleUntil(Duration.ofMillis(20)) { shadowOf(main).peekNextStartedActivity() != null }
            val login = Robolectric.buildActivity(UserAccountActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            idleUntil { all(login.supportFragmentManager).any { it is LoginFragment } }
            val form = all(login.supportFragmentManager).filterIsInstance<LoginFragment>().single().binding!!
            form.usernameInput.text = "ana"
            form.passwordInput.text = "secret"
            form.loginButton.performClick()
            idleUntil { login.isFinishing }

            // The signed-in session carries the served balance: the app bar shows it with its currency.
            idleUntil(Duration.ofMillis(20)) { root.balanceText() == listOf("1.234,56", "R$") }
            assertEquals(listOf("1.234,56", "R$"), root.balanceText())
        }
    }

    @Test
    fun lobbyDrawsTheServersSectionsAndATappedGameOpensItsDetails() {
        server.put(
            "/sections",
            """{"totalCount":1,"items":[{"id":"top","title":"Top games","type":"games.generic","context":""" +
                """{"totalCount":2,"hasMore":false,"gamesPreview":[${game("a")},${game("b")}],"prisatia":null}}]}""",
        )
        val (main, root) = home(UserSessionData(7L, "ana", null, "s-7", null, UserDetails(userId = 7L), null, null, "t-7"))
        fun shown() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        fun texts() = shown().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }
        // Robolectric draws no frames: a lazy list re-measures its changed items on a draw, so each round asks a layout.
        idleUntil(Duration.ofMillis(20)) { (root as View).requestLayout(); "Game b" in texts() }

        assertEquals(listOf("Top games", "Game a", "Game b"), texts().filter { it == "Top games" || it.startsWith("Game ") })
        assertEquals("home", server.requests.first { it.path == "/sections" }.query["vertical"])

        // A tapped game's details open as the main screen's modal, with that game.
        shown().first { it.config.getOrNull(SemanticsProperties.TestTag) == "game_tile" }.config[SemanticsActions.OnClick].action!!()
        var details: GameDetailsArgsData? = null
        idleUntil(Duration.ofMillis(20)) {
            details = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstNotNullOfOrNull { it.arguments?.getParcelable("args_data") as? GameDetailsArgsData }
            details != null
        }
        assertEquals("a" to ProductVertical.HOME, details!!.gameId to details!!.vertical)
    }
}
