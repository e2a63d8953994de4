/*
 * Forwards the result of AppsFlyer's link generator to an Rx single: the generated link becomes
 * its value, and an error message becomes an Exception.
 */
package app.deeplink

import com.appsflyer.share.LinkGenerator
import io.reactivex.rxjava3.core.SingleEmitter

class LinkGenerationListener(val emitter: SingleEmitter<String>) : LinkGenerator.ResponseListener {

    override fun onResponse(link: String) {
        emitter.onSuccess(link)
    }

    override fun onResponseError(message: String?) {
        emitter.onError(Exception(message))
    }
}
