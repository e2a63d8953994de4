package app.bonuses.optin

// Named only by the bonus and promotion Koin module (app.di6.appModule), which defines them.
interface OptInBonusUseCase

class OptInBonusUseCaseImpl : OptInBonusUseCase
