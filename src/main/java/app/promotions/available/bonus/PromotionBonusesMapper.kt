package app.promotions.available.bonus

// Named only by the bonus and promotion Koin module (app.di6.appModule), which defines it.
class PromotionBonusesMapper
