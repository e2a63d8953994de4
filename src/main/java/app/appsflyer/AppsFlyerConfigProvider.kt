package app.appsflyer

import state.StateHolder
import ui.QuickLinkConfig

/**
 * Supplies the AppsFlyer config built from the remote config; AppModule is the one the app builds.
 */
interface AppsFlyerConfigProvider {
    /** The remote content config a share link's text is built from. */
    fun provideContentCache(): StateHolder<QuickLinkConfig>
}
