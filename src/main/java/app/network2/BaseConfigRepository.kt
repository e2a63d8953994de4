package app.network2

import com.bumptech.glide.c_2
import com.google.gson.Gson
import com.norrivia.core.rest.DateTimeConverter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import java.lang.reflect.ParameterizedType
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A repository that keeps a remote configuration ("config") of type C and the API of type A built
 * from it.
 *
 * A new value is passed in through [updateValue] and becomes the current
 * config once an API is published via [emitValue].
 */
abstract class BaseConfigRepository<C, A>(
    private val gson: Gson,
) {

    private val configFlow: MutableSharedFlow<A?> = c_2.N()

    protected var currentConfig: C? = null
        private set
    private var value: C? = null

    /**
     * Awaits the first config value emitted by the flow.
     *
     * @return remote config info.
     * @throws IllegalStateException if no value is available.
     */
    suspend fun fetchData(): A {
        // A SharedFlow never completes, so this suspends until the first emission; an emitted null
        // also ends in this error.
        val config = configFlow.firstOrNull()
            ?: error("Missing API!")

        return config
    }

    /**
     * Stores a new pending config value and handles it if it differs from the current config.
     *
     * @param value new config to be set.
     */
    suspend fun updateValue(value: C?) {
        // The check is against the published config, not the pending value, so calling this twice
        // with the same value before emitValue runs onValueChanged twice.
        if (isChanged(value)) {
            this.value = value
            onValueChanged(value)
        }
    }

    protected open fun Retrofit.Builder.addGsonConverter(): Retrofit.Builder =
        addConverterFactory(
            GsonConverterFactory.create(
                gson.newBuilder()
                    .registerTypeAdapter(DateTime::class.java, DateTimeConverter())
                    .create()
            )
        )

    /** Adds this repository's Gson converter to a Retrofit builder that callers set up themselves. */
    fun configure(builder: Retrofit.Builder): Retrofit.Builder = builder.addGsonConverter()

    /**
     * Compares with equals(); subclasses can override this to ignore fields that should not count
     * as a change.
     */
    protected open fun isChanged(value: C?): Boolean =
        currentConfig != value

    /**
     * Access raw remote config.
     *
     * @return raw remote config data instance.
     * @throws IllegalStateException if config data wasn't initialized yet.
     */
    protected val config: C
        get() = currentConfig ?: error("Config wasn't provided yet!")

    /**
     * Perform additional changes to the value; by default builds the API through [initApi].
     *
     * @param updated updated config value.
     */
    protected open suspend fun onValueChanged(updated: C?) {
        if (updated != null) initApi(updated)
    }

    protected open suspend fun initApi(config: C) {}

    /** The API of the A that the subclass names, on [client] and [baseUrl]. */
    @Suppress("UNCHECKED_CAST")
    protected fun createApi(client: OkHttpClient, baseUrl: String): A =
        Retrofit.Builder().baseUrl(baseUrl).client(client).addGsonConverter().build()
            .create((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<A>)

    protected suspend fun setApi(api: A) = emitValue(api)

    suspend fun getApi(): A = fetchData()

    /**
     * [emitValue] as a bound function reference calls it (ReferenceInvoker's default case): run on [continuation],
     * giving its result or the suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    fun emitValue(continuation: Continuation<Any?>, toSet: Any?): Any? {
        val call: suspend () -> Unit = { emitValue(toSet as A?) }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    /**
     * Makes the pending value the current config and emits [toSet].
     *
     * @param toSet new value.
     */
    protected suspend fun emitValue(toSet: A?) {
        // The published config is taken from the pending value stored by updateValue, not from
        // toSet, which only goes to the flow.
        this.currentConfig = value
        configFlow.emit(toSet)
    }
}
