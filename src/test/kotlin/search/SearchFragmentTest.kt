/*
 * Runs the casino's Compose screens on the app's started graph, with a LoopbackApiServer serving
 * canned JSON, and reads them through Compose semantics rather than views. CasinoScreenTest brings
 * the app online, points the remote config and casino hosts at loopback, publishes a guest
 * session, and opens a screen through a navigator on SheetHostActivity, keeping its Compose root.
 * Subclasses register routes with server.put before opening, then poll in clockStep steps and
 * assert on texts, tagged nodes and game tiles. The subclasses cover search, game details from the
 * casino tab, a details error, the filter picker, show-all and live casino.
 */
package search

import android.graphics.Bitmap
import android.graphics.Canvas
import app.casino.feature.CasinoFragment
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.games.ui.main.model.MainBottomNavigationItem
import gamedetails.viewmodel.GameDetailsState
import org.junit.Assert.assertTrue
import org.robolectric.annotation.GraphicsMode
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import app.api.ApiRemoteConfigConfig
import app.navigation.CasinoNavigator
import app.consent.UserManager
import app.consent.UserRepository
import app.user.session.EmptyUserSession
import app.navigation.BrowserFilterNavigator
import com.norrivia.common.dialog.filters.model.argsdata.FiltersPickerArgsData
import com.norrivia.common.dialog.filters.model.enum_.FiltersPickerType
import com.norrivia.common.view.filters.NorriviaFiltersMode
import com.norrivia.common.view.filters.NorriviaFiltersUiState
import com.norrivia.core.navigation.CoreUiScreenType
import app.gamedetails.GameDetailsFragment
import app.navigation4.NavigationEffect
import com.norrivia.casino.feature.showall.model.ShowAllArgsData
import com.norrivia.casino.navigation.model.CasinoScreenType
import showall.CasinoFragment as ShowAllFragment
import quavera.QuaveRaScreen
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.core.navigation.ScreenType
import gamedetails.viewmodel.BrowserConfig
import kotlinx.coroutines.rx3.asObservable
import app.navigation3.FragmentStackNavigator
import app.remoteconfig.api.RemoteConfigFetcher
import com.norrivia.casino.feature.search.model.SearchArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.core.navigator.StackNavigator
import casino.mapping.casinoServerAt
import java.time.Duration
import kotlinx.coroutines.runBlocking
import localization3.TextFormatter
import loopback.LoopbackApiServer
import navigator.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil
import testutil.online
import testutil.put

/** A screen host as the app's activities are (BaseNavigationActivity is a RootActivity): dialog screens on one stack. */
class SheetHostActivity : FragmentActivity(), RootActivity {
    /**
     * Built lazily, because supportFragmentManager is only usable once the activity exists. Both
     * navigators share this one ADD stack in android.R.id.content, so every opened screen becomes
     * a top-level fragment there.
     */
    private val stack by lazy { FragmentStackNavigator(supportFragmentManager, android.R.id.content, StackNavigator.StackType.ADD, true) }
    override fun rootNavigator() = stack
    override fun dialogNavigator() = stack
}

/**
 * Casino screens as CasinoNavigator (or the filter navigator) opens them on the started app, the casino offer on
 * loopback; one class a screen, as each class gets its own JVM (koin-compose keeps the first root scope it sees).
 */
