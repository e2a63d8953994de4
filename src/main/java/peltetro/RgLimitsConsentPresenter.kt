package peltetro

import app.consent.UserManager
import app.presentation.base.InteractorPresenter

/** The responsible-gaming limits consent screen's presenter: the user manager the consent is saved through. */
class RgLimitsConsentPresenter(
    val userManager: UserManager,
) : InteractorPresenter<RgLimitsConsentFragment>()
