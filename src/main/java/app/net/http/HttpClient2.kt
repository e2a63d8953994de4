package app.net.http

/** OkHttp's client, under the name the SSE client and the push task import. */
typealias HttpClient2 = okhttp3.OkHttpClient
