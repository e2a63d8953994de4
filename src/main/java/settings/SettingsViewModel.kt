package settings

import app.core.concurrency.CoroutineDispatchers
import app.featureflags3.ConfigProvider
import com.norrivia.user.pref.UserPreferencesManager

/** The settings screen's view model, as LazyViewModelResolver asks the Koin scope for it; its definition (app.di5.ModuleDefinitions 17) builds it from these. */
class SettingsViewModel(
    configProvider: ConfigProvider,
    schedulers: CoroutineDispatchers,
    userPreferencesManager: UserPreferencesManager,
)
