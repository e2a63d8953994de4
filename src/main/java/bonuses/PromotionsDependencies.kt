package bonuses

import app.featureflags3.UserDataConfigProvider
import app.offer.transform.ClearPromotionsUseCase
import app.offer.transform.GetPromotionsUseCase
import bonusdata.BonusRepository

/**
 * BonusSyncSuspendLambda takes history promotions when its variant is not 0, and completed
 * promotions when it is.
 */
class PromotionsDependencies(
    val bonusRepository: BonusRepository,
    val getHistoryPromotionsUseCase: ClearPromotionsUseCase,
    val getCompletedPromotionsUseCase: GetPromotionsUseCase,
    val userDataConfigProvider: UserDataConfigProvider
)
