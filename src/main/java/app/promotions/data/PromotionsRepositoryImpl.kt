package app.promotions.data

// Named only by the bonus and promotion Koin module (app.di6.appModule), which defines it.
class PromotionsRepositoryImpl : app.promotions.domain.PromotionsRepository
