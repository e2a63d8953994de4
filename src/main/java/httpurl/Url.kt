package httpurl

import okhttp3.HttpUrl

/** A parsed http(s) URL. */
typealias Url = HttpUrl

/** Builds and parses URLs. */
typealias UrlBuilder = HttpUrl.Builder

/** A new URL builder ([kind] as the shrunk code passes it). */
@Suppress("FunctionName")
fun UrlBuilder(kind: Int): HttpUrl.Builder = HttpUrl.Builder()
