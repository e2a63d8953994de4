/*
 * Carries the BingoHeaderFilter for one page, compared by value as data.
 */
package bingo

import com.norrivia.casino.feature.bingo.list.model.BingoHeaderFilter

internal data class BingoPage(
    val filter: BingoHeaderFilter,
)