@RunWith(RobolectricTestRunner::class)
abstract class CasinoScreenTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh server with no
     * routes left over.
     */
    protected val server = LoopbackApiServer()

    @After
    fun tearDown() {
        // The server is closed first, then the global graph is stopped so the next test can start
        // its own.
        server.close()
        stopKoin()
    }

    /**
     * The id goes into the id, the "Star <id>" title and the image path; tests find games by the
     * "Star " prefix and swap "generic" for other kinds.
     */
    protected fun game(id: String) =
        """{"kind":"generic","id":"$id","title":"Star $id","image":"img/$id","logoImage":null,"hasDemo":true,""" +
            """"studio":"Studio","minStake":0.1,"maxStake":100.0,"hasAnonymousDemo":null,"volatility":3,"rtp":96.5,""" +
            """"providerId":null,"groups":[]}"""

    /**
     * Pre-order, depth-first: a node comes before its children, so text lists follow the screen's
     * tree order.
     */
    protected fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /**
     * Returns the first ComposeView found depth-first under view, or null if there is none.
     */
    protected fun composeView(view: View): ComposeView? =
        view as? ComposeView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeView(group.getChildAt(it)) } }

    /** The search debounces its query and the progress indicator animates: the main looper's clock moves in 20 ms steps. */
    protected val clockStep = Duration.ofMillis(20)

    /** The screen [type] as CasinoNavigator opens it with [args] on the app's started graph, the casino offer on loopback. */
    protected fun open(type: ScreenType, args: Any) {
        // online() comes first, because the config update and the screen's loading below go over
        // the network.
        online()
        val koin = GlobalContext.get()
        // The casino config (the search's game images) is the remote config's: the config server is on loopback too and
        // has none, so the app's bundled config is used, as when its server fails.
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "ro")) }
        // A guest, as the start publishes the empty session; the casino's hosts at the loopback offer server.
        (koin.get<UserManager>() as UserRepository).loginEvents.onNext(EmptyUserSession())
        // Set after the guest session is published and before the activity is built, so the
        // screen's first requests go to loopback.
        casinoServerAt(server.baseUrl)
        activity = Robolectric.buildActivity(SheetHostActivity::class.java).setup().get()
        koin.get<CasinoNavigator>().navigateTo(activity, type, args, Modality.UNSPECIFIED)
        // The lambda assigns root on every poll and stops once the first fragment's ComposeView
        // has a RootForTest child; clockStep advances the looper clock by 20 ms each pass.
        idleUntil(clockStep) { root = activity.supportFragmentManager.fragments.firstOrNull()?.view?.let(::composeView)?.getChildAt(0) as? RootForTest; root != null }
    }

    /**
     * Set by open() or directly by tests that open their screen differently.
     */
    protected lateinit var activity: SheetHostActivity
    protected var root: RootForTest? = null
    /** Laid out first: a screen's Compose view lays out changed content of the same size only when it draws. */
    protected fun shown(): List<SemanticsNode> {
        (root as View).run {
            // forceLayout, then measure at the current size (EXACTLY) and layout in place, makes
            // changed content of the same size lay out without a draw pass.
            forceLayout()
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
        }
        // The unmerged tree keeps each child's text on its own node instead of merging it into its
        // parent.
        return nodes(root!!.semanticsOwner.unmergedRootSemanticsNode)
    }
    /**
     * Every text of every node in tree order, as plain strings; nodes without text add nothing.
     */
    protected fun texts() = shown().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }
    protected fun tiles() = shown().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "game_tile" }
    /**
     * Fails with NoSuchElementException if no node has the tag, and with a null-pointer error if
     * it has no click action.
     */
    protected fun tap(tag: String) = shown().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action!!()
}

/**
 * Search screen: a typed query shows the server's total count and games, and a query the server
 * knows nothing about shows the no-results text.
 */
class SearchFragmentTest : CasinoScreenTest() {
    @Test
    fun typedQueryShowsTheCountAndTheServersGamesAndAnUnknownOneShowsNoResults() {
        // "star" returns three games, a, b and c, with totalCount 3; "zzz" returns none.
        server.put("/games?search=star", """{"totalCount":3,"items":[${listOf("a", "b", "c").joinToString(",") { game(it) }}]}""")
        server.put("/games?search=zzz", """{"totalCount":0,"items":[]}""")
        val strings = GlobalContext.get().get<TextFormatter>()
        open(CasinoDialogScreenType.SEARCH, SearchArgsData())
        // Waits until an editable node exists, then sets its text through the SetText action, as
        // typing would.
        fun type(query: String) {
            idleUntil(clockStep) { shown().any { SemanticsActions.SetText in it.config } }
            shown().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(query))
        }

