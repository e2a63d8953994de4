package useraccount

import app.consent.UserManager
import app.featureflags3.UserFeatureBonusConfigProvider

/** What the user-account screen router reads to pick a screen: the signed-in user and the country config. */
class AccountNavigator(
    val userManager: UserManager,
    val configProvider: UserFeatureBonusConfigProvider,
)
