/*
 * Holds a title as one BingoItem entry, compared by value.
 */
package bingo

internal data class AppBar(
    val title: String,
) : BingoItem()
