package bonuses

// Named only by the Koin definitions (app.di6.DefinitionFactory), which hand it to the registration presenters.
class BonusesMapper
