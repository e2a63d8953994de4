/*
 * Keeps the signed-in user in a single AccountManager account of a configured type. The user's
 * data, details, balance, settings, session id and KYC time are stored as JSON or text under
 * per-account keys. On construction it resolves the keys, builds a Gson with date converters, and
 * copies older entries into the current keys when those are blank. getUser puts a UserSessionData
 * together from these entries. The save, update and clear calls write or remove them, several of
 * them wrapped in RxJava types. Most methods find the account through getAccount, so a failed
 * lookup acts like having no account.
 */
package useraccount

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import app.consent.AccountRequestSupplier
import app.integration.TaskCallable
import app.rx.completable.CompletableCreate
import app.user.session.UserSession
import app.user.session.UserSessionData
import app.user.session.UserCredentials
import com.airbnb.lottie.d_2
import com.google.gson.Gson
import com.norrivia.core.rest.DateTimeConverter
import com.norrivia.user.data.model.UserBalance
import com.norrivia.user.data.model.UserData
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.data.model.UserSetting
import com.norrivia.user.data.rest.converters.LocalDateConverter
import com.norrivia.user.feature_account.R
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import org.joda.time.DateTime
import org.joda.time.LocalDate
import user.model.mapping.mergeDetails

class AccountStorage(context: Context, gson: Gson) {

    /**
     * The account type and key names come from string resources. They are set in init before the
     * migration calls getAccount, which needs accountType.
     */
    val accountType: String
    val userIdKey: String
    val sessionIdKey: String
    val extraKey: String
    val authTokenKey: String
    val refreshTokenKey: String
    val accountManager: AccountManager
    /**
     * This is a copy of the injected Gson with extra converters. AccountSessionTask reaches it
     * through with(accountStorage), so both classes serialize the same way.
     */
    val gson: Gson

