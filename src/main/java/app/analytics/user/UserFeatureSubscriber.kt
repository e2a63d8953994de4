package app.analytics.user

import android.os.Bundle
import app.consent.UserManager
import app.featureflags3.ConfigProvider
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.Observables
import kotlinx.coroutines.rx3.asObservable
import logging.Log
import logging.Log2

class UserFeatureSubscriber {

    /**
     * Config value seen while logged out, handed over once at the next login.
     */
    var cachedValue: String? = null

    fun subscribe(
        userManager: UserManager,
        userFeatureAccountConfigProvider: ConfigProvider,
        action: (String?) -> Unit
    ) {
        // firstElement handles only the first combined emission.
        Observables.combineLatest(
            userManager.getLoginEventsOnIo(),
            userFeatureAccountConfigProvider.config.asObservable()
        )
            .firstElement()
            .subscribe({ (loggedInUser, configs) ->
                val foundConfigs = configs

                action(
                    if (loggedInUser != null) {
                        // A fresh config value wins; otherwise the cached one is used once, then
                        // cleared.
                        foundConfigs?.dataFeatureAccount ?: cachedValue.also { cachedValue = null }
                    } else {
                        cachedValue = foundConfigs?.dataFeatureAccount
                        null
                    }
                )
            }, Log::logError)
    }

    /** Where the next verification start is reported from (the withdraw screen's "withdrawal"). */
    var source: String? = null

    /**
     * Reports a KYC verification start: once [subscribe]'s wait is over (a login event with the account config),
     * [onEvent] gets the event's params, the [source] ("Source") and the account's data-feature value
     * ("DataFeatureAccount"); [onSubscribe] takes the subscription, for the caller to dispose with its own.
     */
    fun logVerificationStarted(
        userManager: UserManager,
        userFeatureAccountConfigProvider: ConfigProvider,
        onEvent: (Bundle) -> Any?,
        onSubscribe: (Disposable) -> Unit,
    ) {
        val eventSource = source
        val disposable = Observables.combineLatest(
            userManager.getLoginEventsOnIo(),
            userFeatureAccountConfigProvider.config.asObservable()
        )
            .firstElement()
            .subscribe({ (_, configs) ->
                onEvent(Bundle().apply {
                    putString("Source", eventSource)
                    putString("DataFeatureAccount", configs?.dataFeatureAccount)
                })
            }, Log::logError)
        onSubscribe(disposable)
    }

    /** Logs that a KYC form input changed (its length only: the typed text stays out of the log). */
    fun logInputChanged(text: String) {
        Log2.debug("KycForm", "input changed (${text.length} characters)")
    }
}
