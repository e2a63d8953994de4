package app.bingo.pager

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Builds the bingo legend's texts (app bar title, game type labels) from localized strings.
 */
class BingoGameTypeMapper(
    textFormatter: TextFormatter,
    mapperKindData: Int,
) : BaseUiMapper(textFormatter, mapperKindData)
