package search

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
    protected val server = LoopbackApiServer()

    @After
    fun tearDown() {
        server.close()
        stopKoin()
    }

    protected fun game(id: String) =
        """{"kind":"generic","id":"$id","title":"Star $id","image":"img/$id","logoImage":null,"hasDemo":true,""" +
            """"studio":"Studio","minStake":0.1,"maxStake":100.0,"hasAnonymousDemo":null,"volatility":3,"rtp":96.5,""" +
            """"providerId":null,"groups":[]}"""

    protected fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    protected fun composeView(view: View): ComposeView? =
        view as? ComposeView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeView(group.getChildAt(it)) } }

    /** The search debounces its query and the progress indicator animates: the main looper's clock moves in 20 ms steps. */
    protected val clockStep = Duration.ofMillis(20)

    /** The screen [type] as CasinoNavigator opens it with [args] on the app's started graph, the casino offer on loopback. */
    protected fun open(type: ScreenType, args: Any) {
        online()
        val koin = GlobalContext.get()
        // The casino config (the search's game images) is the remote config's: the config server is on loopback too and
        // has none, so the app's bundled config is used, as when its server fails.
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "ro")) }
        // A guest, as the start publishes the empty session; the casino's hosts at the loopback offer server.
        (koin.get<UserManager>() as UserRepository).loginEvents.onNext(EmptyUserSession())
        casinoServerAt(server.baseUrl)
        activity = Robolectric.buildActivity(SheetHostActivity::class.java).setup().get()
        koin.get<CasinoNavigator>().navigateTo(activity, type, args, Modality.UNSPECIFIED)
        idleUntil(clockStep) { root = activity.supportFragmentManager.fragments.firstOrNull()?.view?.let(::composeView)?.getChildAt(0) as? RootForTest; root != null }
    }

    protected lateinit var activity: SheetHostActivity
    protected var root: RootForTest? = null
    /** Laid out first: a screen's Compose view lays out changed content of the same size only when it draws. */
    protected fun shown(): List<SemanticsNode> {
        (root as View).run {
            forceLayout()
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
        }
        return nodes(root!!.semanticsOwner.unmergedRootSemanticsNode)
    }
    protected fun texts() = shown().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }
    protected fun tiles() = shown().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "game_tile" }
    protected fun tap(tag: String) = shown().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action!!()
}

class SearchFragmentTest : CasinoScreenTest() {
    @Test
    fun typedQueryShowsTheCountAndTheServersGamesAndAnUnknownOneShowsNoResults() {
        server.put("/games?search=star", """{"totalCount":3,"items":[${listOf("a", "b", "c").joinToString(",") { game(it) }}]}""")
        server.put("/games?search=zzz", """{"totalCount":0,"items":[]}""")
        val strings = GlobalContext.get().get<TextFormatter>()
        open(CasinoDialogScreenType.SEARCH, SearchArgsData())
        fun type(query: String) {
            idleUntil(clockStep) { shown().any { SemanticsActions.SetText in it.config } }
            shown().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(query))
        }

        type("star")
        val count = strings.format2("games.search.total_count", 3)
        idleUntil(clockStep) { count in texts() && tiles().size == 3 }
        assertEquals(listOf(count), texts().filter { it == count })
        assertEquals(listOf("Star a", "Star b", "Star c"), texts().filter { it.startsWith("Star ") })
        assertEquals(3, tiles().size)

        type("zzz")
        val noResults = strings.format2("search_no_results")
        idleUntil(clockStep) { noResults in texts() }
        assertEquals(listOf(noResults), texts().filter { it == noResults })
        assertEquals(0, tiles().size)
        assertEquals("zzz", server.requests.last { it.path == "/games" }.query["search"])
    }
}

class GameDetailsSheetTest : CasinoScreenTest() {
    @Test
    fun gameDetailsSheetShowsTheGameAndPlayOpensTheLaunchScreen() {
        server.put("/games/g-1", game("g-1"))
        open(CasinoDialogScreenType.GAME_DETAILS, GameDetailsArgsData("g-1", LaunchGameType.GENERIC, ProductVertical.CASINO, null))
        val sheet = activity.supportFragmentManager.fragments.single() as GameDetailsFragment
        val events = sheet.viewModel.events.asObservable().test()

        idleUntil(clockStep) { "Star g-1" in texts() }
        tap("game_details_play_button")

        // The screen-open report (300 ms after the sheet is active) may come before or after the tap's launch event.
        idleUntil(clockStep) { events.values().any { it is BrowserConfig } }
        assertEquals(LaunchGameArgsData("g-1", "Star g-1", null, false, LaunchGameType.GENERIC), events.values().filterIsInstance<BrowserConfig>().single().argsData)
    }
}

