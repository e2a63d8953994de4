package userdata

import app.featureflags3.UserFeatureAccountConfig
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable

/** The user data source as the account API calls read it: its JSON codec and account config. */
interface UserDataSource {
    val gson: Gson

    fun config(): UserFeatureAccountConfig

    /** The user data as it changes (an account manager follows it: ObnetiaSelector.loadBetshops). */
    fun observe(): Observable<Any>
}
