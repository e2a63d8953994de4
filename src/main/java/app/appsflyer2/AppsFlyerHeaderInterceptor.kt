/*
 * Adds JSON Content-Type and Accept headers to every outgoing request, plus an authorization
 * header whenever config is set, then passes the request on down the chain.
 */
package app.appsflyer2

import app.appsflyer.AppsFlyerRestConfig
import okhttp3.Interceptor
import okhttp3.Response

class AppsFlyerHeaderInterceptor : Interceptor {

    var config: AppsFlyerRestConfig? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain
        val builder = realChain.request().newBuilder().apply {
            addHeader("Content-Type", "application/json")
            addHeader("Accept", "application/json")
            // Only whether config is non-null matters here; none of its fields are read.
            if (config != null) {
                addHeader("authorization", "YOUR_APPSFLYER_API_TOKEN")
            }
        }
        return realChain.proceed(builder.build())
    }

}
