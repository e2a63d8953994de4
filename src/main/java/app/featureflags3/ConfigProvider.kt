package app.featureflags3

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow

/**
 * Supplies the account feature settings for the current brand and country, as the account,
 * payment and registration screens read them.
 */
interface ConfigProvider {

    /** The account config, again on every change. */
    val configFlow: Flow<UserFeatureAccountConfig>

    /** The same config as [configFlow], for callers that take only its first value. */
    val firstFlow: Flow<UserFeatureAccountConfig>

    /** The same config as [configFlow]. */
    val config: Flow<UserFeatureAccountConfig>

    /** The account config as an Rx stream. */
    val configObservable: Observable<UserFeatureAccountConfig>

    /** The account config as an Rx stream. */
    fun observeConfigAsFlow(): Observable<UserFeatureAccountConfig>

    /** The same config as [configFlow], as the bonus header reads it. */
    val appConfigFlow: Flow<UserFeatureAccountConfig>

    /** The user state as the user screen reads it. */
    val userStateFlow: Flow<Any>
}