        type("star")
        val count = strings.format2("games.search.total_count", 3)
        // The search is debounced, so both the count text and the three tiles are awaited before
        // asserting.
        idleUntil(clockStep) { count in texts() && tiles().size == 3 }
        // Filtering for the count string must find it exactly once, so it is not shown twice.
        assertEquals(listOf(count), texts().filter { it == count })
        assertEquals(listOf("Star a", "Star b", "Star c"), texts().filter { it.startsWith("Star ") })
        assertEquals(3, tiles().size)

        type("zzz")
        val noResults = strings.format2("search_no_results")
        idleUntil(clockStep) { noResults in texts() }
        assertEquals(listOf(noResults), texts().filter { it == noResults })
        assertEquals(0, tiles().size)
        // The last /games request carried search=zzz, which shows the second query reached the
        // server.
        assertEquals("zzz", server.requests.last { it.path == "/games" }.query["search"])
    }
}

/**
 * Native graphics mode makes window.draw produce real pixels for the colour comparison below.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameDetailsSheetTest : CasinoScreenTest() {
    @Test
    fun aCasinoTabTileOpensItsDetailsSheetOverTheBottomBarAndPlayLaunchesItWithItsLaunchType() {
        // The same game with kind "bingo", so the launch type traced through the sheet to Play is
        // BINGO.
        val bingo = game("b").replace("\"generic\"", "\"bingo\"")
        // A single section whose preview holds only the bingo game, so the casino tab shows
        // exactly one tile.
        server.put("/sections", """{"totalCount":1,"items":[{"id":"top","title":"Top games","type":"games.generic","context":""" +
            """{"totalCount":1,"hasMore":false,"gamesPreview":[$bingo],"prisatia":null}}]}""")
        server.put("/games/b", bingo)
        online()
        val koin = GlobalContext.get()
        // The hosts as open() sets them: the config server on loopback has no config, so the bundled one is used.
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "ro")) }
        (koin.get<UserManager>() as UserRepository).loginEvents.onNext(EmptyUserSession())
        // The same preparation open() does, repeated here because this test starts from the main
        // activity instead of open().
        casinoServerAt(server.baseUrl)
        // The main screen's casino tab, as its bottom bar selects it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selects the casino tab as its bottom bar would.
        main.selectNavigationItem(MainBottomNavigationItem.GAMES)
        idleUntil(clockStep) {
            root = (main.getTabNavigator().currentFragment as? CasinoFragment)?.view?.let(::composeView)?.getChildAt(0) as? RootForTest
            // requestLayout on each poll lets newly loaded tiles get measured, so tiles() can find
            // them.
            root?.let { (it as View).requestLayout() }
            root != null && tiles().isNotEmpty()
        }
        // single() fails unless the tab shows exactly one tile.
        tiles().single().config[SemanticsActions.OnClick].action!!()

        // The sheet opens in the main screen's modal stack, with the game's details.
        var sheet: GameDetailsFragment? = null
        idleUntil(clockStep) {
            // The sheet is looked up among the child fragments of the main activity's top-level
            // fragments, where the modal stack holds it.
            sheet = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<GameDetailsFragment>().firstOrNull()
            root = sheet?.view?.let(::composeView)?.getChildAt(0) as? RootForTest
            root != null && "Star b" in texts()
        }
        // The loaded state's input provides the money format and currency the min-stake text is
        // built from.
        val input = (sheet!!.viewModel.state.value.content as GameDetailsState.Loaded).input
        val strings = koin.get<TextFormatter>()
        // Gathers the text of each node with the tag together with all its descendants.
        fun tagged(tag: String) = shown().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .flatMap { node -> nodes(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) } }
        assertEquals(listOf("Studio"), tagged("game_details_tag"))
        assertEquals(listOf(strings.format2("casino_games_details_first_value")), tagged("game_details_min_stake_label"))
        // Min stake 0.1, formatted with the screen's own money format, followed by a space and the
        // currency.
        assertTrue(texts().toString(), "${input.moneyFormat.format(0.1)} ${input.currency}" in texts())

        // Drawn over the bottom bar: the sheet lies within the window, and where it covers the bar its surface shows.
        val window = main.window.decorView
        val bar = main.findViewById<View>(com.norrivia.games.R.id.bottom_navigation_view)!!
        val surface = (root as View)
        // The view's y position on screen.
        fun top(view: View) = IntArray(2).also(view::getLocationOnScreen)[1]
        // Robolectric runs no layout traversal by itself: the window is laid out as the next frame lays it out.
        fun force(v: View) { v.forceLayout(); (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { force(g.getChildAt(it)) } } }
        // Every view is marked for layout, because measure and layout otherwise skip views that do
        // not request it.
        force(window)
        window.measure(View.MeasureSpec.makeMeasureSpec(window.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(window.height, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, window.width, window.height)
        // Drawn once the window has been laid out, so the bitmap matches the positions read below.
        val drawn = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        // The sheet must start above the bar's top and end within the window's height.
        assertTrue("sheet at ${top(surface)}, bar at ${top(bar)}", top(surface) < top(bar) && top(surface) + surface.height <= window.height)
        // The pixel 2 px below the sheet's top in the middle must equal the pixel at x = 2 in the
        // middle of the bar, so the area over the bar shows the sheet's surface colour.
        assertEquals(Integer.toHexString(drawn.getPixel(window.width / 2, top(surface) + 2)), Integer.toHexString(drawn.getPixel(2, top(bar) + bar.height / 2)))

        // Play launches the game with the launch type the lobby opened the sheet with.
        val events = sheet!!.viewModel.events.asObservable().test()
        tap("game_details_play_button")
        idleUntil(clockStep) { events.values().any { it is BrowserConfig } }
        // LaunchGameType.BINGO here comes from the bingo kind the lobby tile carried.
        assertEquals(LaunchGameArgsData("b", "Star b", null, false, LaunchGameType.BINGO), events.values().filterIsInstance<BrowserConfig>().single().argsData)
    }
}

/**
 * Game details for an id the loopback server has no route for.
 */
