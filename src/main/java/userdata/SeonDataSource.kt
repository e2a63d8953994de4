package userdata

import app.featureflags3.UserFeatureAccountConfig

/** The fraud-check (Seon) data source: the account config its requests are built with. */
interface SeonDataSource {
    fun config(): UserFeatureAccountConfig
}
