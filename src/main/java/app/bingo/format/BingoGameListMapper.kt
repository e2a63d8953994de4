/*
 * Maps a BingoInput into a BingoUiState of BingoGameItems, then turns that state into adapter
 * rows. The list framework calls mapInput, which casts and calls mapToUiState, and loadItems,
 * which casts and calls buildAdapterItems. For each game, mapToUiState derives a countdown, a
 * ball-count label, a filter type, colors, prize rows and launch arguments. It uses
 * BingoAmountFormatter for localized text, amount labels and the typeface, and applies the input's
 * filter only after every game is mapped.
 */
package app.bingo.format

import app.bonus.FieldComparator
import app.push.AdapterItemFactory
import handlers.MapperCallback
import ui.SpannableHelpers
import helpers.CollectionHelpers
import bingoui.BingoGameInput
import bingoui.BingoGameItem
import bingoui.BingoInput
import bingoui.BingoPrizeItem
import bingoui.BingoUiState
import base.list.BaseListMapper
import localization3.TextFormatter
import app.text.spans.SpannablePart
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.bumptech.glide.c_2
import com.norrivia.casino.domain.bingo.model.BingoType
import com.norrivia.casino.feature.bingo.list.adapter.BingoListAdapter
import com.norrivia.casino.feature.bingo.list.model.BingoGameFilterType
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.core.list.CommonAdapterItemType
import com.google.common.reflect.e_2
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.chrono.ISOChronology

/**
 * bingoGameMapper supplies three things: localize for the type label, formatAmountLabel for the
 * prize rows, and resProvider for the player-count typeface.
 */
