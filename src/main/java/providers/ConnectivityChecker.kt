package providers

import app.menu4.MenuConfig
import app.settings.SettingsConfig
import kotlinx.coroutines.flow.Flow

/**
 * The menu screens' config source: the menu config and the settings config as they change, and
 * whether the social inbox is enabled.
 */
interface ConnectivityChecker {
    fun localeFlow(): Flow<MenuConfig>

    val localeConfigProviderFlow: Flow<Boolean>

    /** The settings screen's part of the config, as it changes. */
    val configFlow: Flow<SettingsConfig>
}
