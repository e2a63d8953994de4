package splashinit

import splash.SplashCacheReader
import splash.SplashCacheWriter
import splashtimer.SplashTimer

// Named only by the Koin definitions (app.di.ModuleFactory), which build it.
class SplashInitializer(splashTimer: SplashTimer, splashCacheReader: SplashCacheReader, splashCacheWriter: SplashCacheWriter)
