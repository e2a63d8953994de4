package app.analytics.user

import app.consent.UserManager
import app.featureflags3.ConfigProvider
import io.reactivex.rxjava3.kotlin.Observables
import kotlinx.coroutines.rx3.asObservable
import logging.Log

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
}
