package splash

// What the splash reads its cached data through. Named by the Koin definitions (app.di.ModuleFactory,
// app.coroutines.ModuleConfigurer), which bind and hand it on.
interface SplashCacheReader
