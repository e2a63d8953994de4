package app.host

/**
 * The owner of the Koin scope app.coroutines.ModuleConfigurer 21 opens (its case 22 declares the scope's
 * FragmentCallbacks); named only there.
 */
interface ScopedHost
