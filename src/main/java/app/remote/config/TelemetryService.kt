/*
 * Retrofit API with one call that POSTs a raw body to collector/v2 as protobuf and emits Unit on
 * success.
 */
package app.remote.config

import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface TelemetryService {

    @Headers("Content-Type: application/protobuf")
    @POST("collector/v2")
    fun postCollectorData(@Body body: RequestBody): Single<Unit>
}
