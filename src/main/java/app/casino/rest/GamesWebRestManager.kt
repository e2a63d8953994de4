package app.casino.rest

import app.casino.config.CasinoApiConfig
import com.google.gson.Gson
import com.norrivia.casino.data.launchgame.model.ApiLaunchGameRequest
import com.norrivia.casino.data.launchgame.model.ApiLaunchGameResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The games REST server's launch call. The casino sync keeps the endpoint current from the casino
 * config (games REST path + launch game path).
 */
class GamesWebRestManager(client: OkHttpClient, gson: Gson) {

    internal interface GamesWebApi {
        @POST
        fun launchGame(@Url url: String, @Body request: ApiLaunchGameRequest): Single<ApiLaunchGameResponse>
    }

    // The calls pass absolute URLs, so the base URL is never used.
    private val api = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(client)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(GamesWebApi::class.java)

    @Volatile
    private var launchUrl: String? = null

    fun updateConfig(config: CasinoApiConfig) {
        launchUrl = config.gamesRestPath.trimEnd('/') + "/" + config.launchGamePath.trimStart('/')
    }

    /** Fails with IllegalStateException until a casino config has been set. */
    fun launchGame(request: ApiLaunchGameRequest): Single<ApiLaunchGameResponse> =
        Single.defer {
            api.launchGame(checkNotNull(launchUrl) { "No casino config yet" }, request)
        }
}
