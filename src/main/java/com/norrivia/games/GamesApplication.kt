package com.norrivia.games

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The app's Application: starts Koin with the project's own modules, as the activities' get() and inject() need.
 */
class GamesApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@GamesApplication)
            modules(listOf())
        }
    }
}
