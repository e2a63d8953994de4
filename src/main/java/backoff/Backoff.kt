package backoff

/**
 * The retry policy the push registration handlers keep (DeviceUpdateHandler waits baseDelay x 2^retries
 * itself); the Koin definitions (app.di6.KoinDefinitionDispatcher 23, app.coroutines.ModuleConfigurer) build it
 * and PushTask hands one to its response handler. [kind] is the variant its builders pass; no file reads a
 * member of it.
 */
class Backoff(kind: Int)
