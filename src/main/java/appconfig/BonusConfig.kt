package appconfig

import app.featureflags3.UserFeatureBonusConfig

/** The user's bonus feature config (image base URL, currency, bonus switches). */
typealias BonusConfig = UserFeatureBonusConfig
