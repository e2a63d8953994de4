package app.promotions.state

// Named only by the bonus and promotion Koin module (app.di6.appModule), which defines them.
class OptedInPromotionsHolder

class PromotionsCache

class PromotionsRefreshNotifier

class PromotionsStateHolder

class PromotionsSyncManager

class PromotionsVisibilityStore
