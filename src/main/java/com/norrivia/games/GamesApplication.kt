package com.norrivia.games

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.attribution.ExtremePushManager
import app.attribution.PushSettings
import app.integration.UserAgentConfig
import app.imageloader.appImageLoader
import app.mibetra.ActionLambda
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.norrivia.multiplatform.network.configuration.UserAgentApiConfiguration
import config.ApiConfigRegistry
import lifecycle.ManagerLifecycleObserver
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent.get

/**
 * The app's Application: starts Koin with the project's own modules, as the activities' get() and inject() need,
 * then lets the app's managers follow the process lifecycle and starts the push SDK with the process; it also makes the
 * app's image loader.
 */
class GamesApplication : Application(), ImageLoaderFactory {

    private lateinit var managers: ManagerLifecycleObserver

    override fun onCreate() {
        super.onCreate()
        // ActionLambda 25 declares the Android context and loads the app's modules.
        startKoin {
            ActionLambda(25, this@GamesApplication).invoke(this)
        }
        // The shared (KMP) clients wait for their User-Agent before each request: the one the app's OkHttp clients send.
        ApiConfigRegistry.register(UserAgentApiConfiguration(get<UserAgentConfig>(UserAgentConfig::class.java).userAgent))
        managers = get(ManagerLifecycleObserver::class.java)
        ProcessLifecycleOwner.get().lifecycle.addObserver(managers)
        // The push SDK starts with the process, as its activity callbacks (XPushLifecycleCallbacks, not compiled) would
        // start it: its settings (no FCM sender id is bundled) are saved until the push server has given the device a
        // user id, and the SDK runs from the saved ones.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                ExtremePushManager.logger = PushSettings("")
                PushSettings.restore(this@GamesApplication)
            }
        })
    }

    /** The image loader the app's images load through (app.imageloader). */
    override fun newImageLoader(): ImageLoader = appImageLoader(this)

    override fun onTerminate() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(managers)
        super.onTerminate()
    }
}
