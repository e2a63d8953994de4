package bonuses

import app.consent.UserManager
import app.featureflags3.UserDataConfigProvider

/**
 * Only groups the collaborators it is given and does no work itself.
 */
class BonusDependencies(
    val userDataConfigProvider: UserDataConfigProvider,
    val observeActiveBonusesUseCase: CompletedPromotionsObserver,
    val userManager: UserManager
)
