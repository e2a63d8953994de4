package app.deeplink

import com.appsflyer.share.LinkGenerator
import gr.u_2
import io.reactivex.rxjava3.internal.operators.single.a_2

class LinkGenerationListener(emitter: a_2<String>) : LinkGenerator.ResponseListener {
    val emitter: u_2<String> = emitter

    override fun onResponse(link: String) {
        emitter.onSuccess(link)
    }

    /**
     * A null message still produces an Exception, so the emitter always gets an error.
     */
    override fun onResponseError(message: String?) {
        emitter.onError(Exception(message))
    }
}
