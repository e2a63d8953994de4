package app.contract

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.navigation4.NavigationEffect
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.casino.navigation.model.CasinoScreenType
import kotlinx.coroutines.rx3.asObservable
import localization3.TextFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import search.CasinoScreenTest
import testutil.idleUntil
import testutil.put

/** The jackpot hub as CasinoNavigator opens it for JACKPOT_HUB, its section from the gaming offer server on loopback. */
class PrisatiaHubContentTest : CasinoScreenTest() {

    @Test
    fun hubShowsItsJackpotsTotalAndGamesAndAGameOpensItsDetails() {
        server.put(
            "/sections",
            """{"totalCount":1,"items":[{"id":"jp","title":"Jackpots","type":"games.jackpot","context":{"totalCount":0,"hasMore":false,""" +
                """"gamesPreview":null,"prisatia":[{"id":"j1","provider":"Studio","sectionId":"jp","sectionTitle":"Mega Drop",""" +
                """"logoImageUrl":{"light":"l.png","dark":"d.png"},"pots":[{"id":"p1","label":"Major","type":"progressive"}],""" +
                """"rulesUrl":"https://rules","gamesPreview":[${game("c")}],"totalGamesCount":1}]}}]}""",
        )
        server.put("/games/c", game("c"))
        open(CasinoScreenType.JACKPOT_HUB, Unit)
        val strings = GlobalContext.get().get<TextFormatter>()

        idleUntil(clockStep) { (root as android.view.View).requestLayout(); tiles().isNotEmpty() }
        assertEquals("jackpothub", server.requests.first { it.path == "/sections" }.query["vertical"])
        assertEquals(listOf("Mega Drop", "Star c"), texts().filter { it == "Mega Drop" || it == "Star c" })
        // The jackpot's total: its label, and its amount (unknown until the jackpot feed brings its pots' wins).
        val total = shown().single { it.config.getOrNull(SemanticsProperties.TestTag) == "jackpot_total_container" }
        assertEquals(
            listOf(strings.format2("games.prisatia.widget.total_amount"), strings.format2("games.prisatia.widget.unknown")),
            nodes(total).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) },
        )

        // A tapped game opens its details.
        val hub = activity.supportFragmentManager.fragments.filterIsInstance<PrisatiaHubFragment>().single()
        val events = hub.viewModel.events.asObservable().test()
        tiles().single().config[SemanticsActions.OnClick].action!!()
        idleUntil(clockStep) { events.values().isNotEmpty() }
        val details = (events.values().single() as NavigationEffect)
        assertEquals(CasinoDialogScreenType.GAME_DETAILS, details.screenType)
        assertEquals(GameDetailsArgsData("c", LaunchGameType.GENERIC, ProductVertical.JACKPOT_HUB, null), (details.args as GameDetailsArgsData).copy(analyticsData = null))
    }
}
