package localizedpresenter

import app.analytics.user.UserEventLogger
import app.consent.UserManager
import localization7.PelvaLix

// Named only by the Koin definitions (app.di6.DefinitionFactory), which build it.
class LocalizedPresenter(pelvaLix: PelvaLix, userManager: UserManager, userEventLogger: UserEventLogger)
