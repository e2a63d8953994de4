package app.content

import app.config.AppConfig
import app.featureflags3.UserDataConfig
import app.transactions3.UserTransactionsApiConfig
import app.user.session.UserSession
import configmodel.ContentState
import featureflags.FeatureFlags

/**
 * The config-combining steps of the composed config flows, picked by [kind], each taking the two
 * combined values: 1 (owner the [AppSettingsStore]) builds the app config from the remote config's content
 * state and the casino feature flags, in the build's country, currency and locale; 4 (owner a [UserSessionSource]) builds the game history client's config from
 * the user-server settings and the logged-in user's session.
 * [completion] is the continuation slot of the form the callers build it in; it is never read.
 */
class ConfigSuspendLambda(
    val owner: Any?,
    @Suppress("unused") val completion: Any?,
    val kind: Int,
) : suspend (Any?, Any?) -> Any? {

    /** The form the app settings store builds it in: its case, then itself as owner. */
    constructor(kind: Int, owner: Any?) : this(owner, null, kind)

    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        1 -> {
            val state = first as ContentState
            val store = owner as AppSettingsStore
            AppConfig(
                casinoFeatureFlags = second as FeatureFlags,
                staticImageUrl = state.staticImageUrl,
                countryType = store.countryConfig.countryType,
                currency = store.countryConfig.currency,
                moneyFormat = store.countryConfig.currencyFormat,
                imageFormat = state.imageFormat,
                serviceMessage = state.serviceMessage,
                pelteTroPhoneNumber = state.pelteTroPhoneNumber,
                pelteTroWebUrl = state.pelteTroWebUrl,
                optimisedImageBaseUrl = state.optimisedImageBaseUrl,
                jackpotWidgetInfoUrl = state.jackpotWidgetInfoUrl,
                fullLocale = store.languageManager.getFullLocale("-"),
                testUserIds = state.testUserIds,
                napoleonHubUrl = state.napoleonHubUrl,
            )
        }
        4 -> {
            val config = first as UserDataConfig
            val user = second as UserSession
            // The transactions sit on the user server; the session cookie goes under the
            // server's cookie name.
            UserTransactionsApiConfig(
                url = config.userApiEndpoint,
                originHeader = config.originHeader,
                sessionIdName = config.sessionIdName,
                sessionId = user.sessionId.orEmpty(),
            )
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
