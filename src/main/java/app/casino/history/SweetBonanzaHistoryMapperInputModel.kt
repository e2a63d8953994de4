package app.casino.history

/**
 * The history list is star-projected, so any element type is accepted without a check.
 */
data class SweetBonanzaHistoryMapperInputModel(val history: ArrayList<*>)
