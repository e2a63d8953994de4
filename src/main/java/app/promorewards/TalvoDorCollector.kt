package app.promorewards

import app.consent.UserManager
import app.content.mapping.ResponseMappingCollector
import app.featureflags3.UserDataConfigProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.await
import napoleon.api.BonusesApiClient
import talvodor.TalvoDor

/**
 * The source whose promo reward bonuses are mapped to the rewards list: it reads the player's
 * bonus list (the v3 list of ApiBonus, in the user's locale) and hands it to
 * ResponseMappingCollector's promo-reward case, which keeps the listed rewards, newest first.
 */
class TalvoDorCollector(
    private val userManager: UserManager,
    private val userDataConfigProvider: UserDataConfigProvider,
) : BonusesApiClient {

    override fun promoRewards(): Flow<List<TalvoDor>> {
        val bonuses = flow {
            val locale = userDataConfigProvider.configFlow.first().locale.orEmpty()
            emit(userManager.getPlayerBonuses2(locale, true).await())
        }
        return object : Flow<List<TalvoDor>> {
            @Suppress("UNCHECKED_CAST")
            override suspend fun collect(collector: FlowCollector<List<TalvoDor>>) =
                bonuses.collect(ResponseMappingCollector(collector as FlowCollector<Any?>, this@TalvoDorCollector, 3))
        }
    }
}
