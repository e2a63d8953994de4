package app.network2

import com.bumptech.glide.c_2
import com.google.gson.Gson
import com.norrivia.core.rest.DateTimeConverter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import org.joda.time.DateTime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A repository that keeps a remote configuration ("config").
 *
 * A new value is passed in through [updateValue] and becomes the current
 * config once it is published via [emitValue].
 */
internal abstract class BaseConfigRepository<T>(
    private val gson: Gson,
) {

    private val configFlow: MutableSharedFlow<T?> = c_2.N()

    private var config: T? = null
    private var value: T? = null

    /**
     * Awaits the first config value emitted by the flow.
     *
     * @return remote config info.
     * @throws IllegalStateException if no value is available.
     */
    suspend fun fetchData(): T? {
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
    suspend fun updateValue(value: T?) {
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

    /**
     * Compares with equals(); subclasses can override this to ignore fields that should not count
     * as a change.
     */
    protected open fun isChanged(value: T?): Boolean =
        config != value

    /**
     * Access raw remote config.
     *
     * @return raw remote config data instance.
     * @throws IllegalStateException if config data wasn't initialized yet.
     */
    protected fun getConfig(): T =
        config ?: error("Config wasn't provided yet!")

    /**
     * Perform additional changes to the value.
     *
     * @param updated updated config value.
     */
    protected abstract suspend fun onValueChanged(updated: T?)

    /**
     * Makes the pending value the current config and emits [toSet].
     *
     * @param toSet new value.
     */
    protected suspend fun emitValue(toSet: T?) {
        // The published config is taken from the pending value stored by updateValue, not from
        // toSet, which only goes to the flow.
        this.config = value
        configFlow.emit(toSet)
    }
}
