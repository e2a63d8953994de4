package app.core.concurrency

/** The coroutine dispatchers the Koin definitions hand on (app.di6.KoinDefinitionDispatcher kind 25 builds them). */
typealias CoroutineDispatchers = DispatcherProvider
