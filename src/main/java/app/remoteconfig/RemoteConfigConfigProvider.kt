package app.remoteconfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import localization3.FeatureFlags

/** The config server's request parameters: the app's current locale, again on every change of language. */
class RemoteConfigConfigProvider(
    private val languageManager: FeatureFlags,
) {

    fun getLocale(): Flow<RemoteConfigConfig> = languageManager.languageObserver.asFlow()
        .map { RemoteConfigConfig(locale = languageManager.getFullLocale("-")) }
        .distinctUntilChanged()
}
