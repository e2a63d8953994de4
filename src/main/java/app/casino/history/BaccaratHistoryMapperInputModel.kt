package app.casino.history

/**
 * Wraps an untyped list of history entries in one data-class value.
 */
data class BaccaratHistoryMapperInputModel(val history: ArrayList<*>)
