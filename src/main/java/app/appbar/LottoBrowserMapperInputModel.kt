/*
 * Pairs a base URL with a BingoProvider holding game-to-load data.
 */
package app.appbar

import common.result.BingoProvider

data class LottoBrowserMapperInputModel(
    val baseUrl: String,
    val gameToLoadData: BingoProvider<*>
)
