package bonuses

// Named only by the Koin definitions (app.di5.ModuleDefinitions).
class BonusTextSource
