package app.bonuses.fetch

// Named only by the bonus and promotion Koin module (app.di6.appModule), which defines them.
interface GetBonusesUseCase

class GetBonusesUseCaseImpl : GetBonusesUseCase
