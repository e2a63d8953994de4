package app.network

import app.R
import app.appsflyer2.AppsFlyerLinkService
import app.appsflyer2.AppsFlyerOneLinkApi
import app.network2.BaseRegistrationPresenter
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * The steps of a config-driven API source's request, by [kind]: 5 is the error step (the failure
 * is published to the source's API subscribers); 6 builds AppsFlyerLinkService's OneLink API on
 * each client, with the service's converters.
 */
class RequestErrorHandler(
    @JvmField val request: BaseRegistrationPresenter,
    @JvmField val kind: Int,
) : Consumer<Throwable>, Function<OkHttpClient, Any> {
    override fun accept(error: Throwable) {
        request.publishError(error)
    }

    override fun apply(client: OkHttpClient): Any {
        val service = request as AppsFlyerLinkService
        val baseUrl = service.okHttpClientProvider.appContext.getString(R.string.appsflyer_rest_base_url)
        return service.addGsonAdapter(Retrofit.Builder().baseUrl(baseUrl))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(client)
            .build()
            .create(AppsFlyerOneLinkApi::class.java)
    }
}
