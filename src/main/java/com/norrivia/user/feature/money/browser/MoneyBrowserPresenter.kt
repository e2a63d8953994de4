package com.norrivia.user.feature.money.browser

import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession

/** The money browser's presenter: the user and the account config the browser pages open for. */
class MoneyBrowserPresenter {

    var user: UserSession? = null

    var userConfig: UserFeatureAccountConfig? = null
}
