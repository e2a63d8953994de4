package userdata

import app.featureflags3.UserFeatureAccountConfig
import com.google.gson.Gson

/** The user data source as the account API calls read it: its JSON codec and account config. */
interface UserDataSource {
    val gson: Gson

    fun config(): UserFeatureAccountConfig
}
