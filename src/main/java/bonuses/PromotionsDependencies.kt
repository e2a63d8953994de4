/*
 * Holds the bonus repository, both promotion use cases and the config provider. Invoking it maps
 * each bonus list to only those bonuses whose isFinished equals true.
 */
package bonuses

import app.featureflags3.UserDataConfigProvider
import app.offer.transform.ClearPromotionsUseCase
import app.offer.transform.GetPromotionsUseCase
import bonus.Bonus
import bonusdata.BonusRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PromotionsDependencies(
    val bonusRepository: BonusRepository,
    val getHistoryPromotionsUseCase: ClearPromotionsUseCase,
    val getCompletedPromotionsUseCase: GetPromotionsUseCase,
    val userDataConfigProvider: UserDataConfigProvider
) {

    /** The player's finished bonuses (completed, expired or lost), for the bonus history. */
    operator fun invoke(): Flow<List<Bonus>> =
        bonusRepository.bonuses.map { bonuses -> bonuses.filter { it.isFinished == true } }
}
