package promotion.card

// Named only by the bonus and promotion Koin module (app.di6.appModule), which defines them.
class PromotionBonusIconProvider

class PromotionResourceProvider
