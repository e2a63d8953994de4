/*
 * Declares the two Retrofit calls to the free-to-play server. Each returns a Single that emits one
 * parsed response or an error, and FreeToPlayRepository posts game starts through startGame.
 */
package app.freetoplay.api

import com.norrivia.casino.data.freetoplay.model.ApiFreeToPlayEligibleResponse
import com.norrivia.casino.data.freetoplay.model.ApiFreeToPlayGameRequest
import com.norrivia.casino.data.freetoplay.model.ApiFreeToPlayGameResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface FreeToPlayApi {
    /**
     * The relative path is resolved against the base URL. A null sessionId drops the session_id
     * query parameter.
     */
    @GET("{gameId}/eligible")
    fun checkEligibility(
        @Path("gameId") gameId: String,
        @Query("session_id") sessionId: String?,
    ): Single<ApiFreeToPlayEligibleResponse>

    @POST("{gameId}/game")
    fun startGame(
        @Path("gameId") gameId: String,
        @Body request: ApiFreeToPlayGameRequest,
    ): Single<ApiFreeToPlayGameResponse>
}
