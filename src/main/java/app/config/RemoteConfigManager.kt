package app.config

/**
 * One of the types the dark-theme checker is bound to in Koin: the theme as the jackpot widgets
 * read it.
 */
interface RemoteConfigManager {

    fun isDarkTheme(): Boolean

    /** The current theme's name as titles show it, e.g. "Dark". */
    fun getFormattedThemeName(): String
}
