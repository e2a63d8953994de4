package app.payments

import android.content.Context
import app.featureflags3.UserDataConfig
import app.integration.NetworkClientFactory
import app.integration.withInterceptors
import app.network2.ClientSourceInterceptor
import app.user.api.EventTrackingApi
import com.google.gson.Gson
import com.norrivia.user.data.model.IncomeAccessEventType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient

/**
 * The Income Access (affiliate) event client: posts the install and registration events to the
 * config's incomeAccessEndpoint, with the client source added to each request.
 */
class InterceptingApiClient(
    val clientFactory: NetworkClientFactory,
    context: Context,
    gson: Gson,
    val interceptor: ClientSourceInterceptor
) : BaseApiClient<UserDataConfig, EventTrackingApi>(context, gson) {

    /** Sends [eventType] for the account [affiliateSystemId] (none for the install event). */
    fun sendEvent(eventType: IncomeAccessEventType, affiliateSystemId: String? = null): Completable =
        getApi().flatMapCompletable { send(config, eventType.name.lowercase(), affiliateSystemId) }

    /**
     * Posts the event [data] with the config's merchant, end-user key and app; the field names
     * follow the config's names (a guess: no file shows the tracker's keys).
     */
    fun send(config: UserDataConfig, data: String, affiliateSystemId: String? = null): Completable =
        getApi().flatMapCompletable { api ->
            val fields = linkedMapOf(
                "merchantId" to config.incomeAccessMerchantId,
                "endUserKey" to config.incomeAccessEndUserKey,
                "appId" to config.incomeAccessAppId,
                "appName" to config.incomeAccessAppName,
                "deviceId" to deviceId.value,
                "event" to data
            )
            if (affiliateSystemId != null) fields["affiliateSystemId"] = affiliateSystemId
            api.trackEvents(fields)
        }

    @Suppress("UNCHECKED_CAST")
    override fun initializeApi(config: UserDataConfig): Completable =
        (clientFactory.loadClients() as Observable<OkHttpClient>).withInterceptors(interceptor)
            .firstOrError()
            .flatMapCompletable { setApi(createApi(it, config.incomeAccessEndpoint)) }
}
