package useraccount

import error.DataException
import io.reactivex.rxjava3.functions.Action

class AccountSessionTask(private val accountStorage: AccountStorage, private val mode: Int) : Action {

    override fun run() {
        // Mode 0 only checks that a session exists. Any other mode removes the account.
        when (mode) {
            0 -> {
                val account = accountStorage.getAccount()
                when (account) {
                    null -> throw DataException("Account not found.")
                    else -> {
                        val key = accountStorage.sessionIdKey
                        with(accountStorage.accountManager) {
                            // Either a stored session id or stored personal data counts as a
                            // session. It throws only when both are null or blank.
                            if (getUserData(account, key).isNullOrBlank()) {
                                if (getUserData(account, AccountStorage.SESSION_KEY).isNullOrBlank()) {
                                    throw DataException("SessionId is not found.")
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val account = accountStorage.getAccount()
                when (account) {
                    // No account means nothing to remove, so this is a no-op.
                    null -> {}
                    else -> accountStorage.accountManager.removeAccountExplicitly(account)
                }
            }
        }
    }
}
