package app.coroutine

import app.banner.model2.ApiBanner
import retrofit2.http.GET
import retrofit2.http.Query

/** Banners request of one location, beside the quick-links request. */
interface BannersApi {
    @GET("banners")
    suspend fun fetchBanners(
        @Query("target") target: String,
        @Query("platform") platform: String?,
        @Query("location") location: String,
    ): ApiBanner
}
