package com.norrivia.games.core

/**
 * Reports handled errors to the crash reporting service.
 */
interface CrashlyticsReporter {
    fun recordError(exception: Throwable, vararg logs: String)

    fun report(exception: Throwable) = recordError(exception)
}
