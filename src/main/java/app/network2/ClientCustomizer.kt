package app.network2

import okhttp3.OkHttpClient

/**
 * The base of a client user that takes the app's OkHttp clients from [okHttpClientProvider] (the network client
 * factory) and adapts each for itself: SseStreamClient lengthens the read timeout, and TaggedDispatcher kind 5 opens
 * the event stream on the client [applyClient] gives. By default the client is used as it comes.
 */
abstract class ClientCustomizer(val okHttpClientProvider: LaunchOutcomeBase) {

    open fun applyClient(okHttpClient: OkHttpClient): OkHttpClient = okHttpClient
}
