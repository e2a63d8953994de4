package app.screen2

import app.featureflags3.UserFeatureBonusConfig
import bonus.Bonus
import bonus.BonusAmounts
import com.norrivia.user.feature.bonus.v3.active.model.state.ActiveBonusesState

/**
 * Represents data needed to correctly map all active bonuses details UI state.
 *
 * @property bonusAvailableAmountTotals active bonus available amounts for all bonuses
 * @property bonuses active bonus list
 * @property config {@link UserFeatureBonusConfig} object
 * @property state {@link ActiveBonusesState} object
 * @property userId id of the user
 */
internal data class ActiveBonusesScreenMapperInputModel(
    val bonusAvailableAmountTotals: BonusAmounts,
    val bonuses: List<Bonus>,
    val config: UserFeatureBonusConfig,
    val state: ActiveBonusesState,
    val userId: String
)
