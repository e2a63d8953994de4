/*
 * Tests the jackpot mapper that turns jackpot details into widget UI states, once for the home
 * section and once for the details screen. The theme object reads the mutable dark flag on every
 * call, so flipping it between two mappings changes which logo the next one picks. The formatter
 * gives back its keys, as the key strings in the assertions show. Amounts go through a US number
 * format. Each collaborator gets the same formatter, and those that need it get the same theme, so
 * the texts and the logo choice follow those two objects.
 */
package app.prisatia

import app.casino.gamemapper.GameItemMapper
import app.config.RemoteConfigManager
import com.norrivia.casino.domain.prisatiaV2.model.JackpotPotState
import com.norrivia.casino.domain.prisatiaV2.model.JackpotPotType
import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation
import com.norrivia.multiplatform.data.gaming.offer.domain.model.prisatia.JackpotLogoImageUrl
import jackpot.domain.JackpotDetails
import jackpot.model.AvailableState
import jackpot.model.HeatingPot
import jackpot.model.NormalProgressivePot
import jackpot.model.PotsDropCountdownState
import jackpot.model.UnknownLabelState
import jackpot.model.UnknownPot
import jackpotmodel.JackpotPotUiModel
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
import java.text.NumberFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PrisatiaMapperTest {

    private val formatter = KeyEchoTextFormatter()

    /**
     * Read on every theme call; the home test sets it to true part way through.
     */
    private var dark = false

    private val theme = object : RemoteConfigManager {
        override fun isDarkTheme() = dark
        override fun getFormattedThemeName() = if (dark) "Dark" else "Light"
    }

    private val mapper = PrisatiaMapper(
        formatter, theme, ContentRepository(formatter, 0), ContentMapper(formatter, 0),
        JackpotTitlePresenter(formatter, theme), ContentSorter(formatter, 0),
        JackpotGamesPresenter(formatter, GameItemMapper(formatter, 0)), ContentStore(formatter, 0),
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * US grouping puts a comma between thousands and a dot before decimals, so 1250.5 reads
     * "1,250.5".
     */
    private val money = NumberFormat.getNumberInstance(Locale.US)

    /**
     * The label is "label-" plus the id, so pot "p1" is labelled "label-p1"; the state is null
     * unless given.
     */
    private fun pot(id: String, win: Double?, type: JackpotPotType?, state: JackpotPotState? = null) =
        JackpotPotUiModel(id, "label-$id", "t", win, state, null, null, type)

    /**
     * Two pots worth 1000.0 and 250.5, a light and a dark logo, and 12 eligible games, which the
     * home test expects to see as "12".
     */
    private val jackpot = JackpotDetails(
        "j1", "s1", "Mega", JackpotLogoImageUrl("light.png", "dark.png"), "studio", "https://rules",
        emptyList(), listOf(pot("p1", 1000.0, JackpotPotType.NORMAL_PROGRESSIVE), pot("p2", 250.5, JackpotPotType.NORMAL_FIXED)), 12,
    )

    /**
     * Wraps the single jackpot with the money format, the "EUR" currency, the image base and
     * format, the section id and title, and the screen location.
     */
    private fun input(location: PrisatiaLocation) =
        PrisatiaMapperInputModel(money, "EUR", "https://img/", "webp", listOf(jackpot), "sec", "Jackpots", location)

    @Test
    fun homeSectionMapsEachJackpotWithThemeLogoTotalAndNoPots() {
        val section = mapper.mapSection(input(PrisatiaLocation.HOME))
        assertEquals("sec", section.sectionId)
        // The home section holds exactly one widget, one per jackpot in the input.
        val widget = section.list.single() as prisatia.JackpotWidgetUiState
        assertEquals("light.png", widget.headerUiState.logoImageUrl)
        assertTrue(widget.headerUiState.isClickable)
        // On the home screen the header opens the jackpot, and the widget carries no pot list.
        assertNull(widget.potsUiState)
        // The total is the sum of the pots: 1000.0 + 250.5 = 1250.5, formatted "1,250.5".
        assertEquals(AvailableState("1,250.5", "EUR"), widget.totalJackpotAmountUiState.totalAmountValue)
        assertEquals("12", widget.eligibleGamesUiState.eligibleGamesCount)
        // The pot type label joins each pot's label with " | " in list order.
        assertEquals("label-p1 | label-p2", widget.infoUiState.availablePotTypesLabel)

        // With the flag now true, the same input maps to the dark logo.
        dark = true
        val darkWidget = mapper.mapSection(input(PrisatiaLocation.HOME)).list.single() as prisatia.JackpotWidgetUiState
        assertEquals("dark.png", darkWidget.headerUiState.logoImageUrl)
    }

    @Test
    fun detailsMapsPotsByTypeStateAndCountdownAndUnknownAmounts() {
        val details = jackpot.copy(
            pots = listOf(
                pot("p1", 10.0, JackpotPotType.NORMAL_PROGRESSIVE),
                pot("p2", 20.0, JackpotPotType.TIMED_PROGRESSIVE, JackpotPotState.HEATING),
                pot("p3", null, JackpotPotType.TIMED_PROGRESSIVE, JackpotPotState.ACTIVE),
            ),
        )
        // The countdown is keyed by pot id; only p2 has one, and the heating pot below shows it as
        // "00:05:00".
        val countdown = PotsDropCountdownState(mapOf("p2" to xs.d_2(0, 0, 5, 0)))
        val widget = mapper.mapJackpot(details, money, "EUR", "https://img/", "webp", countdown, PrisatiaLocation.DETAILS)
        // On the details screen the header is not clickable, and the pots are listed.
        assertFalse(widget.headerUiState.isClickable)
        val pots = widget.potsUiState!!.pots
        // A normal progressive pot keeps its amount and label.
        assertEquals(NormalProgressivePot(AvailableState("10", "EUR"), "label-p1"), pots[0])
        // A timed pot in the heating state gets the countdown text, the heating key and its
        // amount.
        assertEquals(HeatingPot("00:05:00", "games.prisatia.pot.heating", AvailableState("20", "EUR"), "label-p2"), pots[1])
        // A pot with no win amount maps to the unknown pot with the unknown label key, whatever
        // its type and state.
        assertEquals(UnknownPot(UnknownLabelState("games.prisatia.widget.unknown"), "label-p3"), pots[2])
        // Only known amounts are summed: 10 + 20 = 30, and p3's null amount is left out.
        assertEquals(AvailableState("30", "EUR"), widget.totalJackpotAmountUiState.totalAmountValue)
    }
}
