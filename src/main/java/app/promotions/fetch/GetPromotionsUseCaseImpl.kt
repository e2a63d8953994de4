package app.promotions.fetch

// The Koin module's implementation name for the promotions use case, which is one class.
typealias GetPromotionsUseCaseImpl = app.offer.transform.GetPromotionsUseCase
