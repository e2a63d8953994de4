package app.dispatch

import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType

/**
 * One page of the jackpot details pager, with the tab it belongs to.
 */
sealed class JackpotDetailsTab(val type: JackpotDetailsScreenTabType)
