/*
 * Builds an API object of type RAW once, from the first CONFIG emitted by configProvider and the
 * first OkHttpClient from okHttpClientProvider. getApi waits for the first value of the api flow,
 * which runs sendRequest. sendRequest lets getClientConfigurer add interceptors and JSON settings,
 * builds Retrofit, and hands it to the subclass's executeRequest. Subclasses supply only the base
 * URL and that call.
 */
package app.network2

import app.network.RegistrationValidationConfig
import com.bumptech.glide.c_2
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import injection.KoinHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import common.result.BingoProvider
import retrofit2.Retrofit

abstract class ApiClient<RAW : Any, CONFIG : Any>(
    private val okHttpClientProvider: SharedFlow<OkHttpClient>,
    configProvider: Flow<CONFIG>,
) : KoinComponent {

    /**
     * A config that reaches the client as a composed flow (its combined sources mapped to [CONFIG]),
     * as the game history service builds it.
     */
    @Suppress("UNCHECKED_CAST")
    internal constructor(
        okHttpClientProvider: SharedFlow<OkHttpClient>,
        configProvider: napoleon.licenses.ComposedFlow,
    ) : this(okHttpClientProvider, configProvider as Flow<CONFIG>)

    /**
     * Base JSON settings, resolved lazily through the Koin instance that getKoin returns;
     * sendRequest copies them and never changes them in place.
     */
    private val json: Json by inject()

    // Builds the API from the config provided by configProvider.
    private val api: SharedFlow<BingoProvider<RAW>> = c_2.b0(flow {
        emit(BingoProvider.runSafe {
            // Only the first config from configProvider is used. It is cached before sendRequest so
            // getConfig already works while executeRequest runs.
            val config = configProvider.first()
            this@ApiClient.config = config
            sendRequest(config)
        })
    })

    /**
     * A no-op default, so requests get no extra interceptors or JSON changes unless a subclass
     * overrides getClientConfigurer.
     */
    private val subscribers: (RegistrationValidationConfig) -> Unit = {}

    /**
     * Stays null until the api flow's block reads the first config, so getConfig throws before
     * then.
     */
    private var config: CONFIG? = null
    private var lastResult: Any? = null

    open fun getClientConfigurer(): (RegistrationValidationConfig) -> Unit =
        subscribers

    /**
     * Suspends until the api flow yields its first value, which triggers the build.
     */
    suspend fun getApi(): RAW =
        api.first().provide()

    private suspend fun sendRequest(config: CONFIG): RAW {
        val selector = RegistrationValidationConfig(config)
        // Must run before the client and converter are built, because both read what the
        // configurer put into selector.
        getClientConfigurer().invoke(selector)

        // newBuilder copies the shared client's settings, so the added interceptors affect only
        // this API's client.
        val client: OkHttpClient =
            okHttpClientProvider.first().newBuilder()
                .apply { selector.interceptors.forEach { addInterceptor(it) } }
                .build()

        // Retrofit rejects a base URL whose path does not end in "/", so getBaseUrl must return
        // one that does.
        val retrofit = Retrofit.Builder()
            .baseUrl(config.getBaseUrl())
            .client(client)
            .addConverterFactory(
                Json(json) { selector.configureJson(this) }
                    .asConverterFactory("application/json; charset=UTF8".toMediaType())
            )
            .build()

        val result = retrofit.executeRequest()
        return result
    }

    abstract fun CONFIG.getBaseUrl(): String

    abstract fun Retrofit.executeRequest(): RAW

    override fun getKoin(): Koin =
        KoinHolder.koin

    /**
     * Throws IllegalStateException until the api flow has stored the first config.
     */
    fun getConfig(): CONFIG =
        config ?: error("Config is not initialized")
}
