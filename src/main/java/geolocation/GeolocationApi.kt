/*
 * Retrofit definition of a suspending GET geo call returning GeolocationResponse.
 */
package geolocation

import com.norrivia.geolocation.data.model.GeolocationResponse
import retrofit2.http.GET

interface GeolocationApi {

    @GET("geo")
    suspend fun getGeolocation(): GeolocationResponse
}
