/*
 * Declares one Retrofit call that posts its request body with an Authorization header to a
 * client-action URL ending in the given country code, and completes without any payload.
 */
package app.user.api

import retrofit2.http.Header
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.POST
import retrofit2.http.Body
import retrofit2.http.Query
import retrofit2.http.Path

import com.norrivia.user.data.rest.model.requests.SeonBodyRequest

interface SeonApi {
    @POST("api/seon/client-action/{countryCode}")
    fun runClientAction(
        @Header("Authorization") authHeader: String,
        @Path("countryCode") countryCode: String,
        @Body requestBody: SeonBodyRequest
    ): Completable
}
