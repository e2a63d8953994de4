package app.appsflyer2

import Ts.M_2
import Ts.y_2
import Ts.z_2
import Ys.e_2
import app.appsflyer.AppsFlyerRestConfig

/**
 * Adds JSON content headers to every request. The authorization header is only added while config
 * is non-null.
 */
class AppsFlyerHeaderInterceptor : z_2 {

    var config: AppsFlyerRestConfig? = null

    override fun intercept(chain: y_2): M_2 {
        val realChain = chain as e_2
        val builder = realChain.e.c().apply {
            a("Content-Type", "application/json")
            a("Accept", "application/json")
            if (config != null) {
                a("authorization", "YOUR_APPSFLYER_API_TOKEN")
            }
        }
        return realChain.b(builder.b())
    }

}
