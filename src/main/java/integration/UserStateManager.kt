package integration

import app.integration.UserStateProvider

/**
 * The user state manager the Koin definitions (app.di6.KoinDefinitionDispatcher) hand out as the user state
 * provider, observer and session provider: the app's UserStateProvider.
 */
typealias UserStateManager = UserStateProvider
