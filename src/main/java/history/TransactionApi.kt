/*
 * Declares the Retrofit routes for the transaction endpoints: one POST that sends a deposit body
 * and four GETs that page through histories by start and limit.
 */
package history

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import app.dalsalio.ApiTransaksDepositBodyRequest
import app.dalsalio.ApiTransaksDepositBodyResponse
import transaction.ApiUserTransaction
import user.transactions.BaseResponse

interface TransactionApi {
    /**
     * encoded = true keeps the slash in a path such as api/v1 instead of escaping it, and the
     * route resolves against the client's base URL.
     */
    @POST("{path}/createOnlineTransaction")
    suspend fun createOnlineTransaction(@Path(encoded = true, value = "path") path: String, @Body request: ApiTransaksDepositBodyRequest): ApiTransaksDepositBodyResponse

    /**
     * Each history route has the same shape, sending start and limit as query values exactly as
     * given.
     */
    @GET("{path}/getGameHistory")
    suspend fun getGameHistory(@Path(encoded = true, value = "path") path: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int): BaseResponse<List<ApiUserTransaction>>

    @GET("{path}/getVirtualGamesHistory")
    suspend fun getVirtualGamesHistory(@Path(encoded = true, value = "path") path: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int): BaseResponse<List<ApiUserTransaction>>

    @GET("{path}/getBetsHistory")
    suspend fun getBetsHistory(@Path(encoded = true, value = "path") path: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int): BaseResponse<List<ApiUserTransaction>>

    @GET("{path}/getPlayerTransactions")
    suspend fun getPlayerTransactions(@Path(encoded = true, value = "path") path: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int): BaseResponse<List<ApiUserTransaction>>
}
