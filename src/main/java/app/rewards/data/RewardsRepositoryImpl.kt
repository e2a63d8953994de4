package app.rewards.data

// Named only by the bonus and promotion Koin module (app.di6.appModule), which defines it.
class RewardsRepositoryImpl : app.rewards.domain.RewardsRepository