    init {
        accountManager = context.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager
        // The DateTimeConverter is given four date-time patterns and the LocalDate converter one.
        // This Gson must exist before the migration below, which parses and writes JSON through
        // it.
        this.gson = gson.newBuilder().registerTypeAdapter(DateTime::class.java, DateTimeConverter("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"))
            .registerTypeAdapter(LocalDate::class.java, LocalDateConverter("yyyy-MM-dd HH:mm:ss")).create()
        accountType = context.getString(R.string.auth_account_type)
        userIdKey = context.getString(R.string.account_key_user_id)
        sessionIdKey = context.getString(R.string.account_key_session_id)
        val userSessionKey = context.getString(R.string.appLifecycleHelper_Pref_SessionId)
        extraKey = context.getString(R.string.account_key_extra)
        authTokenKey = context.getString(R.string.account_key_auth_token)
        refreshTokenKey = context.getString(R.string.account_key_refresh_token)
        // Migration runs only when an account exists. Each step fills a current key only when that
        // key is blank, so running it again changes nothing.
        getAccount()?.let { account ->
            if (accountManager.getUserData(account, sessionIdKey).isNullOrBlank()) {
                // Reads a JSON map of session ids and takes the entry under the user-session
                // preference key. A missing entry or bad JSON becomes null through runCatching,
                // and nothing is written.
                runCatching { accountManager.getUserData(account, KEY_USER_SESSION_IDS).let { this.gson.fromJson<Map<String, String>>(it, StringMapTypeToken().type)[userSessionKey] } }.getOrNull()?.let { oldSessionId ->
                    if (oldSessionId.isNotBlank()) {
                        accountManager.setUserData(account, sessionIdKey, oldSessionId)
                    }
                }
            }
            // If there is no account data yet, it is built by merging the stored details into an
            // empty UserData. Parse or write errors are swallowed.
            if (accountManager.getUserData(account, KEY_ACCOUNT_DATA).isNullOrBlank()) {
                runCatching { this.gson.fromJson(accountManager.getUserData(account, SESSION_KEY), UserDetails::class.java) }.getOrNull()?.let { personalData ->
                    runCatching {
                        accountManager.setUserData(account, KEY_ACCOUNT_DATA, this.gson.toJson(UserData().mergeDetails(personalData)))
                        if (accountManager.getUserData(account, userIdKey).isNullOrBlank()) {
                            // The user id is filled from the details only when it is not already
                            // stored.
                            accountManager.setUserData(account, userIdKey, personalData.userId?.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * This takes the first account of the type. Any exception becomes null, so callers cannot tell
     * an error apart from an empty store.
     */
    fun getAccount(): Account? = try {
        accountManager.getAccountsByType(accountType).firstOrNull()
    } catch (e: Exception) {
        null
    }

    /** The stored account, as the session sync reads it ([getAccount]). */
    fun currentAccount(): Account? = getAccount()

    /**
     * Returns null when there is no account or when SESSION_KEY, which holds the UserDetails JSON,
     * is blank. loadSession then fails with "User not found."
     */
    fun getUser(): UserSessionData? = getAccount()?.let { account ->
        accountManager.getUserData(account, SESSION_KEY)?.takeIf { it.isNotBlank() }?.let { banlanceInfo ->
            val userRegInformation = gson.fromJson(banlanceInfo, UserDetails::class.java)
            // Despite its name, personalData holds the stored session id, or an empty string when
            // there is none.
            val personalData = accountManager.getUserData(account, sessionIdKey).orEmpty()
            val storedUserId = accountManager.getUserData(account, userIdKey)
            var userId = storedUserId?.takeIf { it.isNotBlank() } ?: userRegInformation?.userId?.toString().orEmpty()
            // A stored id is corrected when it differs from the details. For example, a stored "7"
            // and details userId 9 give "9", which is written back. If the details have no id, a
            // session id "abc|42" gives "42", and one without "|" gives an empty string.
            if (!storedUserId.isNullOrBlank() && storedUserId != userRegInformation?.userId?.toString()) {
                var userIdString = userRegInformation?.userId?.toString().orEmpty()
                runCatching { if (userIdString.isEmpty()) personalData.split("|").getOrNull(1) ?: "" else userIdString }.onSuccess {
                        userId = it
                        runCatching { accountManager.setUserData(account, userIdKey, userId) }
                    }.onFailure {
                        userId = userIdString
                    }
            }
            // A blank or non-numeric userId turns into null. The `!!` makes this throw when the
            // account-data entry is missing.
            UserSessionData(userId.toLongOrNull(), account.name, accountManager.getPassword(account), personalData, gson.fromJson(accountManager.getUserData(account, KEY_ACCOUNT_DATA), UserData::class.java)!!, userRegInformation, gson.fromJson(accountManager.getUserData(account, KEY_PLAYER_BALANCE), UserBalance::class.java), gson.fromJson(accountManager.getUserData(account, KEY_USER_SETTINGS_DATA_RG_LIMIT), UserSetting::class.java), accountManager.getUserData(account, extraKey))
        }
    }

    /**
     * The AccountSessionTask passed here is in mode 1, so its run takes the removal branch.
     */
    fun saveCredentials(userCredentials: UserCredentials): Single<Any> = CompletableCreate(3, AccountSessionTask(this, 1)).toSingle(AccountRequestSupplier(userCredentials, 5, this))

    /** Removes the stored account, as a Completable. */
    fun clearUser(): Completable = Completable.fromAction(AccountSessionTask(this, 1))

    fun clearSession(): s0_2<Any> = s0_2<Any>(2, TaskCallable(7, this))

    fun saveUserData(userData: UserData): s0_2<Any> = s0_2<Any>(2, d_2(this, 6, userData))

    fun saveUserDetails(userDetails: UserDetails): s0_2<Any> = s0_2<Any>(2, d_2(this, 4, userDetails))

    /** The stored account; fails when none is stored. */
    fun getAccountSingle(): Single<Account> = Single.fromCallable { getAccount() ?: throw IllegalStateException("Account not found.") }

    /** Stores [sessionId] as the account's session id and hands it on. */
    fun saveSessionId(sessionId: String): Single<String> =
        getAccountSingle().map { account -> accountManager.setUserData(account, sessionIdKey, sessionId); sessionId }

    /** The stored user's session; fails when no user is stored. */
    fun loadSession(): Single<UserSession> = Single.fromCallable<UserSession> { getUser() ?: throw IllegalStateException("User not found.") }

    /**
     * Keeps the stored account in step with a new login event: the session's data, details and
     * balance go where [getUser] reads them. A logged-out session or no account changes nothing.
     */
    fun onUserChanged(session: UserSession) {
        val account = getAccount() ?: return
        if (!session.isLoggedIn) return
        accountManager.setUserData(account, KEY_ACCOUNT_DATA, gson.toJson(session.data))
        // A session without details or balance leaves the earlier stored values untouched.
        session.details?.let { accountManager.setUserData(account, SESSION_KEY, gson.toJson(it)) }
        session.balance?.let { accountManager.setUserData(account, KEY_PLAYER_BALANCE, gson.toJson(it)) }
    }

    /** Stores [balance] as the account's player balance and hands it on. */
    fun updateUserBalance(balance: UserBalance): Single<UserBalance> =
        getAccountSingle().map { account -> accountManager.setUserData(account, KEY_PLAYER_BALANCE, gson.toJson(balance)); balance }

    fun clearSessionId() {
        // After this, getUser reports an empty session id. AccountSessionTask's mode-0 check then
        // passes only if SESSION_KEY is still non-blank.
        getAccount()?.let { accountManager.setUserData(it, sessionIdKey, null) }
    }

    /** Removes the stored account with all its data. */
    fun clearAll() {
        getAccount()?.let { accountManager.removeAccountExplicitly(it) }
    }

    /** When this device stored the user's KYC verification, or null if it never did. */
    fun getKycVerifiedAt(): Long? = getAccount()?.let { accountManager.getUserData(it, KEY_KYC_VERIFIED_AT)?.toLongOrNull() }

    fun saveKycLocalVerificationState() {
        // The time is stored as epoch milliseconds in text. getKycVerifiedAt parses it back, and
        // an unparsable value reads as null.
        getAccount()?.let { accountManager.setUserData(it, KEY_KYC_VERIFIED_AT, System.currentTimeMillis().toString()) }
    }

    /**
     * These are fixed user-data keys. Within this class, KEY_USER_SESSION_IDS is read only by the
     * migration in init, and KEY_USER_SETTINGS_DATA_RG_LIMIT only by getUser.
     */
    companion object {
        const val KEY_ACCOUNT_DATA = "key_account_data"
        const val SESSION_KEY = "keyUserPersonalData"
        const val KEY_PLAYER_BALANCE = "keyPlayerBalance"
        const val KEY_KYC_VERIFIED_AT = "keyKycVerifiedAt"
        const val KEY_USER_SESSION_IDS = "keyUserSessionIds"
        const val KEY_USER_SETTINGS_DATA_RG_LIMIT = "keyUserSettingsDataRGLimit"
    }
}
