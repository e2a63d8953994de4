package app.consent

import com.norrivia.user.data.rest.model.ApiPhonePrefix
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

/**
 * A request of [owner] that runs only when subscribed; [variant] picks it. Variant 7 (UserListFetcher's): the
 * phone prefixes the server offers under the API path [argument], a bare list rather than a response body.
 */
class UserRepositorySupplier(
    private val owner: UserRepository,
    private val argument: String,
    private val variant: Int,
) : Supplier<Single<List<ApiPhonePrefix>>> {

    override fun get(): Single<List<ApiPhonePrefix>> = when (variant) {
        7 -> owner.userRestManager.getApi().flatMap { it.getTelephonePrefixes(argument) }
        else -> throw IllegalArgumentException("UserRepositorySupplier variant $variant")
    }
}
