package home

import app.core.concurrency.CoroutineDispatchers
import app.featureflags3.ConfigProvider
import com.norrivia.user.pref.UserPreferencesManager
import remoteconfig.ObserveRemoteConfigRxUseCase

/** Named only by its Koin definition (app.di5.ModuleDefinitions 18), which builds it from these. */
class HomeViewModel(
    observeRemoteConfigRxUseCase: ObserveRemoteConfigRxUseCase,
    schedulers: CoroutineDispatchers,
    configProvider: ConfigProvider,
    userPreferencesManager: UserPreferencesManager,
)
