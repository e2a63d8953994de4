/*
 * Declares a Retrofit suspending GET for static promotions, with the language code in the path and
 * the platform and domain as query parameters.
 */
package app.promotions.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import com.norrivia.user.data.promotions.data.model.ApiStaticPromotion

interface PromotionsApi {

    /**
     * A null domain leaves that query parameter out.
     */
    @GET("promotions/{languageCode}/bonuses-promotions")
    suspend fun getStaticPromotions(
        @Path("languageCode") languageCode: String,
        @Query("platform") platform: String,
        @Query("domain") domain: String?,
    ): List<ApiStaticPromotion>
}
