package app.content

import app.common.CountryConfig
import app.consent.UserManager
import app.featureflags3.UserDataConfig
import app.featureflags3.UserDataConfigProvider
import app.transactions3.ImageLoader
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import remoteconfig.RemoteConfigAccessor

// Named only by the Koin definitions (app.di5.ModuleDefinitions 0), which build it.
class UserSessionSource(
    remoteConfig: RemoteConfigAccessor,
    val userManager: UserManager,
    countryConfig: CountryConfig,
) : ImageLoader, KoinComponent {

    /** The user-server settings (endpoints, session cookie name) the game history service reads. */
    val configRepository by lazy { UserDataConfigRepository(get<UserDataConfigProvider>()) }
}

/** The user-server settings as a flow, under the name the game history service reads them by. */
class UserDataConfigRepository(private val provider: UserDataConfigProvider) {

    fun getConfigFlow(): Flow<UserDataConfig> = provider.configFlow
}
