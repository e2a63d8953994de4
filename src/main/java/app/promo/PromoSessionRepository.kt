package app.promo

import app.consent.UserManager
import app.featureflags3.ConfigProvider

// Named only by the Koin definitions (app.di6.DefinitionFactory4), which build it.
class PromoSessionRepository(userManager: UserManager, configProvider: ConfigProvider)
