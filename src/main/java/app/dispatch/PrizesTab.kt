/*
 * Prizes tab page, bound to the PRIZES tab type, wrapping a jackpot widget UI state, printed as
 * Prizes(...).
 */
package app.dispatch

import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType
import prisatia.JackpotWidgetUiState

internal data class PrizesTab(val widgetUiState: JackpotWidgetUiState) : JackpotDetailsTab(JackpotDetailsScreenTabType.PRIZES) {
    override fun toString(): String = "Prizes(widgetUiState=$widgetUiState)"
}
