package network.rest

import io.reactivex.rxjava3.core.Observable
import reactive.ObservableRequest

/** Where a REST client sends its requests: the endpoint's [baseUrl]. */
data class RestClientConfig(val baseUrl: String) {

    /** The endpoint's requests, sent with the clients of [clients]. */
    fun createRequest(clients: Observable<*>): ObservableRequest = ObservableRequest(clients, baseUrl)

    /** True when [last] is missing or names another endpoint. */
    fun isChanged(last: RestClientConfig?): Boolean = last?.baseUrl != baseUrl
}
