package app.network

import app.integration.NetworkClientFactory
import app.network2.ClientSourceInterceptor
import com.google.gson.Gson

/** Holds what the REST clients are built from: the client factory, the client-source header and Gson. */
class ApiClientFactory(
    val networkClientFactory: NetworkClientFactory,
    val clientSourceInterceptor: ClientSourceInterceptor,
    val gson: Gson
)
