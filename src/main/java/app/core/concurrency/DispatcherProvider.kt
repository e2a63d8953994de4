package app.core.concurrency

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the app's services run on: io for blocking reads (the advertising id),
 * dispatcher for the app-wide coroutine scope (app.di6.KoinDefinitionDispatcher 26).
 */
class DispatcherProvider(
    val io: CoroutineDispatcher = Dispatchers.IO,
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
)
