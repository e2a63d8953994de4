/*
 * Declares one Retrofit call that posts event fields form-encoded to the tracking endpoint and
 * expects no payload back.
 */
package app.user.api

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import io.reactivex.rxjava3.core.Completable

interface EventTrackingApi {
    @FormUrlEncoded
    @POST("SDK/eventtracking.ashx")
    fun trackEvents(@FieldMap fields: Map<String, String>): Completable
}
