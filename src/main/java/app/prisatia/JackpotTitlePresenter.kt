/*
 * Turns jackpot pot models into pot UI items and also supplies a themed title string. mapToUiState
 * walks the input pots in order and passes each one to mapPot, together with the shared money
 * format, currency and countdown state. mapPot picks exactly one UI item type per pot, from its
 * amount, type and state. Every label comes from formatString of the base mapper.
 */
package app.prisatia

import app.config.RemoteConfigManager
import base.list.BaseUiMapper
import com.norrivia.casino.R
import com.norrivia.casino.domain.prisatiaV2.model.JackpotPotState
import com.norrivia.casino.domain.prisatiaV2.model.JackpotPotType
import jackpot.model.ActivePot
import jackpot.model.AvailableState
import jackpot.model.HeatingPot
import jackpot.model.JackpotGamesItem
import jackpot.model.JackpotPotsUiState
import jackpot.model.NormalProgressivePot
import jackpot.model.ScheduledPot
import jackpot.model.UnknownLabelState
import jackpot.model.UnknownPot
import jackpot.model.WonPot
import jackpotmodel.JackpotPotUiModel
import localization3.TextFormatter

class JackpotTitlePresenter(
    localizationManager: TextFormatter,
    val themeProvider: RemoteConfigManager,
) : BaseUiMapper(localizationManager) {

    /**
     * Resolved once, on first access, so a later change of theme name does not change it.
     */
    val title: String by lazy {
        formatString("prisatia_title",
            themeProvider.getFormattedThemeName())
    }

    /**
     * Maps each pot in order. A pot without a known amount or type shows the unknown label; only
     * timed pots carry a state and the countdown kept under their id.
     */
    internal fun mapToUiState(input: JackpotPotsInputModel): JackpotPotsUiState =
        JackpotPotsUiState(input.pots.map { mapPot(it, input) })

    private fun mapPot(pot: JackpotPotUiModel, input: JackpotPotsInputModel): JackpotGamesItem {
        val amount = pot.currentWin?.let { AvailableState(input.moneyFormat.format(it), input.currency) }
        // A missing current win or a missing type both lead to the unknown label, and the pot
        // keeps its own label.
        if (amount == null || pot.potType == null) {
            return UnknownPot(UnknownLabelState(formatString("games.prisatia.widget.unknown")), pot.label)
        }
        // Any known type other than TIMED_PROGRESSIVE shows only the formatted amount and ignores
        // state and countdown.
        if (pot.potType != JackpotPotType.TIMED_PROGRESSIVE) {
            return NormalProgressivePot(amount, pot.label)
        }
        // The time left shows as hours (days included), minutes and seconds: "26:05:09".
        val timeStatus = input.potsDropCountdownState?.potsDropCountdownMap?.get(pot.id)
            ?.let { "%02d:%02d:%02d".format(it.a() * 24 + it.b(), it.c(), it.e()) }
        // The time string is null when the countdown state, its map or the entry for this id is
        // missing. %02d pads but never truncates, so a()=4, b()=3, c()=0, e()=7 gives "99:00:07",
        // and a()=5 with the same values gives "123:00:07".
        return when (pot.state) {
            JackpotPotState.SCHEDULED -> ScheduledPot(timeStatus, formatString("games.prisatia.pot.scheduled"), amount, pot.label)
            JackpotPotState.ACTIVE -> ActivePot(timeStatus, formatString("games.prisatia.pot.active"), amount, pot.label)
            JackpotPotState.HEATING -> HeatingPot(timeStatus, formatString("games.prisatia.pot.heating"), amount, pot.label)
            // A won pot carries no time string; instead it adds the raw animation resource and its
            // label.
            JackpotPotState.WON -> WonPot(formatString("games.prisatia.pot.won"), amount, pot.label,
                R.raw.prisatia_pot_won, formatString("games.prisatia.pot.won_animation"))
            // A timed pot with no state falls back to the same unknown label as a missing type.
            null -> UnknownPot(UnknownLabelState(formatString("games.prisatia.widget.unknown")), pot.label)
        }
    }
}
