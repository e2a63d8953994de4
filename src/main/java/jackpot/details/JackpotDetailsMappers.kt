/*
 * Groups the prisatia, tab bar, error and game item mappers that jackpot details mapping draws on,
 * on top of a BaseUiMapper sharing the text formatter.
 */
package jackpot.details

import app.casino.gamemapper.GameItemMapper
import app.prisatia.PrisatiaMapper
import base.list.BaseUiMapper
import localization3.TextFormatter

class JackpotDetailsMappers(
    localizationManager: TextFormatter,
    val prisatiaMapper: PrisatiaMapper,
    val tabBarMapper: TabBarMapper,
    val errorMapper: JackpotDetailsErrorMapper,
    val gameMapper: GameItemMapper
) : BaseUiMapper(localizationManager, 0)
