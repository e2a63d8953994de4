package app.account

import io.reactivex.rxjava3.functions.Function

/**
 * The map step of an account manager's user data updates (ObnetiaSelector.loadBetshops): an update is the account
 * as the source emits it, so it goes on as it comes. Stateless, so one shared [INSTANCE] serves every pipeline.
 */
class AccountUpdateMapper private constructor() : Function<Any, Any> {

    override fun apply(update: Any): Any = update

    companion object {
        @JvmField
        val INSTANCE = AccountUpdateMapper()
    }
}
