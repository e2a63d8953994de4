package app.lambdas

import app.notifications.NotificationsHubLambda
import bonus.Bonus
import com.norrivia.user.data.promotions.domain.model.Promotion

/**
 * A combine step by [kind] over [outer]. Kind 1 (the active promotions screen, [outer] its
 * BonusEligibilityChecker) joins the player's bonuses, the promotions and the Betler API flag into
 * the active promotions, as NotificationsHubLambda's case 1 does.
 */
class PromotionsCombiner(
    private val outer: Any,
    private val receiver: Any?,
    private val kind: Int,
) : suspend (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (kind) {
        1 -> NotificationsHubLambda(1, outer).invokeCase1(first as List<Bonus>, second as List<Promotion>, third as Boolean)
        else -> error("PromotionsCombiner kind $kind has no step")
    }
}
