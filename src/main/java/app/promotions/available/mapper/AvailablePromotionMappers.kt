package app.promotions.available.mapper

// Named only by the bonus and promotion Koin module (app.di6.appModule), which defines them.
class AvailablePromotionCardMapper

class AvailablePromotionProgressMapper

class AvailablePromotionRestrictionsMapper
