/*
 * Retrofit declaration of a GET to shortlink/v1/{oneLinkId} with an id query parameter, emitting
 * the decoded AppsFlyerOneLinkData once through a Single.
 */
package app.appsflyer2

import com.norrivia.link.appsflyer.config.AppsFlyerOneLinkData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AppsFlyerOneLinkApi {

    @GET("shortlink/v1/{oneLinkId}")
    fun fetchOneLinkData(
        @Path("oneLinkId") oneLinkId: String,
        @Query("id") id: String
    ): Single<AppsFlyerOneLinkData>
}