class GameDetailsErrorSheetTest : CasinoScreenTest() {
    @Test
    fun aGameTheOfferServerDoesNotKnowShowsTheOfferError() {
        // The loopback offer server has no game "zz": it answers 404.
        open(CasinoDialogScreenType.GAME_DETAILS, GameDetailsArgsData("zz", LaunchGameType.GENERIC, ProductVertical.CASINO, null))
        val strings = GlobalContext.get().get<TextFormatter>()
        // Both texts must appear, each exactly once and in this order.
        val error = listOf(strings.format2("games.offer_error.title"), strings.format2("games.offer_error.description"))
        idleUntil(clockStep) { texts().containsAll(error) }
        assertEquals(error, texts().filter { it in error })
    }
}

/**
 * The filter picker, opened through BrowserFilterNavigator.
 */
class FiltersPickerSheetTest : CasinoScreenTest() {
    @Test
    fun filtersPickerOpensAsASheetWithItsFilters() {
        // The second filter is the selected one.
        val filters = listOf(NorriviaFiltersUiState.Filter("c-1", "Premier League", null, null), NorriviaFiltersUiState.Filter("c-2", "La Liga", null, null))
        val args = FiltersPickerArgsData("Competition", NorriviaFiltersUiState(filters, filters[1], NorriviaFiltersMode.WRAP_CONTENT), FiltersPickerType.SOCCER_PLAYER_STATS_COMPETITION, true)
        // The activity is built directly, without open(), because the picker needs neither the
        // server nor the casino setup.
        activity = Robolectric.buildActivity(SheetHostActivity::class.java).setup().get()
        GlobalContext.get().get<BrowserFilterNavigator>().navigateTo(activity, CoreUiScreenType.FILTER_PICKER_DIALOG, args, Modality.UNSPECIFIED)

        // Waits for the Compose root and then for the filters to render.
        idleUntil(clockStep) { root = activity.supportFragmentManager.fragments.firstOrNull()?.view?.let(::composeView)?.getChildAt(0) as? RootForTest; root != null && "La Liga" in texts() }
        assertEquals(listOf("Premier League", "La Liga"), texts().filter { it == "Premier League" || it == "La Liga" })
    }
}

/**
 * The show-all screen of section "top".
 */
