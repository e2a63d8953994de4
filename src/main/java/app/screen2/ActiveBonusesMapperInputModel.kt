package app.screen2

import app.featureflags3.UserFeatureBonusConfig
import bonus.Bonus
import com.norrivia.user.feature.bonus.v3.active.model.state.ActiveBonusesState

/**
 * Represents data needed to correctly map all bonus details UI state sections.
 *
 * @property tableId id of bonus table
 * @property bonus {@link Bonus} object
 * @property config {@link UserFeatureBonusConfig} object
 * @property state {@link ActiveBonusesState} object
 * @property userId id of the user
 */
internal data class ActiveBonusesMapperInputModel(
    val tableId: String,
    val bonus: Bonus,
    val config: UserFeatureBonusConfig,
    val state: ActiveBonusesState,
    val userId: String
)
