package app.bonuses.mapper

// Named only by the bonus and promotion Koin module (app.di6.appModule), which defines them.
class BonusCardResourcesProvider

class BonusCardTermsMapper
