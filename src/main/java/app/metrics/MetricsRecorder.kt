package app.metrics

/**
 * A Koin type app.coroutines.ModuleConfigurer 23 declares (app.di8.ServiceFactory 0 serves it); named only there.
 */
interface MetricsRecorder
