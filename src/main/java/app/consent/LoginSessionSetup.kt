/*
 * Builds two steps of the login flow around the shared UserRepository, chosen by an integer type
 * and the showPopup flag. As a Function, type 0 turns a Long into a cached balance fetch and hands
 * its result to SessionRefreshAction type 1. Every other type saves a session's data and details,
 * forcing showLoginPopup to showPopup. As a Consumer, it takes a (session, config) pair and resets
 * per-user preferences. It then drops the cached session check and finally publishes the session
 * on loginEvents.
 */
package app.consent

import app.featureflags3.UserDataConfig
import app.user.session.UserSession
import com.norrivia.user.data.model.UserDetails
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import org.joda.time.Duration

/**
 * showPopup sets both the saved showLoginPopup flag and, in accept, whether the last-login popup
 * counts as shown. type only affects apply.
 */
internal class LoginSessionSetup(
    private val owner: UserRepository,
    private val showPopup: Boolean,
    private val type: Int,
) : io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any> {

    /**
     * Defaults to showing the popup and type 2, which falls into apply's saving branch.
     */
    constructor(owner: UserRepository) : this(owner, true, 2)

    /**
     * A step of the given type that shows the popup (RemoteMessagesManager's type 10 saves the
     * refreshed session's data and details, as every type but 0 does).
     */
    constructor(owner: UserRepository, type: Int) : this(owner, true, type)

    override fun apply(v: Any): Any {
        val b1 = owner
        when (this.type) {
            0 -> {
                // The cast throws ClassCastException for a non-Long value, and the value is not
                // used after it.
                v as Long
                // The popup part goes into the cache key, so the variants with and without it are
                // cached apart.
                val shouldShowPopup = if (showPopup) {
                    Yr.d_2.b.g().toString()
                } else {
                    ""
                }
                // A null user puts the text "null" into the key in place of the id.
                val user = b1.accountManager.getUser()

                // The key, the deferred balance call and 5000 ms
                // (Duration.standardSeconds(5).millis) go to restHandler.cachedRequest.
                // Single.defer delays getUserBalance until subscription.
                return b1.restHandler.cachedRequest(
                    "fetchUserBalance(" + user?.userId + "-" + shouldShowPopup + ")",
                    Single.defer { b1.userRestManager.getUserBalance() }
                        .flatMap { SessionRefreshAction(b1, 1).apply(it) as Single<*> }
                        .doOnSuccess(UserSessionHandler(b1, 11)),
                    Duration.standardSeconds(5L).millis,
                    false,
                ).toObservable()

            }

            else -> {
                // zip emits only after both saves succeed and fails if either fails. Details
                // without a value fall back to a fresh UserDetails that carries just the popup
                // flag.
                val data = v as UserSession
                return Singles.zip(
                    b1.accountManager.saveUserData(data.data),
                    b1.accountManager.saveUserDetails(
                        data.details?.copy(showLoginPopup = showPopup)
                            ?: UserDetails(showLoginPopup = showPopup)
                    ),
                )
            }
        }
    }

    override fun accept(v: Any) {
        val b1 = owner
        // config is destructured but not read here.
        val (session, config) = v as Pair<UserSession, UserDataConfig>
        b1.updateUserId(session.details?.userId)
        com.launchdarkly.sdk.android.J_2.r(b1.delayedRetry(false, 0L))
        // username!! throws NullPointerException for a session without a username, before any
        // preference below is written.
        b1.userPreferencesManager.initForUser(session.username!!)
        // True when showPopup is false or there is no previous login time. Only showPopup true
        // together with a recorded loginTime gives false.
        b1.userPreferencesManager.isLastLoginPopupShown =
            !showPopup || session.details?.lastSession?.loginTime == null
        b1.userPreferencesManager.setNapoleonPelteTroConsentGiven(false)
        b1.userPreferencesManager.setNapoleonUnderageDialogShown(false)

        b1.lastSessionCheckMillis = System.currentTimeMillis()
        val r = "checkLoginSession(" + session.token + ")"
        // Locks on restHandler itself, the same monitor LoginStepAction type 7 holds around its
        // invalidate.
        synchronized(b1.restHandler) {
            b1.restHandler.invalidate(r)
        }

        // Published last, after preferences and cache have been updated.
        b1.loginEvents.onNext(session)
    }
}
