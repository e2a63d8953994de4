package app.loaders

import app.offer.transform.BonusEligibilityChecker
import bonus.Bonus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The flow a value is switched to, by [kind]. Kind 11 (the active promotions screen, [outer] its
 * BonusEligibilityChecker) takes the Betler API flag: with the Betler API the promotions come
 * complete and no bonuses are read (one empty list, so the combine still runs); otherwise the
 * player's bonuses, on every change.
 */
class PromotionsLoader(
    private val receiver: Any?,
    private val outer: Any,
    private val kind: Int,
) : suspend (Any?) -> Flow<Any?> {

    override suspend fun invoke(value: Any?): Flow<Any?> = when (kind) {
        11 -> if (value as Boolean) {
            flowOf(emptyList<Bonus>())
        } else {
            (outer as BonusEligibilityChecker).observeAllBonusesUseCase()
        }
        else -> error("PromotionsLoader kind $kind has no flow")
    }
}
