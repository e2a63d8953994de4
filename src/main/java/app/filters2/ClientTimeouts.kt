package app.filters2

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** OkHttp's read timeout, in the setter form SseStreamClient.applyClient writes. */
fun OkHttpClient.Builder.setReadTimeout(timeout: Long, unit: TimeUnit): OkHttpClient.Builder = readTimeout(timeout, unit)
