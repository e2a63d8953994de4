package com.norrivia.games.core

import timber.log.Timber

/**
 * The crash reporter the app registers; with no crash reporting SDK in the build, each error and
 * its log lines go to the app log.
 */
class CrashlyticsDelegate : CrashlyticsReporter {
    override fun recordError(exception: Throwable, vararg logs: String) {
        logs.forEach { Timber.i(it) }
        Timber.e(exception)
    }
}
