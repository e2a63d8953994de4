package promo

// Named only by the Koin definitions (app.di5.ModuleDefinitions), which hand it to the main screen navigator.
class PromoIdGenerator
