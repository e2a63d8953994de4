package splashtimer

// Named only by the Koin definitions (app.di.ModuleFactory), which register it.
class SplashTimer
