package app.promotions.domain

// Named only by the bonus and promotion Koin module (app.di6.appModule), which defines it.
interface PromotionsRepository
