package app.bonuses.data

// Named only by the bonus and promotion Koin module (app.di6.appModule), which defines it.
class BonusesRepositoryImpl : app.bonuses.domain.BonusesRepository
