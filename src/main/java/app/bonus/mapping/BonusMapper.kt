package app.bonus.mapping

import bonus.ActiveBonus
import bonus.Bonus
import bonus.BonusWithOdds
import bonus.BetNowBonus
import bonus.FreeSpinsBonus
import bonus.HoneyTokenBonus
import com.norrivia.user.data.bonus.v3.domain.model.ActiveBonusButtonType
import com.norrivia.user.data.bonus.v3.domain.model.BonusState
import com.norrivia.user.data.bonus.v3.domain.model.RewardType
import com.norrivia.user.data.rest.model.bonus.ApiBonus
import com.norrivia.user.data.rest.model.bonus.ApiBonusConfig
import com.norrivia.user.data.rest.model.bonus.ApiBonusProduct
import com.norrivia.user.data.rest.model.bonus.ApiBonusState
import com.norrivia.user.data.rest.model.bonus.ApiBonusType
import com.norrivia.user.data.rest.model.bonus.ApiRewardType
import extensions.invokeIf
import numbers.addWithNull
import numbers.minus
import numbers.orZero
import org.joda.time.DateTime
import kotlin.math.max

/**
 * Turns ApiBonus payloads into Bonus items. The isNew flag switches between a lenient path that
 * fills missing values with zero and a strict path that drops incomplete bonuses.
 */
class BonusMapper : BonusConverter {

    /**
     * Returns null for any config, type or product combination that has no mapping. The caller
     * filters these out rather than failing.
     */
    override fun toBonusItem(bonus: ApiBonus, isNew: Boolean): Bonus? {
        return if (isNew) {
            when (bonus.d()) {
                ApiBonusConfig.REWARD,
                ApiBonusConfig.COMBINATION ->
                    when (bonus.n()) {
                        ApiBonusProduct.SPORTSBOOK,
                        ApiBonusProduct.BETGAMES -> toActiveBonus(bonus, true)
                        ApiBonusProduct.SLOTS -> if (bonus.o() != false) toBonusWithOdds(bonus, true) else toBetNowBonus(bonus, true)
                        else -> null
                    }
                ApiBonusConfig.FREE_SPINS -> toPlayNowBonus(bonus, true)
                // HoneyToken bonuses are built only on the new path and need only an id. Their
                // acceptedDate is the moment of mapping and their amount is always 0.0.
                ApiBonusConfig.HONEYTOKEN -> bonus.b()?.let { id ->
                    HoneyTokenBonus(
                        id = id,
                        title = bonus.l(),
                        amount = 0.0,
                        acceptedDate = DateTime(),
                        expirationDate = null,
                        completionDate = null,
                        state = BonusState.UNKNOWN,
                        statementExpiryDate = null,
                        hasBeenVoidedDueToOddsUpdate = false,
                        hasSurvivedOddsUpdate = false,
                        statementButtonText = null,
                        description = null,
                        priority = null,
                        buttonTitle = "",
                        buttonSubtitle = null,
                        buttonBackgroundUrl = null,
                        displayedOdds = null,
                        buttonType = ActiveBonusButtonType.PLAY_NOW,
                        progressCompletionAmount = null,
                        progressWageringCompletionPercentage = null,
                        progressBonusId = "",
                        rewardType = mapRewardType(bonus),
                    )
                }
                else -> null
            }
        } else {
            // Any type other than BONUS, including a missing one, is mapped as free spins.
            when (bonus.t()) {
                ApiBonusType.BONUS -> when (bonus.n()) {
                    ApiBonusProduct.SPORTSBOOK,
                    ApiBonusProduct.BETGAMES -> toActiveBonus(bonus, false)
                    // A missing o() sends a non-new slots bonus to BetNowBonus.
                    ApiBonusProduct.SLOTS -> if (bonus.o() == true) toBonusWithOdds(bonus, false) else toBetNowBonus(bonus, false)
                    else -> null
                }
                else -> toPlayNowBonus(bonus, false)
            }
        }
    }

    /**
     * Every item here comes from the strict path, which drops bonuses without g(), so each one has
     * an acceptedDate to sort on. Sorting is ascending, so the oldest comes first.
     */
    override fun toBonusItems(bonuses: List<ApiBonus>): List<Bonus> =
        bonuses.mapNotNull { toBonusItem(it, isNew = false) }.sortedBy { it.acceptedDate }