class ShowAllScreenTest : CasinoScreenTest() {
    @Test
    fun showAllListsTheSectionsGamesAndATapOpensTheGameDetails() {
        // The first page, offset 0, of the section's games holds a and b.
        server.put("/sections/top/games?offset=0", """{"totalCount":2,"items":[${game("a")},${game("b")}]}""")
        open(CasinoScreenType.SHOW_ALL, ShowAllArgsData("top", "Top games", null, ProductVertical.CASINO))

        idleUntil(clockStep) { tiles().size == 2 }
        assertEquals(listOf("Star a", "Star b"), texts().filter { it.startsWith("Star ") })
        // ShowAllFragment is the import alias of showall.CasinoFragment; it must be the only
        // fragment, and events are recorded before the tap.
        val events = (activity.supportFragmentManager.fragments.single() as ShowAllFragment).viewModel.events.asObservable().test()
        // Taps the second tile, game "b".
        tiles()[1].config[SemanticsActions.OnClick].action!!()
        idleUntil(clockStep) { events.values().isNotEmpty() }
        // analyticsData is set to null, so only the id, launch type, vertical and remaining field
        // are compared.
        assertEquals(GameDetailsArgsData("b", LaunchGameType.GENERIC, ProductVertical.CASINO, null), (events.values().single() as NavigationEffect).args.let { (it as GameDetailsArgsData).copy(analyticsData = null) })
    }
}

/**
 * The live casino screen, with one table's state from the loopback server and one live game linked
 * to it.
 */
class LiveCasinoScreenTest : CasinoScreenTest() {
    @Test
    fun liveCasinoShowsItsTablesWithTheirPlayersMinBetAndLastResultsAndATapOpensTheTablesDetails() {
        // Table t1: 3 players, bet limit 2.5, last winners banker then tie.
        val table = """[{"id":"t1","name":"Baccarat 1","gameType":"baccarat","open":true,"players":3,"betLimit":2.5,""" +
            """"historyBaccarat":[{"winner":"banker"},{"winner":"tie"}]}]"""
        server.put("/api/com/v2/state", table)
        // The diff route answers with one server-sent-events frame carrying the same table list.
        server.put("/api/com/v2/diff", "data: $table\n\n", "text/event-stream")
        // The game is given kind "live" and providerId "t1", which links its tile to the table
        // above.
        server.put("/sections?vertical=quavera", """{"totalCount":1,"items":[{"id":"s1","title":"Live tables","type":"games.generic",""" +
            """"context":{"totalCount":1,"hasMore":false,"gamesPreview":[${game("g1").replace("\"generic\"", "\"live\"").replace("\"providerId\":null", "\"providerId\":\"t1\"")}],"prisatia":null}}]}""")
        // The screen takes no arguments, so Unit is passed.
        open(CasinoScreenType.LIVE_CASINO, Unit)

        idleUntil(clockStep) { tiles().size == 1 }
        assertEquals(listOf("Live tables", "Star g1"), texts().filter { it == "Live tables" || it == "Star g1" })
        // The table's players and its bet limit as its min bet, under its tile, once its state has come.
        fun tagged(tag: String) = shown().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }
        // The table's figures arrive after its state is loaded, so the test waits for the min bet.
        idleUntil(clockStep) { "2.5" in tagged("live_casino_table_min_bet") }
        assertEquals(listOf("3"), tagged("live_casino_table_info"))
        assertEquals(listOf("2.5"), tagged("live_casino_table_min_bet"))
        // Its last results in the stats container.
        val stats = shown().single { it.config.getOrNull(SemanticsProperties.TestTag) == "live_casino_stats_container" }
        // The winners are shown upper-cased, in the order the history lists them.
        assertEquals(listOf("BANKER", "TIE"), nodes(stats).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) })
        val events = (activity.supportFragmentManager.fragments.single() as QuaveRaScreen).viewModel.events.asObservable().test()
        tiles().single().config[SemanticsActions.OnClick].action!!()
        idleUntil(clockStep) { events.values().isNotEmpty() }
        // A table tap requests the GAME_DETAILS dialog screen.
        assertEquals(CasinoDialogScreenType.GAME_DETAILS, (events.values().single() as NavigationEffect).screenType)
    }
}
