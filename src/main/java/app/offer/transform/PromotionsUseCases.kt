package app.offer.transform

import app.consent.UserManager
import app.featureflags3.UserDataConfigProvider
import promotions.PromotionsRepository

/**
 * Groups three dependencies as public properties; holds no logic itself.
 */
class PromotionsUseCases(
    val promotionsRepository: PromotionsRepository,
    val configProvider: UserDataConfigProvider,
    val userManager: UserManager,
)
