/*
 * Wraps an untyped list of history entries in one data-class value.
 */
package app.casino.history

data class AndarBaharHistoryMapperInputModel(val history: ArrayList<*>)
