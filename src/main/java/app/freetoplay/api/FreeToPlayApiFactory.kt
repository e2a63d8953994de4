package app.freetoplay.api

import app.core.AlertDialogBuilder
import app.net.http.HttpClient2
import app.network2.BaseRegistrationPresenter
import app.user.api.EventTrackingApi
import calladapter.CallAdapterFactory

object FreeToPlayApiFactory {
    /**
     * Returns a function, so a new API is built against baseUrl for each client passed in.
     */
    fun createApi(
        provider: BaseRegistrationPresenter,
        baseUrl: String,
    ): (HttpClient2) -> FreeToPlayApi = {
        AlertDialogBuilder().baseUrl(baseUrl)
            .addCallAdapterFactory(CallAdapterFactory())
            .let(provider::addGsonAdapter)
            .client(it)
            .build()
            .create(FreeToPlayApi::class.java)
    }
    
    /**
     * This is the same builder chain as createApi, but it produces the tracking interface.
     */
    fun createTrackingApi(
        provider: BaseRegistrationPresenter,
        baseUrl: String,
    ): (HttpClient2) -> EventTrackingApi = {
        AlertDialogBuilder().baseUrl(baseUrl)
            .addCallAdapterFactory(CallAdapterFactory())
            .let(provider::addGsonAdapter)
            .client(it)
            .build()
            .create(EventTrackingApi::class.java)
    }
}
