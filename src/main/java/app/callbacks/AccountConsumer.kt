package app.callbacks

import app.account.AccountManager
import io.reactivex.rxjava3.functions.Consumer

/** Takes an account manager's values; kind 11 (ObnetiaSelector.loadBetshops) keeps each account update on it. */
class AccountConsumer(
    private val kind: Int,
    private val target: Any,
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            11 -> (target as AccountManager).account = value
            else -> throw IllegalArgumentException("AccountConsumer kind $kind")
        }
    }
}
