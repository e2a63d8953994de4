package freetoplaystate

import app.casino.config.ConfigProvider
import providers.UserProvider

/** The free-to-play state from the user and the casino config (ServiceDefinitionDispatcher 7). */
class FreeToPlayStateProvider(
    val userProvider: UserProvider,
    val configProvider: ConfigProvider,
)