class FiltersPickerSheetTest : CasinoScreenTest() {
    @Test
    fun filtersPickerOpensAsASheetWithItsFilters() {
        val filters = listOf(NorriviaFiltersUiState.Filter("c-1", "Premier League", null, null), NorriviaFiltersUiState.Filter("c-2", "La Liga", null, null))
        val args = FiltersPickerArgsData("Competition", NorriviaFiltersUiState(filters, filters[1], NorriviaFiltersMode.WRAP_CONTENT), FiltersPickerType.SOCCER_PLAYER_STATS_COMPETITION, true)
        activity = Robolectric.buildActivity(SheetHostActivity::class.java).setup().get()
        GlobalContext.get().get<BrowserFilterNavigator>().navigateTo(activity, CoreUiScreenType.FILTER_PICKER_DIALOG, args, Modality.UNSPECIFIED)

        idleUntil(clockStep) { root = activity.supportFragmentManager.fragments.firstOrNull()?.view?.let(::composeView)?.getChildAt(0) as? RootForTest; root != null && "La Liga" in texts() }
        assertEquals(listOf("Premier League", "La Liga"), texts().filter { it == "Premier League" || it == "La Liga" })
    }
}

class ShowAllScreenTest : CasinoScreenTest() {
    @Test
    fun showAllListsTheSectionsGamesAndATapOpensTheGameDetails() {
        server.put("/sections/top/games?offset=0", """{"totalCount":2,"items":[${game("a")},${game("b")}]}""")
        open(CasinoScreenType.SHOW_ALL, ShowAllArgsData("top", "Top games", null, ProductVertical.CASINO))

        idleUntil(clockStep) { tiles().size == 2 }
        assertEquals(listOf("Star a", "Star b"), texts().filter { it.startsWith("Star ") })
        val events = (activity.supportFragmentManager.fragments.single() as ShowAllFragment).viewModel.events.asObservable().test()
        tiles()[1].config[SemanticsActions.OnClick].action!!()
        idleUntil(clockStep) { events.values().isNotEmpty() }
        assertEquals(GameDetailsArgsData("b", LaunchGameType.GENERIC, ProductVertical.CASINO, null), (events.values().single() as NavigationEffect).args.let { (it as GameDetailsArgsData).copy(analyticsData = null) })
    }
}

class LiveCasinoScreenTest : CasinoScreenTest() {
    @Test
    fun liveCasinoShowsItsSectionsTablesAndATapOpensTheTablesDetails() {
        val table = """[{"id":"t1","name":"Baccarat 1","gameType":"baccarat","open":true,"players":3}]"""
        server.put("/api/ro/v2/state", table)
        server.put("/api/ro/v2/diff", "data: $table\n\n", "text/event-stream")
        server.put("/sections?vertical=quavera", """{"totalCount":1,"items":[{"id":"s1","title":"Live tables","type":"games.generic",""" +
            """"context":{"totalCount":1,"hasMore":false,"gamesPreview":[${game("g1").replace("\"generic\"", "\"live\"").replace("\"providerId\":null", "\"providerId\":\"t1\"")}],"prisatia":null}}]}""")
        open(CasinoScreenType.LIVE_CASINO, Unit)

        idleUntil(clockStep) { tiles().size == 1 }
        assertEquals(listOf("Live tables", "Star g1"), texts().filter { it == "Live tables" || it == "Star g1" })
        val events = (activity.supportFragmentManager.fragments.single() as QuaveRaScreen).viewModel.events.asObservable().test()
        tiles().single().config[SemanticsActions.OnClick].action!!()
        idleUntil(clockStep) { events.values().isNotEmpty() }
        assertEquals(CasinoDialogScreenType.GAME_DETAILS, (events.values().single() as NavigationEffect).screenType)
    }
}
