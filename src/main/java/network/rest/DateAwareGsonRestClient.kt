package network.rest

import app.integration.NetworkClientFactory
import com.google.gson.Gson
import com.norrivia.core.rest.DateTimeConverter
import com.norrivia.notifications.rest.model.NotificationPostBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

    /** The same requests, as the token post for a user (DispatchAdapter kind 14) waits for them. */
    fun observeUserId(): Single<ObservableRequest> = request()

    /**
     * Posts [body] (the push token, its services and its service's code) as JSON to the client's
     * endpoint once a config has set one; completes when the server takes it.
     */
    fun postNotificationSettings(body: NotificationPostBody): Completable =
        request().flatMapCompletable { request ->
            request.client().flatMapCompletable { client ->
                Completable.fromAction {
                    val json = responseGson.toJson(body).toRequestBody("application/json".toMediaType())
                    client.newCall(Request.Builder().url(request.baseUrl).post(json).build()).execute().use { response ->
                        if (!response.isSuccessful) throw IOException("Notification settings post failed: HTTP ${response.code}")
                    }
                }
            }
        }
}
