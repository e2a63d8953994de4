package http

/** The HTTP client the SSE stream is opened with (app.dispatch7.TaggedDispatcher kind 5): OkHttp's client. */
typealias HttpClient = okhttp3.OkHttpClient
