package accountconfig

import app.featureflags3.ConfigProvider

/** The account feature config provider, under the name the account and registration screens use. */
typealias UserFeatureAccountConfigProvider = ConfigProvider
