package prisatia.hub

import app.contract.PrisatiaHubAppBarUiState
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Maps the jackpot hub's app bar: its localized title.
 */
class PrisatiaAppBarMapper(
    localizationManager: TextFormatter,
) : BaseUiMapper(localizationManager, 0) {

    internal fun map(input: Unit): PrisatiaHubAppBarUiState =
        PrisatiaHubAppBarUiState(formatString("games.prisatia.hub.title"))
}
