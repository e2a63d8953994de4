package remote

import app.casino.config.CasinoApiConfig
import app.network.BingoApi
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The bingo repository's REST manager: the bingo state call, at the address the casino config
 * gives (bingoStateApi).
 */
class EventBusManager(client: OkHttpClient, gson: Gson) {

    // The calls pass absolute URLs, so the base URL is never used.
    private val api = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(client)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(BingoApi::class.java)

    fun fetchState(config: CasinoApiConfig): Single<Any> = api.fetchState(config.bingoStateApi)
}
