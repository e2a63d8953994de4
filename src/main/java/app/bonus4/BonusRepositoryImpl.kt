/*
 * Holds the logged-in player's bonus list in a state flow and refreshes it on request.
 * refreshBonuses can pause first, then reads the first login event. Only for a logged-in user does
 * it read the first config, fetch bonuses with that config's locale and API choice, and map the
 * reply by its runtime type. The mapped list replaces the flow's value, which bonuses exposes
 * through c_2.b0.
 */
package app.bonus4

import app.bonus.mapping.BonusMapper
import app.bonus5.ICoreBonusRepositoryMapper
import app.consent.UserManager
import app.featureflags3.UserDataConfigProvider
import bonus.Bonus
import com.bumptech.glide.c_2
import com.norrivia.user.data.rest.model.PlayerBonusesResponseData
import com.norrivia.user.data.rest.model.bonus.ApiBonus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitFirst
import logging.Log2
import bonusdata.BonusRepository

class BonusRepositoryImpl(
    private val userManager: UserManager,
    private val bonusRepositoryMapper: BonusMapper,
    private val iCoreBonusRepositoryMapper: ICoreBonusRepositoryMapper,
    private val userDataConfigProvider: UserDataConfigProvider
) : BonusRepository {

    /**
     * Starts empty, so readers see no bonuses until a refresh succeeds.
     */
    private val _bonuses = MutableStateFlow<List<Bonus>>(emptyList())
    override val bonuses = c_2.b0(_bonuses, 0L, 3)

    override suspend fun refreshBonuses(withDelay: Boolean) {
        if (withDelay) {
            delay(3000)
        }
        val user = userManager.getLoginEventsOnIo().awaitFirst()

        if (user.isLoggedIn) {
            // Failures here or in the login read are outside the try, so they reach the caller.
            val userDataConfig = userDataConfigProvider.configFlow.asObservable().awaitFirst()
            try {
                val response = userManager.getPlayerBonuses2(
                    language = userDataConfig.locale.orEmpty(),
                    useBonusV2Api = userDataConfig.useBonusV2Api
                ).await()

                val bonuses: List<Bonus> = when (response) {
                    is PlayerBonusesResponseData -> iCoreBonusRepositoryMapper.mapPlayerBonuses(
                        response.playerBonuses
                    )

                    is List<*> -> {
                        (response as? List<*>)?.let {
                            // Items of other types are dropped before mapping.
                            bonusRepositoryMapper.toBonusItems(it.filterIsInstance<ApiBonus>())
                        } ?: emptyList()
                    }

                    else -> emptyList()
                }

                _bonuses.emit(bonuses)
            } catch (e: Throwable) {
                // A failed fetch or mapping is only logged, and the previous list stays.
                Log2.logError(null, arrayOf(), e)
            }
        }
    }
}
