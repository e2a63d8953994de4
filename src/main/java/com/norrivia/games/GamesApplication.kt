package com.norrivia.games

import android.app.Application
import app.mibetra.ActionLambda
import org.koin.core.context.startKoin

/**
 * The app's Application: starts Koin with the project's own modules, as the activities' get() and inject() need.
 */
class GamesApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // ActionLambda 25 declares the Android context and loads the app's modules.
        startKoin {
            ActionLambda(25, this@GamesApplication).invoke(this)
        }
    }
}
