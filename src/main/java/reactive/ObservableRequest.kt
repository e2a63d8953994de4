package reactive

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient

/**
 * A REST endpoint's requests: the network clients' stream they are sent with and the endpoint's
 * [baseUrl].
 */
class ObservableRequest(
    private val clients: Observable<*>,
    val baseUrl: String,
) {
    /** The first client the stream hands out. */
    fun client(): Single<OkHttpClient> = clients.firstOrError().map { it as OkHttpClient }
}
