/*
 * Declares the Retrofit endpoints for claiming and redeeming codes and for reading status and
 * reward info; paths resolve against the base URL the client is built with.
 */
package raf.api

import com.norrivia.user.data.raf.data.model.ApiRafRewardInfo
import com.norrivia.user.data.raf.data.model.ApiRafStatus
import com.norrivia.user.data.raf.data.model.ClaimCodeRequest
import com.norrivia.user.data.raf.data.model.RedeemCodeRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RafApi {

    /**
     * Returns Unit, so the response body is ignored and only a failed call throws.
     */
    @POST("api-gw/loyalty/claimCode")
    suspend fun claimCode(@Body request: ClaimCodeRequest)

    @POST("api-gw/loyalty/redeemCode")
    suspend fun redeemCode(@Body request: RedeemCodeRequest)

    @GET("api-gw/loyalty/getStatus")
    suspend fun getStatus(@Query("username") username: String): ApiRafStatus

    @GET("api-gw/loyalty/getInfo")
    suspend fun getInfo(): ApiRafRewardInfo

}
