/*
 * Drives the real main screen under Robolectric against one loopback server. That server stands in
 * for the content sections, banners, quick links, winners, jackpot event stream and remote config.
 * Each test serves its answers first, then brings the app up as a guest and waits for the games
 * home. It then reads what is shown through the Compose semantics tree and the Android views
 * inside the Compose view. Taps go through semantics actions or performClick. Their outcomes are
 * read from the screen view model's event stream and from the guest reactions preferences.
 */
package app.feature.banner

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.state.ToggleableState
import androidx.startup.InitializationProvider
import app.api.ApiRemoteConfigConfig
import app.consent.UserManager
import app.consent.UserRepository
import app.home.events.GameLaunchScreen
import app.home.events.NavigateToDeepLink
import app.navigation4.NavigationEffect
import app.remoteconfig.api.RemoteConfigFetcher
import app.user.session.EmptyUserSession
import casino.mapping.casinoServerAt
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.core.theme.ThemeType
import com.norrivia.core.link.TournamentDeepLinkData
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.user.navigation.UserScreenType
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.asObservable
import loopback.LoopbackApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.flags
import testutil.idleUntil
import testutil.online
import testutil.put
import testutil.putAppConfig
import theme.AppColors

/** The games home as the main screen opens it: its banners, quick links, jackpots and winners, and their taps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class HomeQuickLinksTest {
    /**
     * One server for the whole class, closed after every test in tearDown.
     */
    private val server = LoopbackApiServer()
    /**
     * Step handed to every idleUntil wait in this class.
     */
    private val step = Duration.ofMillis(20)

    @After
    fun tearDown() {
        server.close()
        stopKoin()
    }

    /**
     * Pre-order walk of the semantics tree: a root with children A (which has child B) and C gives
     * [root, A, B, C].
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /**
     * The same pre-order walk over Android views; a view that is not a ViewGroup yields just
     * itself.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Collects every Text entry in a node's subtree as plain strings; nodes without text add
     * nothing.
     */
    private fun texts(node: SemanticsNode) = nodes(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }

    @Test
    fun aGuestsHomeShowsTheServedBannersQuickLinksJackpotsAndWinnersAndTheirTapsReachTheHome() {
        // Four sections: banners, quick links, winners, and a jackpot section whose context
        // carries one jackpot "j1" with pot "p1" and one preview game.
        server.put(
            "/sections",
            """{"totalCount":4,"items":[{"id":"bn","title":"Banners","type":"content.banner"},{"id":"ql","title":"Links","type":"content.quickLink"},""" +
                """{"id":"wn","title":"Winners","type":"data.winners"},""" +
                """{"id":"jp","title":"Jackpots","type":"games.jackpot","context":{"totalCount":0,"hasMore":false,"gamesPreview":null,""" +
                """"prisatia":[{"id":"j1","provider":"Studio","sectionId":"jp","sectionTitle":"Mega Drop","logoImageUrl":{"light":"l.png","dark":"d.png"},""" +
                """"pots":[{"id":"p1","label":"Major","type":"progressive"}],"rulesUrl":"https://rules","gamesPreview":[{"kind":"generic","id":"c",""" +
                """"title":"Star c","image":"img/c","logoImage":null,"hasDemo":true,"studio":"Studio","minStake":0.1,"maxStake":100.0,""" +
                """"hasAnonymousDemo":null,"volatility":3,"rtp":96.5,"providerId":null,"groups":[]}],"totalGamesCount":1}]}}]}""",
        )
        // Eight banners, each carrying one trait that decides whether a guest sees it. b1 also
        // carries the tournament link (id 2) whose tap is checked below.
        server.put(
            "/banners?location=gamesV2",
            """{"banners":[{"id":"b1","variant":"PRIMARY","title":"Welcome","visible":true,"deepLink":"norrivia://tournament?tournament_id=2"},""" +
                """{"id":"b2","variant":"PRIMARY","title":"Expired","visible":true,"endTime":"2001-01-01T00:00:00Z"},""" +
                """{"id":"b3","variant":"PRIMARY","title":"Future","visible":true,"startTime":"2999-01-01T00:00:00Z"},""" +
                """{"id":"b4","variant":"PRIMARY","title":"Members","visible":true,"users":["LOGGED_IN"]},""" +
                """{"id":"b5","variant":"PRIMARY","title":"Newer app","visible":true,"minAppVersion":"9.0.0"},""" +
                """{"id":"b6","variant":"PRIMARY","title":"Friends","visible":true,"deepLink":"norrivia://refer_friend"},""" +
                """{"id":"b7","variant":"SECONDARY","title":"Guests","visible":true,"users":["LOGGED_OUT"]},{"id":"b8","variant":"TERTIARY","title":"Hidden"}]}""",
        )
        // q1 is visible and links to tournament 3; q2 is marked invisible, so label_gone must not
        // show.
        server.put(
            "/quick-links?location=gamesV2",
            """{"quickLinks":[{"id":"q1","name":"casino.lobby.slots","titleLocalisationKey":"label_slots",""" +
                """"deepLink":"norrivia://tournament?tournament_id=3","isVisible":true},{"id":"q2","titleLocalisationKey":"label_gone","isVisible":false}]}""",
        )
        // One win, w1, on game g9; the like below is stored under this win's id.
        server.put(
            "/winners",
            """{"totalCount":1,"items":[{"id":"w1","maskedUsername":"a***","winnings":250.0,"totalBet":1.0,"game":{"kind":"generic","id":"g9",""" +
                """"title":"Nine","image":"img/9","logoImage":null,"hasDemo":true,"studio":"Studio","minStake":0.1,"maxStake":100.0,""" +
                """"hasAnonymousDemo":null,"volatility":3,"rtp":96.5,"providerId":null,"groups":[]}}]}""",
        )
        // An event-stream body: one data event ending in a blank line, which closes the event in
        // that format.
        server.put(
            "/api/com/jackpot-feeds/v1/stream/j1",
            """data: [{"jackpotId":"j1","feeds":[{"potId":"p1","state":"ACTIVE","type":"NORMAL_PROGRESSIVE","currentWin":1234.5}]}]""" + "\n\n",
            "text/event-stream",
        )
        // The config server serves the app's remote config naming it the cached content's and the jackpot feeds' host.
        server.putAppConfig("baseUrl", JsonPrimitive("${server.baseUrl}/"), "settings" to JsonObject().apply { addProperty("secondaryTitle", "${server.baseUrl}/") })
        online()
        val koin = GlobalContext.get()
        // The reactions on wins are on: the winners show the player's likes.
        koin.loadModules(listOf(module { single { flags(mapOf("gaming.reactions-on-wins-enabled" to true)) } }))
        // The remote config is fetched from the loopback server before the main screen is built
        // below.
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig("${server.baseUrl}/", "en")) }
        // A guest, as the start publishes the empty session; the casino's hosts at the loopback offer server.
        (koin.get<UserManager>() as UserRepository).loginEvents.onNext(EmptyUserSession())
        casinoServerAt(server.baseUrl)
        // The startup provider has the app's managers follow the process: they resume with the main screen (banners, quick links, casino).
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The main screen shows the games home first.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var screen: GameLaunchScreen? = null
        // The assignment inside the lambda keeps the last fragment seen; the wait ends once it is
        // a GameLaunchScreen whose view exists.
        idleUntil(step) { screen = main.getTabNavigator().currentFragment as? GameLaunchScreen; screen?.view != null }
        // A test observer records every event emitted after this subscription; each tap below is
        // checked against its values.
        val events = screen!!.viewModel.events.asObservable().test()
        val compose = views(screen!!.requireView()).filterIsInstance<ComposeView>().first()
        // The ComposeView's first child is its Compose root, read as RootForTest to reach the
        // semantics owner.
        val root = compose.getChildAt(0) as RootForTest
        fun shown(): List<SemanticsNode> {
            (root as View).requestLayout()
            // Asks for a new layout on each read, then lists the unmerged tree. Children such as
            // the like button therefore stay separate nodes rather than folding into their row.
            return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        }
        fun tagged(tag: String) = shown().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        // The guest banner and the quick links are views (their holders) in the Compose view.
        fun holderTexts() = views(compose).filterIsInstance<TextView>()
        // Waits until all four parts are shown: both guest-visible banners, the slots link, a
        // jackpot widget and the winners row.
        idleUntil(step) { tagged("home_promo_banner").size == 2 && holderTexts().any { it.text == "label_slots" } && tagged("jackpot_widget").isNotEmpty() && tagged("home_recent_winners").isNotEmpty() }

        // The banners for a guest (expired, future, signed-in only, for a newer app, refer-a-friend and unflagged left out).
        assertEquals(listOf("Welcome", "Guests"), tagged("home_promo_banner").flatMap(::texts))
        // Only views' texts: the guest banner's title and action keys, then q1's key. q2, being
        // invisible, is absent.
        assertEquals(listOf("label_home_guest_banner_title", "label_home_guest_banner_action", "label_slots"), holderTexts().map { it.text.toString() })
        // Each jackpot widget's first two texts are its section title and provider. The set makes
        // the check hold however many widgets show those same texts.
        assertEquals(setOf(listOf("Mega Drop", "Studio")), tagged("jackpot_widget").map { texts(it).take(2) }.toSet())
        // The served winners (the games server's, as the winners section asks them) in their row.
        assertEquals(listOf("g9"), texts(tagged("home_recent_winners").single()))
        // The texts take the running theme's text colour: the dark set's, as a first start runs the dark theme.
        fun colour(text: String) = mutableListOf<TextLayoutResult>().also { layouts ->
            shown().first { texts(it) == listOf(text) && SemanticsActions.GetTextLayoutResult in it.config }.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        }.single().layoutInput.style.color.toArgb()
        val textPrimary = AppColors.of(ThemeType.DARK).textPrimary.toArgb()
        // Three Compose texts (a banner title, the jackpot section's title and the winner) plus
        // the quick link's TextView colour all have to match the dark theme's primary text colour.
        assertEquals(List(4) { textPrimary }, listOf(colour("Welcome"), colour("Jackpots"), colour("g9"), holderTexts().single { it.text == "label_slots" }.currentTextColor))

        // A banner's tap and a quick link's tap open their links, the banner's with its title.
        tagged("home_promo_banner").first().config[SemanticsActions.OnClick].action!!()
        idleUntil(step) { events.values().any { it is NavigateToDeepLink } }
        // single() also requires that only one deep-link event has been emitted so far.
        var link = events.values().filterIsInstance<NavigateToDeepLink>().single()
        // The tournament id 2 is parsed from the banner link's query, and the event's title is the
        // banner's title.
        assertEquals(2 to "Welcome", (link.deeplink as TournamentDeepLinkData).axilisTournamentId to link.title)
        // Climbs from the label through its parents to the first view with a click listener, which
        // may be the label itself, and clicks it.
        generateSequence(holderTexts().single { it.text == "label_slots" } as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idleUntil(step) { events.values().filterIsInstance<NavigateToDeepLink>().size == 2 }
        link = events.values().filterIsInstance<NavigateToDeepLink>().last()
        // The quick link's event carries its tournament id 3 and no title.
        assertEquals(3 to null, (link.deeplink as TournamentDeepLinkData).axilisTournamentId to link.title)

        // A winner's tap opens its game's details; its like stores the guest's like on the win and shows it liked, a second
        // tap takes it back.
        val winner = nodes(tagged("home_recent_winners").single())
        fun liked() = nodes(tagged("home_recent_winners").single()).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("like") }
            .config[SemanticsProperties.ToggleableState]
        assertEquals(ToggleableState.Off, liked())
        // Taps the first node in pre-order that has both text and a click action.
        winner.first { it.config.getOrNull(SemanticsProperties.Text) != null && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        idleUntil(step) { events.values().any { it is NavigationEffect } }
        assertEquals("g9", (events.values().filterIsInstance<NavigationEffect>().single().args as GameDetailsArgsData).gameId)
        // The like's click action is read once and then called for both taps.
        val like = winner.first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("like") }.config[SemanticsActions.OnClick].action!!
        // Guest likes are kept in this preferences file under the "reactions" key; mode 0 is a
        // private file.
        val reactions = main.getSharedPreferences("win_reactions_guest", 0)
        like()
        idleUntil(step) { reactions.getString("reactions", null) != null }
        // After the first tap the store holds one reaction, for win w1.
        assertEquals("""[{"winId":"w1","reaction":1.0}]""", reactions.getString("reactions", null))
        // The toggle is polled on its own, separately from the stored value.
        idleUntil(step) { liked() == ToggleableState.On }
        assertEquals(ToggleableState.On, liked())
        like()
        // The second tap empties the stored list and turns the toggle off again.
        idleUntil(step) { reactions.getString("reactions", null) == "[]" && liked() == ToggleableState.Off }
        assertEquals("[]", reactions.getString("reactions", null))
        assertEquals(ToggleableState.Off, liked())
    }

    /** The games home a guest's main screen opens, on the served config (the app's host the loopback server). */
    private fun guestHome(): GameLaunchScreen {
        server.putAppConfig("baseUrl", JsonPrimitive("${server.baseUrl}/"))
        online()
        val koin = GlobalContext.get()
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig("${server.baseUrl}/", "en")) }
        (koin.get<UserManager>() as UserRepository).loginEvents.onNext(EmptyUserSession())
        casinoServerAt(server.baseUrl)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var screen: GameLaunchScreen? = null
        idleUntil(step) { screen = main.getTabNavigator().currentFragment as? GameLaunchScreen; screen?.view != null }
        return screen!!
    }

    @Test
    fun aBannerFromANewerMinorAppVersionIsLeftOutAndOneUpToItIsShown() {
        server.put("/sections", """{"totalCount":1,"items":[{"id":"bn","title":"Banners","type":"content.banner"}]}""")
        // The app is at 4.7.1, and versions compare part by part: minor 7 is below 10. b1 (from
        // 4.10.0) is left out and b2 (up to 4.10.0) is shown. Comparing the strings as text would
        // put "4.7.1" after "4.10.0" and pick the opposite banner.
        server.put(
            "/banners?location=gamesV2",
            """{"banners":[{"id":"b1","variant":"PRIMARY","title":"From 4.10","visible":true,"minAppVersion":"4.10.0"},""" +
                """{"id":"b2","variant":"PRIMARY","title":"Up to 4.10","visible":true,"maxAppVersion":"4.10.0"}]}""",
        )
        val screen = guestHome()
        val root = views(screen.requireView()).filterIsInstance<ComposeView>().first().getChildAt(0) as RootForTest
        fun banners() = nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "home_promo_banner" }
        // Lays out again on each poll until any banner text shows up.
        idleUntil(step) { (root as View).requestLayout(); banners().flatMap(::texts).isNotEmpty() }

        // The app is 4.7.1: older than 4.10.0, so only the banner shown up to 4.10.0 is for it.
        assertEquals(listOf("Up to 4.10"), banners().flatMap(::texts))
    }

    @Test
    fun aGuestsQuickLinkToADepositOpensTheLoginInstead() {
        server.put("/sections", """{"totalCount":1,"items":[{"id":"ql","title":"Links","type":"content.quickLink"}]}""")
        server.put(
            "/quick-links?location=gamesV2",
            """{"quickLinks":[{"id":"q1","titleLocalisationKey":"label_deposit","deepLink":"norrivia://deposit?amount=10","isVisible":true}]}""",
        )
        val screen = guestHome()
        val events = screen.viewModel.events.asObservable().test()
        val compose = views(screen.requireView()).filterIsInstance<ComposeView>().first()
        // Lays out again and looks for the deposit label; returns null until that label is shown.
        fun link(): View? {
            compose.getChildAt(0).requestLayout()
            return views(compose).filterIsInstance<TextView>().firstOrNull { it.text == "label_deposit" }
        }
        idleUntil(step) { link() != null }

        // The deposit is the guest's account: its tap leads to the login, not to the deposit.
        generateSequence(link()!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idleUntil(step) { events.values().isNotEmpty() }
        // Every event that is a navigation effect is mapped to its screen type, so the list equals
        // [LOGIN] only if exactly one event came and it navigates to the login screen.
        assertEquals(listOf<Any>(UserScreenType.LOGIN), events.values().map { (it as? NavigationEffect)?.screenType ?: it })
    }
}
