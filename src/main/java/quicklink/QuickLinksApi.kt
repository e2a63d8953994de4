/*
 * Declares the Retrofit GET call on quick-links, sending target, platform and location as query
 * parameters and returning ApiQuickLinks.
 */
package quicklink

import retrofit2.http.GET
import retrofit2.http.Query
import com.norrivia.quicklink.data.model.ApiQuickLinks

interface QuickLinksApi {
    @GET("quick-links")
    suspend fun fetchQuickLinks(
        @Query("target") target: String,
        @Query("platform") platform: String?,
        @Query("location") location: String,
    ): ApiQuickLinks
}
