/*
 * Declares a Retrofit suspend GET for the app config; its four string arguments are sent as query
 * parameters named country, environment, platform and locale.
 */
package app.remoteconfig.api

import com.norrivia.remoteconfig.data.model.ApiRemoteConfig
import retrofit2.http.GET
import retrofit2.http.Query

interface RemoteConfigService {

    @GET("cached-example/app-config")
    suspend fun fetchAppConfig(
        @Query("country") country: String,
        @Query("environment") environment: String,
        @Query("platform") platform: String,
        @Query("locale") locale: String,
    ): ApiRemoteConfig
}
