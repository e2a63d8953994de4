package app.bingo.model

import bingo.model.BingoGame

/** The bingo rooms of one lobby (null when none came). */
data class BingoData(val id: String?, val rooms: List<BingoGame>?)
