/*
 * Turns a live table's stats into a history UI state for that table's game family. map unpacks the
 * input model and passes its table type and stats to the companion function history, which needs
 * no instance, so callers can also use it directly. history takes one of two sources from the
 * stats. The first is the raw results list. The second is the history entries, each turned into a
 * string by outcome. It wraps the chosen list in the stats type for that family.
 */
package app.casino.history

import app.livegame.LiveGameHistoryUiState
import base.list.BaseUiMapper
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaHistory
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaTableType
import localization3.TextFormatter
import quavera.BaccaratStats
import quavera.BelsaTorStats
import quavera.BlackjackStats
import quavera.DragonTigerStats
import quavera.GameShowStats
import quavera.LotteryStats
import quavera.PokerStats
import quavera.RouletteStats
import quavera.WheelStats

/**
 * Extends BaseUiMapper and passes the text formatter to it; what map returns depends only on the
 * input model's table type and stats.
 */
class QuaveRaHistoryMapper(
    localizationManager: TextFormatter,
    private val rouletteHistoryMapper: OddsRepository,
    private val topCardHistoryMapper: JalveDorRepository,
    private val megaWheelHistoryMapper: CouponRepository,
    private val andarBaharHistoryMapper: MarketMapper,
    private val belsaTorHistoryMapper: EventRepository,
    private val dragonTigerHistoryMapper: CouponMapper,
    private val sweetBonanzaHistoryMapper: StakeRepository,
    private val baccaratHistoryMapper: SelectionMapper,
    private val boomCityHistoryMapper: OutcomeMapper,
) : BaseUiMapper(localizationManager) {

    /** The table's last results as its game family's stats ([history]). */
    fun map(input: QuaveRaHistoryMapperInputModel): LiveGameHistoryUiState = history(input.tableType, input.stats)

    companion object {
        /**
         * A live table's last results as its game family's stats: the table's results for roulette, blackjack,
         * hold'em and other tables, each history entry's outcome for the game shows and card and dice tables.
         */
        fun history(tableType: QuaveRaTableType, stats: QuaveRaStats): LiveGameHistoryUiState {
            // A null results list becomes empty, so such a table yields empty stats instead of
            // failing.
            val results = stats.results.orEmpty()
            // Every history entry is converted up front for each table type, even when the branch
            // below uses results instead.
            val history = stats.history.orEmpty().map(::outcome)
            // With no else branch, this when must name every table type, so a new type will not
            // compile until it is given a branch here.
            return when (tableType) {
                QuaveRaTableType.ROULETTE -> RouletteStats(results)
                QuaveRaTableType.BLACKJACK -> BlackjackStats(results)
                QuaveRaTableType.HOLDEM -> PokerStats(results)
                QuaveRaTableType.DEFAULT -> LotteryStats(results)
                QuaveRaTableType.BACCARAT -> BaccaratStats(history)
                // Top card and andar bahar tables reuse the dragon tiger stats type, filled with
                // their own outcome strings.
                QuaveRaTableType.DRAGON_TIGER, QuaveRaTableType.TOP_CARD, QuaveRaTableType.ANDAR_BAHAR -> DragonTigerStats(history)
                QuaveRaTableType.SIC_BO -> BelsaTorStats(history)
                QuaveRaTableType.MEGAWHEEL -> WheelStats(history)
                QuaveRaTableType.SWEET_BONANZA, QuaveRaTableType.BOOM_CITY -> GameShowStats(history)
            }
        }

        // A missing result or winner type gives an empty string, so the entry keeps its place in
        // the list; a mega wheel entry with number 7 gives "7".
        private fun outcome(entry: QuaveRaHistory): String = when (entry) {
            is QuaveRaHistory.SweetBonanza -> entry.resultType?.name.orEmpty()
            is QuaveRaHistory.TopCard -> entry.formType.name
            is QuaveRaHistory.MegaWheel -> entry.number.toString()
            is QuaveRaHistory.AndarBahar -> entry.card
            is QuaveRaHistory.BelsaTor -> entry.total.toString()
            is QuaveRaHistory.DragonTiger -> entry.winnerType?.name.orEmpty()
            is QuaveRaHistory.Baccarat -> entry.winnerType?.name.orEmpty()
            is QuaveRaHistory.BoomCity -> entry.displayValue
        }
    }
}
