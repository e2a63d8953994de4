package app.featureflags3

import com.norrivia.core.model.CountryType
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow

/**
 * Bonus feature settings for the current user's brand and country, as the bonus and promotion
 * screens read them.
 */
interface UserFeatureBonusConfigProvider {

    /** The bonus config, again on every change. */
    val configFlow: Flow<UserFeatureBonusConfig>

    /** The same config as [configFlow], for callers that take only its first value. */
    val bonusConfig: Flow<UserFeatureBonusConfig>

    /** The config as an Rx stream, for the v3 bonus screens. */
    fun observeV3Bonuses(): Observable<UserFeatureBonusConfig>

    /** The current config. */
    suspend fun getConfig(): UserFeatureBonusConfig

    fun getCountryType(): CountryType
}
