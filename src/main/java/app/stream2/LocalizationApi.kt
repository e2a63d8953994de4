/*
 * Retrofit interface that fetches a flat key-to-text localization map for one app type and
 * language.
 */
package app.stream2

import retrofit2.http.GET
import retrofit2.http.Path

interface LocalizationApi {

    /**
     * Both path values fill this relative path, resolved against the Retrofit base URL.
     */
    @GET("localization/examplebrand/native-apps/{appType}/android/{languageCode}.json")
    suspend fun fetchLocalization(
        @Path("appType") appType: String,
        @Path("languageCode") languageCode: String
    ): Map<String, String>
}
