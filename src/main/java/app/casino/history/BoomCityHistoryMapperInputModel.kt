package app.casino.history

/**
 * Wraps an untyped list of history entries in one data-class value.
 */
data class BoomCityHistoryMapperInputModel(val history: ArrayList<*>)
