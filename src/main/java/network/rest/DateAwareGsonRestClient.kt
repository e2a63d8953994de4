package network.rest

import app.integration.NetworkClientFactory
import com.google.gson.Gson
import com.norrivia.core.rest.DateTimeConverter
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime
import reactive.ObservableRequest
import restclient.BaseRestClient

class DateAwareGsonRestClient(
    val okHttpClientProvider: NetworkClientFactory,
    gson: Gson
) : BaseRestClient(gson) {

    override fun createRequest(config: RestClientConfig): ObservableRequest {
        return config.createRequest(okHttpClientProvider.get())
    }

    /**
     * Builds a new Gson from the injected one, which keeps its own settings, and adds a DateTime
     * adapter.
     */
    override fun createGson(): Gson {
        return gson
            .newBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeConverter("yyyy-MM-dd'T'HH:mm:ss'Z'"))
            .create()
    }

    override fun isChanged(config: RestClientConfig): Boolean {
        return config.isChanged(lastConfig)
    }

    /** The endpoint's requests once a config has built them, as the token-change consumer waits for them. */
    fun restApi(): Single<ObservableRequest> = request()
}
