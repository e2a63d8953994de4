/*
 * Measures each HTTP call that passes through the OkHttp chain and hands a ClientResponse with
 * timing, host, method, path, status and body size to the listener, if one is set.
 */
package network.metrics

import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ClientResponse
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class NetworkClientMetricsInterceptor : Interceptor {

    /**
     * Null means nothing is reported, but the response is still returned.
     */
    var listener: ((ClientResponse) -> Unit)? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        // Any chain that is not a RealInterceptorChain fails here with ClassCastException.
        val realChain = chain as RealInterceptorChain
        val response = realChain.proceed(realChain.request())

        // Both times come from the finished response; sent at 1000 and received at 1250 gives a
        // duration of 250.
        val requestTime = response.sentRequestAtMillis
        val responseTime = response.receivedResponseAtMillis
        listener?.invoke(
            ClientResponse(
                duration = (responseTime - requestTime).toInt(),
                host = response.request.url.host,
                method = response.request.method,
                path = response.request.url.encodedPath,
                status = response.code,
                // A missing body or an unknown length (-1) is reported as 0
                size = response.body?.contentLength().takeIf { it != -1L } ?: 0L
            )
        )
        return response
    }
}
