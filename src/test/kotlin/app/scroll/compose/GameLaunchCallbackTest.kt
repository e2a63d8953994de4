/*
 * Checks that a GameLaunchCallback built for one lobby tile turns a tap into a single GameClick
 * event. The event carries the game's id, launch type, flag and region field, together with
 * analytics data for its position.
 */
package app.scroll.compose

import app.home.events.GameClick
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import game.TwoLayerImageUiState
import gameitem.GenericGameUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameLaunchCallbackTest {

    @Test
    fun lobbyTileTapSendsTheGameClickWithItsPosition() {
        val game = GenericGameUiState(
            TwoLayerImageUiState("https://images.example/book.png", null),
            LaunchGameType.GENERIC,
            "book-of-gold",
            "Book of Gold",
            "MT",
            true,
        )
        val events = mutableListOf<Any>()

        // The callback is built with the sink, the game and the numbers 1, 2, 4 and 1, then
        // invoked with the game id as a tap would.
        GameLaunchCallback({ events += it }, game, 1, 2, 4, 1)("book-of-gold")

        // The analytics record carries the title, 1 and 2 unchanged, and 5 in the place where the
        // callback was given 4 and 1.
        val expected = GameClick("book-of-gold", LaunchGameType.GENERIC, true, "MT", CasinoAnalyticsData("Book of Gold", 1, 2, 5))
        assertEquals(listOf(expected), events)
    }
}
