/*
 * Passes the launch config provider's bonus flow through in three forms: both flow properties
 * return it on each read, observeV3Bonuses wraps it as an Rx Observable, and getConfig takes its
 * first value.
 */
package app.featureflags3

import app.content.LaunchConfigProvider
import com.norrivia.core.model.CountryType
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.asObservable

/** The bonus settings of the account feature config, as the bonus and promotion screens read them. */
class UserFeatureBonusConfigProviderImpl(
    private val accountConfigProvider: LaunchConfigProvider,
) : UserFeatureBonusConfigProvider {

    override val configFlow: Flow<UserFeatureBonusConfig>
        get() = accountConfigProvider.bonusConfigFlow

    override val bonusConfig: Flow<UserFeatureBonusConfig>
        get() = accountConfigProvider.bonusConfigFlow

    override fun observeV3Bonuses(): Observable<UserFeatureBonusConfig> = accountConfigProvider.bonusConfigFlow.asObservable()

    /**
     * Suspends until the first emission, then cancels collection; a flow that completes empty
     * makes first throw.
     */
    override suspend fun getConfig(): UserFeatureBonusConfig = accountConfigProvider.bonusConfigFlow.first()

    override fun getCountryType(): CountryType = accountConfigProvider.countryType
}
