package app.network

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Url

/** The bingo state endpoint; [path] carries the user's country. */
interface BingoApi {
    @GET
    fun fetchState(@Url path: String): Single<Any>
}
