package app.casino.history

/**
 * The raw history list is star-projected, so element types go unchecked here.
 */
data class TopCardHistoryMapperInputModel(val history: ArrayList<*>)
