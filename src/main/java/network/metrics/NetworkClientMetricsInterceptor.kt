package network.metrics

import Ts.M_2
import Ts.y_2
import Ts.z_2
import Ys.e_2
import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ClientResponse

class NetworkClientMetricsInterceptor : z_2 {

    var listener: ((ClientResponse) -> Unit)? = null

    /**
     * Returns the response unchanged after reporting; metrics never alter or block the request.
     */
    override fun intercept(chain: y_2): M_2 {
        // Any chain that is not an e_2 fails here with ClassCastException.
        val realChain = chain as e_2
        val response = realChain.b(realChain.e)

        val requestTime = response.k
        val responseTime = response.l
        // With no listener set, the request still proceeds and nothing is reported.
        listener?.invoke(
            ClientResponse(
                responseTime = (responseTime - requestTime).toInt(),
                endpoint = response.a.a.d,
                requestType = response.a.b,
                requestUrl = response.a.a.b(),
                respondCode = response.d,
                // A missing body or an unknown length (-1) is reported as 0
                responseSize = response.g?.d().takeIf { it != -1L } ?: 0L
            )
        )
        return response
    }
}
