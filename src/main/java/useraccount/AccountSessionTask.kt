/*
 * Runs account-storage jobs as an RxJava Action or as a Callable. run either checks that the
 * stored account has a session or removes the stored account, depending on mode. call writes a
 * login's data onto the stored account. Both go through the AccountManager, Gson and keys that
 * AccountStorage exposes. Only the secondary constructor fills the login data that call needs.
 */
package useraccount

import error.DataException
import io.reactivex.rxjava3.functions.Action
import com.norrivia.user.data.model.UserData
import com.norrivia.user.data.model.UserDetails
import java.util.concurrent.Callable

/**
 * mode 0 makes run check the session. Any other value makes run remove the account, and that
 * includes the 2 set by the secondary constructor.
 */
class AccountSessionTask(private val accountStorage: AccountStorage, private val mode: Int) : Action, Callable<Any> {

    /**
     * These stay null unless the secondary constructor sets them, and only call reads them.
     */
    private var userData: UserData? = null
    private var sessionId: String? = null
    private var details: UserDetails? = null

    /** Saves a login's [userData], [sessionId] and [details] (when given) on the stored account when called. */
    constructor(accountStorage: AccountStorage, userData: UserData, sessionId: String?, details: UserDetails?) : this(accountStorage, 2) {
        this.userData = userData
        this.sessionId = sessionId
        this.details = details
    }

    /** Fails when no account is stored; hands on the saved data. */
    override fun call(): Any {
        // getAccount also returns null when the lookup throws, so a failed lookup ends here the
        // same way as a missing account.
        val account = accountStorage.getAccount() ?: throw DataException("Account not found.")
        with(accountStorage) {
            // This uses AccountStorage's Gson, with its DateTime and LocalDate converters, which
            // is the same instance getUser uses to read the entry back.
            accountManager.setUserData(account, AccountStorage.KEY_ACCOUNT_DATA, gson.toJson(userData))
            // A null session id leaves any id already stored in place.
            sessionId?.let { accountManager.setUserData(account, sessionIdKey, it) }
            details?.let { accountManager.setUserData(account, AccountStorage.SESSION_KEY, gson.toJson(it)) }
        }
        // With the primary constructor userData is null, so this throws after the writes above
        // have run.
        return userData!!
    }

    override fun run() {
        when (mode) {
            0 -> {
                val account = accountStorage.getAccount()
                when (account) {
                    null -> throw DataException("Account not found.")
                    else -> {
                        val key = accountStorage.sessionIdKey
                        with(accountStorage.accountManager) {
                            // A session counts as present if either sessionIdKey or SESSION_KEY
                            // holds a non-blank value, and the check fails only when both are
                            // blank.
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
                    // With no stored account there is nothing to remove, so run finishes without
                    // an error.
                    null -> {}
                    else -> accountStorage.accountManager.removeAccountExplicitly(account)
                }
            }
        }
    }
}
