package app.network

import app.network2.BaseRegistrationPresenter
import app.rx.completable.CompletableEmptyHolder
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * The API step of AppsFlyerLinkService's request ([kind] 5): the API built from each client is
 * published to the source's subscribers, then the step completes.
 */
class ErrorConsumer(
    @JvmField val request: BaseRegistrationPresenter,
    @JvmField val kind: Int,
) : Function<Any, CompletableSource> {

    override fun apply(api: Any): CompletableSource {
        request.publishApi(api)
        return CompletableEmptyHolder.INSTANCE
    }
}
