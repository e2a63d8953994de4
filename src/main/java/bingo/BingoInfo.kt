/*
 * Groups a list of BingoItem entries as one BingoItem, so entries can nest.
 */
package bingo

internal data class BingoInfo(
    val items: List<BingoItem>,
) : BingoItem()
