package app.promotions.bonus

// Named only by the bonus and promotion Koin module (app.di6.appModule), which defines them.
interface PromotionBonusMapper

class PromotionBonusMapperImpl : PromotionBonusMapper
