/*
 * Returns functions that turn an OkHttpClient into a Retrofit service for a given base URL, set up
 * with the RxJava3 call adapter and the converter the presenter adds. FreeToPlayRepository maps
 * each emitted client through createApi.
 */
package app.freetoplay.api

import okhttp3.OkHttpClient
import app.network2.BaseRegistrationPresenter
import app.user.api.EventTrackingApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object FreeToPlayApiFactory {
    /**
     * Each call of the returned function builds a new Retrofit instance. addGsonAdapter receives
     * the builder, and the chain goes on with the builder it returns. Retrofit rejects a base URL
     * that does not end with a slash.
     */
    fun createApi(
        provider: BaseRegistrationPresenter,
        baseUrl: String,
    ): (OkHttpClient) -> FreeToPlayApi = {
        Retrofit.Builder().baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .let(provider::addGsonAdapter)
            .client(it)
            .build()
            .create(FreeToPlayApi::class.java)
    }
    
    fun createTrackingApi(
        provider: BaseRegistrationPresenter,
        baseUrl: String,
    ): (OkHttpClient) -> EventTrackingApi = {
        Retrofit.Builder().baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .let(provider::addGsonAdapter)
            .client(it)
            .build()
            .create(EventTrackingApi::class.java)
    }
}
