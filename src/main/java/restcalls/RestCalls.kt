package restcalls

import app.consent.UserRepository
import io.reactivex.rxjava3.core.Single
import sessionrx.withSessionHandling

/** The user REST requests' session handling, for the steps that build a request single. */
object RestCalls {
    @JvmStatic
    fun <T : Any> withRestHandling(request: Single<T>, repository: UserRepository): Single<T> =
        request.withSessionHandling(repository)
}
