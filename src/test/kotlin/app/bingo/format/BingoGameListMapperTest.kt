/*
 * Checks the prize row that BingoGameListMapper builds for an open bingo room.
 * KeyEchoTextFormatter serves both the mapper and its BingoAmountFormatter. The ThemeResolver is
 * given the app theme before mapping. One room inside a BingoInput becomes one UI item, whose
 * prize texts and icons are compared.
 */
package app.bingo.format

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.theme3.ThemeResolver
import bingoui.BingoGame
import bingoui.BingoInput
import com.norrivia.casino.domain.bingo.model.BingoType
import com.norrivia.casino.feature.bingo.list.model.BingoGameFilterType
import localization3.KeyEchoTextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import prize.BingoPrize
import java.text.NumberFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BingoGameListMapperTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun openRoomShowsPrizeTiersSmallestFirstBeforePoolPriceAndPlayers() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The theme is set on the resolver before the amount formatter can use it.
        val resolver = ThemeResolver(context).apply { theme = ContextThemeWrapper(context, app.R.style.AppTheme) }
        val mapper = BingoGameListMapper(KeyEchoTextFormatter(), BingoAmountFormatter(KeyEchoTextFormatter(), resolver))
        // The tiers are given as 50 then 10, so the expected output shows the mapper reordering
        // them. 100.0 and 0.5 come out as the pool and the price.
        val room = BingoGame(
            "r1", "g1", "Room", BingoType.NINETY_BALL,
            listOf(BingoPrize(BingoPrize.Amount(50.0)), BingoPrize(BingoPrize.Amount(10.0))),
            "#112233", true, BingoPrize.Amount(100.0), 0.5, null, null, null, null, null,
        )

        // A US NumberFormat keeps the decimal point as a dot, so the price reads "0.5 EUR".
        // single() also asserts that one room gives exactly one item.
        val item = mapper.mapToUiState(
            BingoInput(BingoGameFilterType.ALL, listOf(room), "EUR", NumberFormat.getInstance(Locale.US)),
        ).items.single()

        // The tiers come out smallest first, 10 then 50, followed by the pool 100, the price 0.5,
        // and "-" in the last slot.
        assertEquals(listOf("10 EUR", "50 EUR", "100 EUR", "0.5 EUR", "-"), item.prizeItems.map { it.text.toString() })
        // Only the two tier items are checked for icon resources.
        assertEquals(listOf(2131231659, 2131231660), item.prizeItems.take(2).map { it.iconRes })
    }
}
