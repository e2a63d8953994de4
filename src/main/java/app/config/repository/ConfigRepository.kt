package app.config.repository

/**
 * The store-page opener as app.coroutines.ModuleConfigurer 18 binds it (app.config.ConfigRepository is the one
 * app.di6.ModuleLambda 24 builds); named only there.
 */
interface ConfigRepository
