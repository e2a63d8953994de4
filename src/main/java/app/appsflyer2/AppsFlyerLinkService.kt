/*
 * Sets up a Gson-backed network service for AppsFlyer links on top of BaseRegistrationPresenter.
 * addGsonAdapter adds two converter factories to a builder's list, the second built from the Gson
 * this service was given. createRequest builds an OkHttp client that carries
 * AppsFlyerHeaderInterceptor and wraps it in the reactive request, with error handlers bound to
 * this service.
 */
package app.appsflyer2

import Y2.i_2
import app.freetoplay.api.FreeToPlayCallback
import app.network.ErrorConsumer
import app.network.RequestErrorHandler
import app.integration.NetworkClientFactory
import app.network2.BaseRegistrationPresenter
import com.google.gson.Gson
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.single.k_2

class AppsFlyerLinkService(
    val okHttpClientProvider: NetworkClientFactory,
    val appsFlyerInterceptor: AppsFlyerHeaderInterceptor,
    gson: Gson
) : BaseRegistrationPresenter(gson) {

    /** The Gson this service was built with (kept by the base as its primary). */
    private val gson: Gson
        get() = primary as Gson

    override fun i_2.addGsonAdapter(): i_2 {
        // The builder's list is changed in place and the same receiver is returned, so the added
        // factories stay on the builder that was passed in.
        val converterFactories = this.d as ArrayList<Any>
        converterFactories.add(Iu.b_2(2))
        converterFactories.add(Lu.a_2.c(gson))
        return this
    }

    override fun createRequest(config: Any): gr.a_2 {
        // A new client is made on each call, but the interceptor is shared, so its headers follow
        // whatever config that interceptor holds at request time.
        val okHttpClient = okHttpClientProvider.createClient().applyInterceptors(appsFlyerInterceptor)
        val mapped = W_2(okHttpClient, RequestErrorHandler(this, 6), 0)
        return k_2(mapped, 7, ErrorConsumer(this, 5)).doOnError(FreeToPlayCallback(this, 5))
    }

}
