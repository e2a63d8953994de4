/*
 * View model for a bingo legend screen. onActive pushes two fixed states: an app bar title, then
 * eight prize legend items with localized labels. It then collects state2, built once from the
 * repository's game-type stream, and hands each value to a SwitchLambda. handleAction passes every
 * action to the base class first, then logs an analytics event when the legend is opened.
 */
package app.ui2

import analytics.casino.BingoAnalyticsEventLogger
import navigation.ActionHandler as ActionDataHandler
import app.bingo.pager.BingoGameTypeMapper
import app.bingo2.BingoRepositoryHolder
import app.effect.BaseInteractorViewModel
import com.norrivia.casino.feature.R
import bingo.AppBar
import bingo.BingoInfo
import bingo.BingoLegendActionData
import bingo.BingoPrizeItem
import app.dispatch.SwitchLambda
import common.TransformingFlow
import flows.FlowAction
import flows.OperatorFlow
import flowutil.SharedValueFlow
import flowutil.WrappedFlow
import flowutil.applyFlowAction
import kotlinx.coroutines.launch

class BingoLegendViewModel(
    getBingoGameTypesUseCase: BingoRepositoryHolder,
    private val mapper: BingoGameTypeMapper,
    private val bingoAnalyticsEventLogger: BingoAnalyticsEventLogger,
) : BaseInteractorViewModel<BingoLegendActionData>(), ActionDataHandler<BingoLegendActionData> {

    /**
     * getGameTypes() is called at construction, not in onActive; the wrapped, transformed stream
     * is passed with 0L and 3 to b0.
     */
    val state2: SharedValueFlow =
        com.bumptech.glide.c_2.b0(
            applyFlowAction(
                FlowAction(0),
                TransformingFlow(WrappedFlow(getBingoGameTypesUseCase.bingoRepository.getGameTypes()), 22)
            ),
            0L,
            3
        )

    override fun handleAction(actionData: BingoLegendActionData) {
        super.handleAction(actionData)
        // Only Opened has extra handling here; other action types get just the base class
        // handling.
        when (actionData) {
            BingoLegendActionData.Opened -> {
                bingoAnalyticsEventLogger.logEvent(
                    null,
                    "Bingo_Legend_Opened"
                )

                scope.launch { }
            }
        }
    }

    /**
     * Each call sends both fixed states again and calls collectFlow again.
     */
    override fun onActive() {
        updateState(
            AppBar(
                mapper.formatString("games.bingo.bingo")
            )
        )

        // Labels come from mapper.formatString with games.bingo keys; the drawables keep this
        // order in the list.
        updateState(
            BingoInfo(
                listOf(
                    BingoPrizeItem(R.drawable.prize, mapper.formatString("games.bingo.prize")),
                    BingoPrizeItem(R.drawable.ticket_price, mapper.formatString("games.bingo.ticket_price")),
                    BingoPrizeItem(R.drawable.active_players, mapper.formatString("games.bingo.active_players")),
                    BingoPrizeItem(R.drawable.jackpot, mapper.formatString("games.bingo.jackpot")),
                    BingoPrizeItem(R.drawable.drop_pots_maxi, mapper.formatString("games.bingo.drop_pots_maxi")),
                    BingoPrizeItem(R.drawable.drop_pots_midi, mapper.formatString("games.bingo.drop_pots_midi")),
                    BingoPrizeItem(R.drawable.drop_pots_mini, mapper.formatString("games.bingo.drop_pots_mini")),
                    BingoPrizeItem(R.drawable.free_spins, mapper.formatString("games.bingo.free_spins"))
                )
            )
        )

        collectFlow(
            OperatorFlow(state2, 11, this),
            { SwitchLambda(21, this)(it) }
        )
    }
}
