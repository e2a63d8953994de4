package appconfig

import android.content.Context
import network.NetworkMonitor
import storage.PreferenceStore
import vendorinfo.AppContextHolder

// Named only by the Koin definitions (app.di.definitions2.ModuleDefinitionFactory 8), which build it.
class ConfigRepository(
    val context: Context,
    val preferenceStore: PreferenceStore,
    val appContextHolder: AppContextHolder,
    val networkMonitor: NetworkMonitor,
)
