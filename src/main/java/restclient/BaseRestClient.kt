package restclient

import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import network.rest.RestClientConfig
import reactive.ObservableRequest

/**
 * Base of the REST clients that keep one endpoint: [updateConfig] rebuilds the requests through
 * [createRequest] when the subclass finds the config [isChanged]; [request] waits for them.
 */
abstract class BaseRestClient(protected val gson: Gson) {

    private val requests: BehaviorSubject<ObservableRequest> = BehaviorSubject.create()

    /** The config the current requests were built from, or null before the first one. */
    var lastConfig: RestClientConfig? = null
        private set

    /** The Gson the responses are read with. */
    val responseGson: Gson by lazy { createGson() }

    abstract fun createRequest(config: RestClientConfig): ObservableRequest

    abstract fun createGson(): Gson

    abstract fun isChanged(config: RestClientConfig): Boolean

    fun updateConfig(config: RestClientConfig) {
        if (isChanged(config)) {
            lastConfig = config
            requests.onNext(createRequest(config))
        }
    }

    fun request(): Single<ObservableRequest> = requests.firstOrError()
}