    companion object {

        private fun toActiveBonus(apiBonus: ApiBonus, isNew: Boolean): ActiveBonus? {
            val id = apiBonus.b() ?: return null
            val amount = apiBonus.u().orFallback(isNew) ?: return null
            // Only new bonuses may lack an accepted date. On the strict path a missing g() drops
            // the bonus.
            val acceptedDate = apiBonus.g() ?: if (isNew) null else return null
            val expirationDate = apiBonus.f()
            val completionDate = apiBonus.a()
            val status = mapState(apiBonus)
            val priority = apiBonus.m()
            // The WAGERING config picks both the progress formula and isRealMoney, so the two
            // always agree.
            val progress = if (apiBonus.d() == ApiBonusConfig.WAGERING) {
                computeWageringPercent(apiBonus)
            } else {
                computeCompletionPercent(apiBonus)
            } ?: isNew.invokeIf { 0 }
            return progress?.let {
                // progressFreeBetAwardedAmount clamps u() - j() at zero. For example, u 50 and j
                // 80 give 0.0 rather than -30.0.
                ActiveBonus(id = id,
                    title = apiBonus.l(),
                    amount = amount,
                    acceptedDate = acceptedDate,
                    expirationDate = expirationDate,
                    completionDate = completionDate,
                    state = status,
                    statementExpiryDate = null,
                    hasBeenVoidedDueToOddsUpdate = false,
                    hasSurvivedOddsUpdate = false,
                    statementButtonText = null,
                    description = null,
                    priority = priority,
                    buttonTitle = "",
                    buttonSubtitle = null,
                    buttonBackgroundUrl = null,
                    displayedOdds = null,
                    buttonType = ActiveBonusButtonType.PLAY_NOW,
                    progressCompletionAmount = apiBonus.j(),
                    progressWageringCompletionPercentage = apiBonus.k(),
                    progressBonusId = apiBonus.b(),
                    rewardType = mapRewardType(apiBonus),
                    completionPercentage = progress,
                    remainingWageringAmount = (apiBonus.v() - apiBonus.w()),
                    progressRemainingWageringAmount = apiBonus.w(),
                    progressMaxRewardAmount = apiBonus.r()?.toDouble().orZero(),
                    progressWageringAmount = apiBonus.v(),
                    progressFreeBetAwardedAmount = max((apiBonus.u() - apiBonus.j()).orZero(), 0.0),
                    progressMinOdds = apiBonus.s()?.toDouble().orZero(),
                    isRealMoney = apiBonus.d() == ApiBonusConfig.WAGERING,
                    wageringResources = apiBonus.i()?.b()
                )
            }
        }

        private fun toPlayNowBonus(apiBonus: ApiBonus, isNew: Boolean): FreeSpinsBonus? {
            val id = apiBonus.b() ?: return null
            val amount = apiBonus.u().orFallback(isNew) ?: return null
            val acceptedDate = apiBonus.g() ?: if (isNew) null else return null
            val expirationDate = apiBonus.f()
            val completionDate = apiBonus.a()
            val status = mapState(apiBonus)
            val priority = apiBonus.m()
            // The returns inside the argument list abort construction when h() or s() is missing
            // on the strict path.
            return FreeSpinsBonus(id = id,
                title = apiBonus.l(),
                amount = amount,
                acceptedDate = acceptedDate,
                expirationDate = expirationDate,
                completionDate = completionDate,
                state = status,
                statementExpiryDate = null,
                hasBeenVoidedDueToOddsUpdate = false,
                hasSurvivedOddsUpdate = false,
                statementButtonText = null,
                description = null,
                priority = priority,
                buttonTitle = "",
                buttonSubtitle = null,
                buttonBackgroundUrl = null,
                displayedOdds = null,
                buttonType = ActiveBonusButtonType.PLAY_NOW,
                progressCompletionAmount = apiBonus.j(),
                progressWageringCompletionPercentage = apiBonus.k(),
                progressBonusId = apiBonus.b(),
                rewardType = mapRewardType(apiBonus),
                bonusAmount = apiBonus.h().orFallback(isNew) ?: return null,
                maxPossibleWin = apiBonus.s().orFallback(isNew) ?: return null,
                requiredWageringResources = apiBonus.i()?.b(),
                numberOfSpins = apiBonus.e()
            )
        }

        /**
         * On the strict path this also returns null if v(), w() or their difference is missing.
         */
        private fun toBonusWithOdds(item: ApiBonus, isNew: Boolean): BonusWithOdds? {
            val id = item.b() ?: return null
            val amount = item.u().orFallback(isNew) ?: return null
            val acceptedDate = item.g() ?: if (isNew) null else return null
            val expirationDate = item.f()
            val completionDate = item.a()
            val status = mapState(item)
            val priority = item.m()
            val progress = computeWageringPercent(item) ?: isNew.invokeIf { 0 }
            return progress?.let {
                BonusWithOdds(id = id,
                    title = item.l(),
                    amount = amount,
                    acceptedDate = acceptedDate,
                    expirationDate = expirationDate,
                    completionDate = completionDate,
                    state = status,
                    statementExpiryDate = null,
                    hasBeenVoidedDueToOddsUpdate = false,
                    hasSurvivedOddsUpdate = false,
                    statementButtonText = null,
                    description = null,
                    priority = priority,
                    buttonTitle = "",
                    buttonSubtitle = null,
                    buttonBackgroundUrl = null,
                    displayedOdds = null,
                    buttonType = ActiveBonusButtonType.BET_NOW,
                    progressCompletionAmount = item.j(),
                    progressWageringCompletionPercentage = item.k(),
                    progressBonusId = item.b(),
                    rewardType = mapRewardType(item),
                    completionPercentage = progress,
                    remainingWageringAmount = (item.v() - item.w()).orFallback(isNew) ?: return null,
                    progressRemainingWageringAmount = (item.w()).orFallback(isNew) ?: return null,
                    progressMaxRewardAmount = item.r()?.toDouble().orZero(),
                    progressWageringAmount = (item.v()).orFallback(isNew) ?: return null,
                    price = item.i()?.c()?.a()?.a(),
                    pairs = item.i()?.c()?.b()?.a(),
                    progressFreeBetAwardedAmount = max((item.u() - item.j()).orZero(), 0.0),
                    progressMinOdds = item.s()?.toDouble().orZero(),
                    ticketTypes = item.i()?.f(),
                    bonusConvertorTypes = item.i()?.e(),
                    requiredWagerPointIds = item.i()?.g(),
                    requiredSportIds = item.i()?.a(),
                    phase = item.i()?.d()
                )
            }
        }

        private fun toBetNowBonus(item: ApiBonus, isNew: Boolean): BetNowBonus? {
            val id = item.b() ?: return null
            val title = item.l()
            val amount = item.u().orFallback(isNew) ?: return null
            val acceptedDate = item.g() ?: if (isNew) null else return null
            val expirationDate = item.f()
            val completionDate = item.a()
            val status = mapState(item)
            val priority = item.m()
            // A missing percentage drops a non-new bonus before anything is built.
            val progress = computeCompletionPercent(item) ?: isNew.invokeIf { 0 } ?: return null
            // progressWageringAmount prefers r() combined with c(). It falls back to c() alone
            // only when r() is null.
            return BetNowBonus(id = id,
                title = title,
                amount = amount,
                acceptedDate = acceptedDate,
                expirationDate = expirationDate,
                completionDate = completionDate,
                state = status,
                statementExpiryDate = null,
                hasBeenVoidedDueToOddsUpdate = false,
                hasSurvivedOddsUpdate = false,
                statementButtonText = null,
                description = null,
                priority = priority,
                buttonTitle = "",
                buttonSubtitle = null,
                buttonBackgroundUrl = null,
                displayedOdds = null,
                buttonType = ActiveBonusButtonType.BET_NOW,
                progressCompletionAmount = item.j(),
                progressWageringCompletionPercentage = item.k(),
                progressBonusId = item.b(),
                rewardType = mapRewardType(item),
                completionPercentage = progress,
                progressWageringAmount = item.r()?.addWithNull(item.c()) ?: item.c().orFallback(isNew) ?: return null,
                price = item.i()?.c()?.a()?.a(),
                pairs = item.i()?.c()?.b()?.a(),
                progressMinOdds = item.s().orFallback(isNew) ?: return null,
                ticketTypes = item.i()?.f(),
                bonusConvertorTypes = item.i()?.e(),
                requiredWagerPointIds = item.i()?.g(),
                requiredSportIds = item.i()?.a(),
                phase = item.i()?.d()
            )
        }

        /**
         * Both a null state and any unlisted state map to UNKNOWN.
         */
        private fun mapState(apiBonus: ApiBonus): BonusState = when (apiBonus.q()) {
            ApiBonusState.EXPIRED -> BonusState.EXPIRED
            ApiBonusState.COMPLETED -> BonusState.COMPLETE
            ApiBonusState.ACTIVE -> BonusState.IN_PROGRESS
            ApiBonusState.NEW -> BonusState.NEW
            else -> BonusState.UNKNOWN
        }

        /**
         * There is no else branch, so adding an ApiRewardType constant will not compile until it
         * is mapped here.
         */
        private fun mapRewardType(apiBonus: ApiBonus): RewardType = when (apiBonus.p()) {
            ApiRewardType.AMOUNT -> RewardType.FIXED
            ApiRewardType.PERCENT -> RewardType.DYNAMIC
            null -> RewardType.UNKNOWN
        }

        /**
         * Returns null when j() or r() is missing.
         */
        private fun computeCompletionPercent(apiBonus: ApiBonus): Int? {
            val total = apiBonus.j()?.toDouble() ?: return null
            // (r + c) / j * 100, truncated toward zero. For example, r 20, c 10 and j 120 give 25,
            // and j 130 gives 23. A zero j with a positive sum gives Infinity, which toInt turns
            // into Int.MAX_VALUE.
            return (apiBonus.r()?.addWithNull(apiBonus.c())?.div(total)?.times(100))?.toInt()
        }

        /**
         * Returns null when v() or w() is missing.
         */
        private fun computeWageringPercent(apiBonus: ApiBonus): Int? {
            val total = apiBonus.v()?.toDouble() ?: return null
            // w / v * 100, truncated. For example, w 30 and v 200 give 15. A zero v gives
            // Infinity, or NaN (which becomes 0) when w is also zero.
            return (apiBonus.w()?.div(total)?.times(100))?.toInt()
        }

        // Missing values fall back to zero only for new bonuses.
        private fun Double?.orFallback(isNew: Boolean): Double? {
            // Keeps a present value unchanged, including zero.
            return this ?: isNew.invokeIf { 0.0 }
        }
    }
}
