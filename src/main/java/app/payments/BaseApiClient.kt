package app.payments

import android.content.Context
import android.provider.Settings
import app.feature.responsevalidation.ValidationRules
import app.integration.UserAgentConfig
import com.google.gson.Gson
import com.norrivia.core.rest.DateTimeConverter
import injection.KoinHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType

/**
 * Base of the rx REST clients: keeps the config of type C handed in through [syncConfig] and the
 * API of type A that the subclass builds from it in [initializeApi]. [getApi] waits for that API.
 */
abstract class BaseApiClient<C : Any, A : Any>(
    protected val context: Context,
    val gson: Gson
) : KoinComponent {

    private val apiSubject: BehaviorSubject<A> = BehaviorSubject.create()

    private var currentConfig: C? = null

    private val userAgentConfig: UserAgentConfig by inject()

    private val validationRules: ValidationRules by inject()

    /**
     * The config the API is built from.
     *
     * @throws IllegalStateException if no config was synced yet.
     */
    val config: C
        get() = currentConfig ?: error("Config wasn't provided yet!")

    /** The device's ANDROID_ID, read on first use. */
    val deviceId: Lazy<String> = lazy {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
    }

    /** The app's own user agent, as the network clients send it. */
    val userAgent: String
        get() = userAgentConfig.userAgent

    /**
     * Emits the current API; waits until one was set through [setApi].
     */
    fun getApi(): Single<A> =
        apiSubject.firstOrError()

    /**
     * Rebuilds the API through [initializeApi] when [config] differs (equals()) from the current
     * config; the same config completes at once.
     */
    fun syncConfig(config: C): Completable =
        Completable.defer {
            if (currentConfig == config) {
                Completable.complete()
            } else {
                val previousConfig = currentConfig
                currentConfig = config
                initializeApi(config).doOnError { if (currentConfig == config) currentConfig = previousConfig }
            }
        }

    protected abstract fun initializeApi(config: C): Completable

    /**
     * The API of the A that the subclass names, on [client] and [baseUrl]; a server's error answer fails its call with
     * an api.ApiException, and each answer is checked by [ValidationRules].
     */
    @Suppress("UNCHECKED_CAST")
    fun createApi(client: OkHttpClient, baseUrl: String): A =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(
                GsonConverterFactory.create(
                    gson.newBuilder()
                        .registerTypeAdapter(DateTime::class.java, DateTimeConverter())
                        .create()
                )
            )
            .addCallAdapterFactory(validationRules)
            .addCallAdapterFactory(ApiErrorCallAdapterFactory(gson, RxJava3CallAdapterFactory.create()))
            .build()
            .create((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<A>)

    /** Publishes [api]; waiting and later [getApi] calls get it. */
    fun setApi(api: A): Completable =
        Completable.fromAction { apiSubject.onNext(api) }

    override fun getKoin(): Koin =
        KoinHolder.koin
}
