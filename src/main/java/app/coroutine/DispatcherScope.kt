package app.coroutine

/**
 * The type app.coroutines.ModuleConfigurer 18 binds the CoroutineProvider definition to; named only there.
 */
interface DispatcherScope
