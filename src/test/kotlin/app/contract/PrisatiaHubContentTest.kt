/*
 * Opens the jackpot hub through the CasinoScreenTest base and checks what it renders from loopback
 * stubs. The stubs are the /sections payload with one jackpot section, one game, the app config
 * pointing the jackpot feed at the same server, and a server-sent-event stream carrying one pot's
 * win. Every stub is registered before open() so the screen's first requests find them. The test
 * then polls the Compose semantics tree while stepping the clock. Finally it taps the single game
 * tile and reads the hub view model's events for the navigation effect.
 */
package app.contract

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.navigation4.NavigationEffect
import app.casino.config.ConfigProvider
import app.content.RemoteConfigFlows
import com.google.gson.JsonObject
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.casino.navigation.model.CasinoScreenType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.asObservable
import localization3.TextFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import search.CasinoScreenTest
import testutil.idleUntil
import testutil.put
import testutil.putAppConfig

/** The jackpot hub as CasinoNavigator opens it for JACKPOT_HUB, its section from the gaming offer server on loopback. */
class PrisatiaHubContentTest : CasinoScreenTest() {

    @Test
    fun hubShowsItsJackpotsTotalAndGamesAndAGameOpensItsDetails() {
        // The section's context holds one jackpot, j1, with one pot, p1. Its gamesPreview reuses
        // game("c"), so the only tile and the /games/c stub describe the same game.
        server.put(
            "/sections",
            """{"totalCount":1,"items":[{"id":"jp","title":"Jackpots","type":"games.jackpot","context":{"totalCount":0,"hasMore":false,""" +
                """"gamesPreview":null,"prisatia":[{"id":"j1","provider":"Studio","sectionId":"jp","sectionTitle":"Mega Drop",""" +
                """"logoImageUrl":{"light":"l.png","dark":"d.png"},"pots":[{"id":"p1","label":"Major","type":"progressive"}],""" +
                """"rulesUrl":"https://rules","gamesPreview":[${game("c")}],"totalGamesCount":1}]}}]}""",
        )
        server.put("/games/c", game("c"))
        // The config server serves the app's remote config with its jackpot feed host (secondaryTitle) on loopback;
        // the jackpot's feed brings its pot's win.
        server.putAppConfig("settings", JsonObject().apply { addProperty("secondaryTitle", "${server.baseUrl}/") })
        // The stream body is one data: line followed by a blank line, which ends the event. Its
        // currentWin of 1234.5 for p1 is the value the total must show.
        server.put(
            "/api/com/jackpot-feeds/v1/stream/j1",
            """data: [{"jackpotId":"j1","feeds":[{"potId":"p1","state":"ACTIVE","type":"NORMAL_PROGRESSIVE","currentWin":1234.5}]}]""" + "\n\n",
            "text/event-stream",
        )
        open(CasinoScreenType.JACKPOT_HUB, Unit)
        val strings = GlobalContext.get().get<TextFormatter>()
        // This is the config the screen formats money with. The expected strings below use its
        // money format and currency, so they match whatever format the brand configures.
        val config = runBlocking { (GlobalContext.get().get<ConfigProvider>() as RemoteConfigFlows).launchFlow.first() }

        // requestLayout forces a layout pass at each step, so the semantics tree reflects data
        // that arrived while the clock advanced.
        idleUntil(clockStep) { (root as android.view.View).requestLayout(); tiles().isNotEmpty() }
        // The hub must ask for its sections with vertical=jackpothub.
        assertEquals("jackpothub", server.requests.first { it.path == "/sections" }.query["vertical"])
        // Filtering down to these two texts also checks their order: the jackpot's sectionTitle
        // comes before the game's name.
        assertEquals(listOf("Mega Drop", "Star c"), texts().filter { it == "Mega Drop" || it == "Star c" })
        // The jackpot's total: its label, and the sum of its pots' wins the feed brought, in the brand's money format.
        fun total() = shown().single { it.config.getOrNull(SemanticsProperties.TestTag) == "jackpot_total_container" }
            .let(::nodes).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }
        // With one pot, the sum is that pot's 1234.5, formatted by the config. The three texts
        // must appear in this order: label, amount, currency.
        val expected = listOf(strings.format2("games.prisatia.widget.total_amount"), config.moneyFormat.format(1234.5), config.currency)
        // Waits until the feed's win has reached the total, since the stream is read separately
        // from the section.
        idleUntil(clockStep) { (root as android.view.View).requestLayout(); total() == expected }
        assertEquals(expected, total())

        // A tapped game opens its details.
        val hub = activity.supportFragmentManager.fragments.filterIsInstance<PrisatiaHubFragment>().single()
        // Subscribes before the tap so that the single event the tap emits is captured.
        val events = hub.viewModel.events.asObservable().test()
        tiles().single().config[SemanticsActions.OnClick].action!!()
        idleUntil(clockStep) { events.values().isNotEmpty() }
        val details = (events.values().single() as NavigationEffect)
        assertEquals(CasinoDialogScreenType.GAME_DETAILS, details.screenType)
        // analyticsData is cleared before comparing, so only the game id, launch type, vertical
        // and the remaining null field are checked.
        assertEquals(GameDetailsArgsData("c", LaunchGameType.GENERIC, ProductVertical.JACKPOT_HUB, null), (details.args as GameDetailsArgsData).copy(analyticsData = null))
    }
}
