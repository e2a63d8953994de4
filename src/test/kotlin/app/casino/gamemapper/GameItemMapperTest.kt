/*
 * Robolectric tests of GameItemMapper, which turns an offer Game plus an image base URL, format
 * and section into a game UI state. The helpers build generic and live-table games with fixed
 * values, so each test varies only the game type, logo, table stats, min stake or section. The
 * cases cover image URL building, licence text and auto-launch from the recently-played section.
 * They also cover which UI state each game type picks and the seats, players or bet-behind info
 * line on live tables.
 */
package app.casino.gamemapper

import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GameType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.InfoGroup
import com.norrivia.multiplatform.data.gaming.offer.domain.model.InfoType
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaTableType
import game.QuaveRaInfoUiState
import game.TwoLayerImageUiState
import game.VirtualGameUiState
import gameitem.BingoUiState
import gameitem.GenericGameUiState
import gameitem.QuaveRaGameUiState
import localization3.KeyEchoTextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameItemMapperTest {

    private val formatter = KeyEchoTextFormatter()

    private val mapper = GameItemMapper(formatter, 0)

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The info groups give a vertical and the licence "mga", which a generic game shows
     * capitalised as Mga.
     */
    private fun generic(type: GameType, logo: String?) = Game.Generic(
        type, "g1", "Book", "/bg.png", logo, null, false, "studio", 0.2, null, false, null, 96.0, null,
        listOf(InfoGroup(InfoType.VERTICAL, "casino"), InfoGroup(InfoType.LICENSE, "mga")),
    )

    private fun live(stats: QuaveRaStats?, minStake: Double? = 1.0) = Game.QuaveRa(
        GameType.LIVE, "t1", "Table", "bg.png", "logo.png", null, false, "studio", minStake, null, false, null,
        97.0, null, emptyList(), stats,
    )

    /**
     * Table type, bet limit, seats, the bet-behind flag and player count vary; the remaining stats
     * values stay fixed.
     */
    private fun stats(type: QuaveRaTableType, seats: Int?, behind: Boolean, players: Int?, betLimit: Double? = null) =
        QuaveRaStats("t1", "Table", type, null, betLimit, null, seats, behind, true, players, null, null, false)

    private fun map(game: Game, section: SectionHeaderType? = SectionHeaderType.ALL_GAMES) =
        mapper.map(GameMapperInputModel(game, "https://img/", "webp", section))

    @Test
    fun genericGameBuildsImageUrlsLicenceAndLaunchFromSection() {
        val item = map(generic(GameType.GENERIC, null)) as GenericGameUiState
        assertEquals(TwoLayerImageUiState("https://img/bg.png?format=webp", null), item.imageUiState)
        assertEquals("Mga", item.license)
        assertEquals(LaunchGameType.GENERIC, item.launchGameType)
        assertFalse(item.shouldAutoLaunch)
        // The same game listed under RECENTLY_PLAYED_GAMES auto-launches, while under ALL_GAMES it
        // does not.
        assertTrue(map(generic(GameType.GENERIC, null), SectionHeaderType.RECENTLY_PLAYED_GAMES).shouldAutoLaunch)
    }

    @Test
    fun gameTypesPickTheirUiState() {
        assertTrue(map(generic(GameType.GOLDEN_RACE, "l.png")) is VirtualGameUiState)
        assertTrue(map(generic(GameType.NSOFT_VIRTUAL, "l.png")) is VirtualGameUiState)
        // A bingo game gets no licence text even though its info groups carry "mga", and its
        // launch type becomes BINGO.
        val bingo = map(generic(GameType.BINGO, "l.png")) as BingoUiState
        assertEquals(LaunchGameType.BINGO, bingo.launchGameType)
        assertNull(bingo.license)
        // The logo "l.png" has no leading slash and still gives the same URL shape as "/bg.png".
        assertEquals("https://img/l.png?format=webp", bingo.imageUiState.logoImageUrl)
    }

    @Test
    fun fullBlackjackTableWithBetBehindShowsBehindLabelNotSeats() {
        // With seats at 0 and bet behind allowed, the label is Bet behind, and the bet limit 5.0
        // replaces the game's minStake 1.0 as the minimum bet.
        val item = map(live(stats(QuaveRaTableType.BLACKJACK, 0, true, 7, betLimit = 5.0))) as QuaveRaGameUiState
        assertEquals(QuaveRaInfoUiState("Bet behind", 2131231707), item.info)
        assertEquals("5.0", item.minBet)
    }

    @Test
    fun liveInfoFallsBackFromSeatsToPlayersToNone() {
        val seats = map(live(stats(QuaveRaTableType.BLACKJACK, 4, false, 7))) as QuaveRaGameUiState
        // Four seats on a blackjack table without bet behind give "4/15"; with no bet limit,
        // minBet falls back to the game's minStake of 1.0.
        assertEquals(QuaveRaInfoUiState("4/15", 2131231710), seats.info)
        assertEquals("1.0", seats.minBet)
        // A roulette table with the same stats shows the player count 7 instead of seats.
        val roulette = map(live(stats(QuaveRaTableType.ROULETTE, 4, false, 7))) as QuaveRaGameUiState
        assertEquals(QuaveRaInfoUiState("7", 2131231712), roulette.info)
        // With no stats and no minStake, both the info line and minBet are null.
        val noStats = map(live(null, minStake = null)) as QuaveRaGameUiState
        assertNull(noStats.info)
        assertNull(noStats.minBet)
    }
}
