package startgaps

import notifications4.NotificationSettings
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * The start now declares the promotions repository and hands `app.integration.StateHolder` the notification settings
 * store; this only remains for the tests that still call it, and goes with those calls.
 */
fun loadPendingStartDefinitions() = loadKoinModules(module {
    single<NotificationSettings> { object : NotificationSettings {} }
})
