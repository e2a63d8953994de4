package com.norrivia.user.feature.money.browser

import app.analytics.user.UserEventLogger
import app.consent.SeonFraudService
import app.consent.UserManager
import app.featureflags3.ConfigProvider
import com.norrivia.user.feature.money.browser.model.MoneyTransferBrowserArgsData
import localization.LocalizationManager

/**
 * The money transfer browser screen's view model as its Koin definition (app.di6.DefinitionFactory 28)
 * builds it from the screen's args; no file calls a member of it.
 */
class MoneyTransferBrowserViewModel(
    argsData: MoneyTransferBrowserArgsData,
    configProvider: ConfigProvider,
    localizationManager: LocalizationManager,
    seonFraudService: SeonFraudService,
    userEventLogger: UserEventLogger,
    userManager: UserManager,
)