class BingoGameListMapper(
    localizationManager: TextFormatter,
    val bingoGameMapper: BingoAmountFormatter,
) : BaseListMapper(localizationManager, 0) {

    /**
     * Any input that is not a BingoInput, including null, makes the cast throw.
     */
    override fun mapInput(mapperInputData: Any?): Any? =
        mapToUiState(mapperInputData as BingoInput)

    override fun loadItems(source: Any?): List<Any> =
        Companion.buildAdapterItems(source as BingoUiState)

    companion object {
        // View type used for each game row. Spacer rows use CommonAdapterItemType.SPACE_12
        // instead.
        private val ITEM_VIEW_TYPE = BingoListAdapter.ViewType.BINGO_GAME

        /**
         * Converts a [BingoUiState] into list items: a game row followed by a spacer for each game.
         */
        fun buildAdapterItems(uiState: BingoUiState): ArrayList<Any> {
            val list = ArrayList<Any>()
            // A null item list yields an empty adapter list.
            for (gameItem in uiState.items.orEmpty()) {
                // Every game adds two entries: its row, then a spacer. Keys combine filterType,
                // name and id.
                list.add(
                    AdapterItemFactory.create(
                        ITEM_VIEW_TYPE,
                        gameItem,
                        "bingo_list_${gameItem.filterType}_${gameItem.name}_${gameItem.id}"
                    )
                )
                // The spacer carries the same game item but adds the "_space" suffix, so its key
                // never equals its row's key.
                list.add(
                    AdapterItemFactory.create(
                        CommonAdapterItemType.SPACE_12,
                        gameItem,
                        "bingo_list_${gameItem.filterType}_${gameItem.name}_${gameItem.id}_space"
                    )
                )
            }
            return list
        }
    }

    fun mapToUiState(input: BingoInput): BingoUiState {
        // A null game list maps to a state with no games.
        val bingoGames = input.games.orEmpty()

        // Every game is fully mapped before the filter runs, so games that the filter drops still
        // go through every step below.
        val mappedGames = bingoGames
            .map { game ->
                val currencySymbol = input.currency
                val numberFormat = input.numberFormat
                BingoGameInput(
                    game = game,
                    currencySymbol = currencySymbol,
                    numberFormat = numberFormat,
                )

                val startTime = game.startTime
                // Time to start in milliseconds: the millis of the value that e_2.w0 builds from
                // startTime, minus the current UTC time. It is negative once the start has passed
                // and 0 when there is no start time.
                val timeUntilStart = if (startTime != null) {
                    val startMillis = e_2.w0(startTime).millis
                    startMillis - DateTime(
                        System.currentTimeMillis(),
                        ISOChronology.getInstance(DateTimeZone.UTC)
                    ).millis
                } else {
                    0L
                }

                val name = game.name ?: ""
                val type = game.type
                // The label localizes "games.bingo.x_ball" with the ball count, so
                // SEVENTY_FIVE_BALL passes "75". A null type gives a null label. The inner when
                // has no else branch, so it must list every BingoType.
                val typeLabel = if (type != null) {
                    val ballCount = when (type) {
                        BingoType.NINETY_BALL -> "90"
                        BingoType.EIGHTY_BALL -> "80"
                        BingoType.SEVENTY_FIVE_BALL -> "75"
                        BingoType.THIRTY_BALL -> "30"
                    }
                    bingoGameMapper.localize("games.bingo.x_ball", ballCount)
                } else {
                    null
                }
                // A null type maps to ALL. Such a game shows only when the input filter is ALL,
                // because no specific filter equals ALL.
                val filterType = when (type) {
                    BingoType.NINETY_BALL -> BingoGameFilterType.NINETY_BALL
                    BingoType.EIGHTY_BALL -> BingoGameFilterType.EIGHTY_BALL
                    BingoType.SEVENTY_FIVE_BALL -> BingoGameFilterType.SEVENTY_FIVE_BALL
                    BingoType.THIRTY_BALL -> BingoGameFilterType.THIRTY_BALL
                    else -> BingoGameFilterType.ALL
                }

                val prizes = game.prizes
                // SpannableHelpers.mapWith builds the prize text from the prize collection. The
                // cast throws if the result is not a Spannable.
                val prizesText = SpannableHelpers.mapWith(
                    CollectionHelpers.fromCollection(prizes),
                    MapperCallback(22, bingoGameMapper)
                ) as Spannable

                val color = game.color
                // Color.parseColor throws IllegalArgumentException for an unparsable color string.
                // The secondary color is parsed from the same string, so both colors are equal.
                val primaryColor = Color.parseColor(color)
                val isActive = game.isActive
                // Only active games get an icon. statusAttr chooses between two attributes by the
                // same flag.
                val activeIcon: Int? = if (isActive) 2131231140 else null
                val statusAttr = if (isActive) 2130970941 else 2130970934
                val secondaryColor = Color.parseColor(color)

                // takeIf { isActive } makes inactive games show "-" for prize pool, price and
                // player count, even when the values exist.
                val prizePoolValue = game.prizePool?.value?.takeIf { isActive }
                val prizePoolItem = BingoPrizeItem(
                    2131231448,
                    if (prizePoolValue != null) {
                        bingoGameMapper.formatAmountLabel(prizePoolValue, currencySymbol, numberFormat)
                    } else {
                        "-"
                    }
                )
                val priceValue = game.price?.takeIf { isActive }
                val priceItem = BingoPrizeItem(
                    2131231444,
                    if (priceValue != null) {
                        bingoGameMapper.formatAmountLabel(priceValue, currencySymbol, numberFormat)
                    } else {
                        "-"
                    }
                )
                val playerCount = game.playerCount?.takeIf { isActive }
                // The player count gets the same typeface that formatAmountLabel uses, but keeps
                // its text as is, with no currency and no upper-casing.
                val playersText: CharSequence = if (playerCount != null) {
                    val text = playerCount.toString()
                    val builder = SpannableStringBuilder(text)
                    c_2.l0(
                        builder,
                        SpannablePart(
                            text = text,
                            typeface = bingoGameMapper.resProvider.getTypeface(2130970467),
                        ),
                    )
                    builder
                } else {
                    "-"
                }
                // Base rows in order: prize pool, price, players. Active games get more rows
                // inserted in front of these.
                val prizeItems = arrayListOf(prizePoolItem, priceItem, BingoPrizeItem(2131231712, playersText))

                // The jackpot goes to index 0 first, then the tiers go in front of it. With three
                // tiers the final order is tier0, tier1, tier2, jackpot, pool, price, players.
                if (isActive) {
                    // Only the first jackpot entry is used. A missing amount gives an empty label
                    // rather than "-".
                    val jackpotItem = game.prisatia
                        ?.takeIf { it.isNotEmpty() }
                        ?.firstOrNull()
                        ?.let { jackpot ->
                            val amount = jackpot.amount?.value
                            BingoPrizeItem(
                                2131231443,
                                if (amount != null) {
                                    bingoGameMapper.formatAmountLabel(amount, currencySymbol, numberFormat)
                                } else {
                                    ""
                                }
                            )
                        }
                    if (jackpotItem != null) {
                        prizeItems.add(0, jackpotItem)
                    }

                    // The three leading tiers get their own icons, the rest share one
                    val tierItems = prizes
                        ?.takeIf { it.isNotEmpty() }
                        ?.sortedWith(FieldComparator(3))
                        ?.mapIndexed { index, prize ->
                            val iconRes = when (index) {
                                // Indexes 0 and 1 each get their own icon. Index 2 and every later
                                // tier share the third icon.
                                0 -> 2131231659
                                1 -> 2131231660
                                else -> 2131231661
                            }
                            val amount = prize.amount?.value
                            BingoPrizeItem(
                                iconRes,
                                if (amount != null) {
                                    bingoGameMapper.formatAmountLabel(amount, currencySymbol, numberFormat)
                                } else {
                                    ""
                                }
                            )
                        }
                    if (tierItems != null) {
                        prizeItems.addAll(0, tierItems)
                    }
                }

                // Joda's DateTime treats a null instant as now. So a game without a start time is
                // shifted to now plus 5 minutes and never counts as past.
                val startDateTime = if (startTime != null) e_2.w0(startTime) else null
                val startDate = DateTime(startDateTime)
                // Adds 5 minutes to the start through the chronology's minutes field.
                val shiftedStart = startDate.withMillis(startDate.chronology.minutes().add(startDate.millis, 5))
                val currentTimeMillis = System.currentTimeMillis()
                // The first attribute applies only to an active game whose start is more than 5
                // minutes past. For example, with a start at 10:00 and now at 10:06, the shifted
                // time 10:05 is earlier than now, so 2130970930 is chosen.
                val timeColorAttr = if (shiftedStart.millis < currentTimeMillis && isActive) 2130970930 else 2130970942

                // Inactive games keep "-". Active games clear it so that the countdown below is
                // computed.
                var countdown: String? = "-"
                if (isActive) {
                    countdown = null
                }
                if (countdown == null) {
                    // Each unit is truncated from timeUntilStart. For example, 90,061,000 ms gives
                    // days 1 and hours 1, so "1d 1h", and 125,000 ms gives "2m 5s". A past start
                    // gives negative parts: only seconds is clamped, and the last branch gives
                    // "0s", so -65,000 ms shows "0s".
                    var seconds = (timeUntilStart / 1000).toInt() % 60
                    val minutes = (timeUntilStart / 60000 % 60).toInt()
                    val hours = (timeUntilStart / 3600000 % 24).toInt()
                    val days = (timeUntilStart / 86400000).toInt()
                    if (seconds < 0) {
                        seconds = 0
                    }
                    // Shows the two coarsest units that are non-zero: days and hours, then hours
                    // and minutes, then minutes and seconds, then seconds alone.
                    countdown = if (days > 0) {
                        "${days}d ${hours}h"
                    } else if (days < 1 && hours > 0) {
                        "${hours}h ${minutes}m"
                    } else if (hours < 1 && minutes > 0) {
                        "${minutes}m ${seconds}s"
                    } else if (hours < 1 && minutes < 1) {
                        "${seconds}s"
                    } else {
                        null
                    }
                }

                // This is true for active games up to 15 seconds before the start. It is also true
                // once the start has passed and when there is no start time, because
                // timeUntilStart is then 0.
                val isStartingSoon = isActive && timeUntilStart <= 15000L
                val launchData = LaunchGameArgsData(game.gameId, game.name, null, true, LaunchGameType.BINGO)

                // Arguments are positional, so their order must follow BingoGameItem's
                // constructor.
                BingoGameItem(
                    game.isActive,
                    game.id,
                    game.gameId,
                    name,
                    typeLabel,
                    filterType,
                    prizesText,
                    primaryColor,
                    secondaryColor,
                    activeIcon,
                    statusAttr,
                    game.logo,
                    game.image,
                    prizeItems,
                    timeColorAttr,
                    countdown,
                    isStartingSoon,
                    launchData,
                )
            }
            .filter { game ->
                input.filter == BingoGameFilterType.ALL || game.filterType == input.filter
            }

        // The state holds only the games that passed the filter.
        return BingoUiState(mappedGames)
    }
}
