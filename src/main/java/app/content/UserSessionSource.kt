package app.content

import app.common.CountryConfig
import app.consent.UserManager
import app.transactions3.ImageLoader
import remoteconfig.RemoteConfigAccessor

// Named only by the Koin definitions (app.di5.ModuleDefinitions 0), which build it.
class UserSessionSource(
    remoteConfig: RemoteConfigAccessor,
    userManager: UserManager,
    countryConfig: CountryConfig,
) : ImageLoader
