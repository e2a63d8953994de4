package splash

// What the splash caches its loaded data through; the app settings store is one. Named by the Koin
// definitions (app.di.ModuleFactory, app.coroutines.ModuleConfigurer), which bind and hand it on.
interface SplashCacheWriter
