package L8

import app.payments.UserApiService
import app.user.api.UserApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/** The user API service's init step [kind]: 4 publishes the freshly built [UserApi] as the service's API. */
class InitFunction(val owner: UserApiService, val kind: Int) : Function<Any, Completable> {

    override fun apply(api: Any): Completable = owner.setApi(api as UserApi)
}
