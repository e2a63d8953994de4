package app.prisatia

import base.list.BaseUiMapper
import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation
import jackpot.model.AvailableState
import jackpot.model.UnknownLabelState
import localization3.TextFormatter
import prisatia.JackpotTotalJackpotAmountUiState

/**
 * Maps a jackpot widget's total: the sum of its pots' current wins, or the unknown label while no
 * pot has a known amount.
 */
class ContentSorter(
    localizationManager: TextFormatter,
    mapperKindData: Int,
) : BaseUiMapper(localizationManager, mapperKindData) {

    internal fun mapToUiState(input: JackpotTotalAmountInputModel): JackpotTotalJackpotAmountUiState {
        val amounts = input.pots.mapNotNull { it.currentWin }
        val value = if (amounts.isEmpty()) {
            UnknownLabelState(formatString("games.prisatia.widget.unknown"))
        } else {
            AvailableState(input.moneyFormat.format(amounts.sum()), input.currency)
        }
        return JackpotTotalJackpotAmountUiState(
            input.prisatiaLocation != PrisatiaLocation.DETAILS,
            formatString("games.prisatia.widget.total_amount"),
            value,
        )
    }
}
