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
import app.navigation3.FragmentStackNavigator
import app.remoteconfig.api.RemoteConfigFetcher
import com.norrivia.casino.feature.search.model.SearchArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.core.navigator.StackNavigator
import com.norrivia.multiplatform.common.model.KmpPlatform
import com.norrivia.multiplatform.data.gaming.offer.data.model.AppDomain
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import com.norrivia.multiplatform.data.gaming.offer.di.IxvaZoContainer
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

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    private val server = LoopbackApiServer()

    @After
    fun tearDown() {
        server.close()
        stopKoin()
    }

    private fun game(id: String) =
        """{"kind":"generic","id":"$id","title":"Star $id","image":"img/$id","logoImage":null,"hasDemo":true,""" +
            """"studio":"Studio","minStake":0.1,"maxStake":100.0,"hasAnonymousDemo":null,"volatility":3,"rtp":96.5,""" +
            """"providerId":null,"groups":[]}"""

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun composeView(view: View): ComposeView? =
        view as? ComposeView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeView(group.getChildAt(it)) } }

    /** The search debounces its query and the progress indicator animates: the main looper's clock moves in 20 ms steps. */
    private val clockStep = Duration.ofMillis(20)

    @Test
    fun typedQueryShowsTheCountAndTheServersGamesAndAnUnknownOneShowsNoResults() {
        server.put("/games?search=star", """{"totalCount":3,"items":[${listOf("a", "b", "c").joinToString(",") { game(it) }}]}""")
        server.put("/games?search=zzz", """{"totalCount":0,"items":[]}""")
        online()
        val koin = GlobalContext.get()
        // The casino config (the search's game images) is the remote config's: the config server is on loopback too and
        // has none, so the app's bundled config is used, as when its server fails.
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "ro")) }
        koin.get<IxvaZoContainer>().updateApiConfiguration(
            IxvaZoApiConfiguration(server.baseUrl, KmpPlatform.ANDROID, "ro", server.baseUrl, null, AppDomain.CASINO, null)
        )
        val strings = koin.get<TextFormatter>()
        val activity = Robolectric.buildActivity(SheetHostActivity::class.java).setup().get()

        koin.get<CasinoNavigator>().navigateTo(activity, CasinoDialogScreenType.SEARCH, SearchArgsData(), Modality.UNSPECIFIED)
        var root: RootForTest? = null
        idleUntil(clockStep) { root = activity.supportFragmentManager.fragments.firstOrNull()?.view?.let(::composeView)?.getChildAt(0) as? RootForTest; root != null }
        fun shown() = nodes(root!!.semanticsOwner.unmergedRootSemanticsNode)
        fun texts() = shown().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }
        fun tiles() = shown().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "game_tile" }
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
