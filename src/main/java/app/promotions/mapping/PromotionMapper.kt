package app.promotions.mapping

// Named only by the bonus and promotion Koin module (app.di6.appModule), which defines them.
interface PromotionMapper

class PromotionMapperImpl : PromotionMapper
