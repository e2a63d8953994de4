/*
 * Converts bonus records from the REST layer into the app's bonus domain types. It picks the type
 * by config and product for new bonuses, or by type and product otherwise. toBonusItem is the
 * single dispatcher; toBonusItems runs it on the strict (isNew = false) path and sorts what
 * survives by acceptedDate. Each builder in the companion object requires an id and reads amounts
 * through orFallback, so a new bonus gets zeros where a strict one is dropped. Each builder then
 * fills the shared fields, with state and reward type mapped by mapState and mapRewardType, and
 * derives completionPercentage from wagering or completion figures.
 */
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
 * Declares no fields, so every call works only on its arguments; all conversion logic lives in the
 * companion object.
 */
class BonusMapper : BonusConverter {

    /**
     * isNew picks between two paths. On the lenient path, missing numbers become zero and a
     * missing acceptedDate is allowed. On the strict path, the same gaps drop the bonus by
     * returning null. Null is also returned for any combination without a builder, for example a
     * new WAGERING bonus whose product is neither GAMING, LOTTO nor SPORTSBOOK.
     */
    override fun toBonusItem(bonus: ApiBonus, isNew: Boolean): Bonus? {
        return if (isNew) {
            when (bonus.config) {
                // WAGERING and BONUS_FUNDS share one product switch; toActiveBonus later tells
                // them apart by config to pick the progress formula and isRealMoney.
                ApiBonusConfig.WAGERING,
                ApiBonusConfig.BONUS_FUNDS ->
                    when (bonus.product) {
                        ApiBonusProduct.GAMING,
                        ApiBonusProduct.LOTTO -> toActiveBonus(bonus, true)
                        // On this new path a null isWageringBonus counts as wagering and goes to
                        // BonusWithOdds. The non-new branch below needs an explicit true, so the
                        // same record can map to different types depending on isNew.
                        ApiBonusProduct.SPORTSBOOK -> if (bonus.isWageringBonus != false) toBonusWithOdds(bonus, true) else toBetNowBonus(bonus, true)
                        else -> null
                    }
                ApiBonusConfig.FREE_SPINS -> toPlayNowBonus(bonus, true)
                // A honey token needs only an id; every other field is a placeholder, such as
                // amount 0.0, state UNKNOWN and an empty progressBonusId. acceptedDate is the
                // current time at mapping, so mapping the same record twice yields different
                // dates.
                ApiBonusConfig.HONEY_TOKEN -> bonus.id?.let { id ->
                    HoneyTokenBonus(
                        id = id,
                        title = bonus.title,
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
            // The strict path switches on type, not config. Only BONUS goes through the product
            // switch, and every other type value goes to toPlayNowBonus, which drops it if
            // bonusAmount or minOdds is missing.
            when (bonus.type) {
                ApiBonusType.BONUS -> when (bonus.product) {
                    ApiBonusProduct.GAMING,
                    ApiBonusProduct.LOTTO -> toActiveBonus(bonus, false)
                    // A missing isWageringBonus sends a non-new slots bonus to BetNowBonus.
                    ApiBonusProduct.SPORTSBOOK -> if (bonus.isWageringBonus == true) toBonusWithOdds(bonus, false) else toBetNowBonus(bonus, false)
                    else -> null
                }
                else -> toPlayNowBonus(bonus, false)
            }
        }
    }

    /**
     * Every item here comes from the strict path, which drops bonuses without acceptedDate, so each one has
     * an acceptedDate to sort on. Sorting is ascending, so the oldest comes first.
     */
    override fun toBonusItems(bonuses: List<ApiBonus>): List<Bonus> =
        bonuses.mapNotNull { toBonusItem(it, isNew = false) }.sortedBy { it.acceptedDate }

    /**
     * The builders check in the same order: id, then amount, then acceptedDate. A record that
     * fails several checks is rejected at the first one.
     */
    companion object {

        private fun toActiveBonus(apiBonus: ApiBonus, isNew: Boolean): ActiveBonus? {
            val id = apiBonus.id ?: return null
            // A missing amount becomes 0.0 only when isNew; on the strict path the whole bonus is
            // dropped here.
            val amount = apiBonus.amount.orFallback(isNew) ?: return null
            // Only new bonuses may lack an accepted date. On the strict path a missing acceptedDate drops
            // the bonus.
            val acceptedDate = apiBonus.acceptedDate ?: if (isNew) null else return null
            val expirationDate = apiBonus.expirationDate
            val completionDate = apiBonus.completionDate
            val status = mapState(apiBonus)
            val priority = apiBonus.priority
            // WAGERING bonuses measure progress as wagered over wagering amount. Any other config
            // uses completion figures, and on the strict path that config is whatever the record
            // carries. When the chosen helper returns null, a new bonus falls back to 0 through
            // invokeIf. A strict one keeps null, and the let below then returns null.
            val progress = if (apiBonus.config == ApiBonusConfig.WAGERING) {
                computeWageringPercent(apiBonus)
            } else {
                computeCompletionPercent(apiBonus)
            } ?: isNew.invokeIf { 0 }
            // A null progress makes the whole result null. remainingWageringAmount is passed
            // without any null check, unlike in toBonusWithOdds. isRealMoney is true only for the
            // WAGERING config.
            return progress?.let {
                // progressFreeBetAwardedAmount clamps amount - completionAmount at zero. For example, amount 50 and
                // 80 give 0.0 rather than -30.0.
                ActiveBonus(id = id,
                    title = apiBonus.title,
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
                    progressCompletionAmount = apiBonus.completionAmount,
                    progressWageringCompletionPercentage = apiBonus.wageringCompletionPercentage,
                    progressBonusId = apiBonus.id,
                    rewardType = mapRewardType(apiBonus),
                    completionPercentage = progress,
                    remainingWageringAmount = (apiBonus.wageringAmount - apiBonus.wageredAmount),
                    progressRemainingWageringAmount = apiBonus.wageredAmount,
                    progressMaxRewardAmount = apiBonus.maxRewardAmount?.toDouble().orZero(),
                    progressWageringAmount = apiBonus.wageringAmount,
                    progressFreeBetAwardedAmount = max((apiBonus.amount - apiBonus.completionAmount).orZero(), 0.0),
                    progressMinOdds = apiBonus.minOdds?.toDouble().orZero(),
                    isRealMoney = apiBonus.config == ApiBonusConfig.WAGERING,
                    wageringResources = apiBonus.restrictions?.wageringResources
                )
            }
        }

        /**
         * Unlike the other builders, this one computes no completion percentage. The id, amount
         * and acceptedDate guards still apply, and numberOfSpins is passed from freeSpins without
         * a fallback.
         */
        private fun toPlayNowBonus(apiBonus: ApiBonus, isNew: Boolean): FreeSpinsBonus? {
            val id = apiBonus.id ?: return null
            val amount = apiBonus.amount.orFallback(isNew) ?: return null
            // The strict path reaches this builder for every non-BONUS type, so those records also
            // need an acceptedDate to survive.
            val acceptedDate = apiBonus.acceptedDate ?: if (isNew) null else return null
            val expirationDate = apiBonus.expirationDate
            val completionDate = apiBonus.completionDate
            val status = mapState(apiBonus)
            val priority = apiBonus.priority
            // The returns inside the argument list abort construction when bonusAmount or minOdds is missing
            // on the strict path.
            return FreeSpinsBonus(id = id,
                title = apiBonus.title,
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
                progressCompletionAmount = apiBonus.completionAmount,
                progressWageringCompletionPercentage = apiBonus.wageringCompletionPercentage,
                progressBonusId = apiBonus.id,
                rewardType = mapRewardType(apiBonus),
                bonusAmount = apiBonus.bonusAmount.orFallback(isNew) ?: return null,
                maxPossibleWin = apiBonus.minOdds.orFallback(isNew) ?: return null,
                requiredWageringResources = apiBonus.restrictions?.wageringResources,
                numberOfSpins = apiBonus.freeSpins
            )
        }

        /**
         * On the strict path this also returns null if wageringAmount, wageredAmount or their difference is missing.
         */
        private fun toBonusWithOdds(item: ApiBonus, isNew: Boolean): BonusWithOdds? {
            val id = item.id ?: return null
            val amount = item.amount.orFallback(isNew) ?: return null
            val acceptedDate = item.acceptedDate ?: if (isNew) null else return null
            val expirationDate = item.expirationDate
            val completionDate = item.completionDate
            val status = mapState(item)
            val priority = item.priority
            // Progress here always uses the wagering formula, whatever the config. A strict bonus
            // without wageringAmount or wageredAmount gets null progress and is dropped by let.
            val progress = computeWageringPercent(item) ?: isNew.invokeIf { 0 }
            return progress?.let {
                // Because let is inline, the returns in this argument list exit toBonusWithOdds
                // itself, and any missing wagering figure on the strict path yields null. For a
                // new bonus with wageredAmount 30 and wageringAmount 200, progress is 15.
                BonusWithOdds(id = id,
                    title = item.title,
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
                    progressCompletionAmount = item.completionAmount,
                    progressWageringCompletionPercentage = item.wageringCompletionPercentage,
                    progressBonusId = item.id,
                    rewardType = mapRewardType(item),
                    completionPercentage = progress,
                    remainingWageringAmount = (item.wageringAmount - item.wageredAmount).orFallback(isNew) ?: return null,
                    progressRemainingWageringAmount = (item.wageredAmount).orFallback(isNew) ?: return null,
                    progressMaxRewardAmount = item.maxRewardAmount?.toDouble().orZero(),
                    progressWageringAmount = (item.wageringAmount).orFallback(isNew) ?: return null,
                    price = item.restrictions?.selection?.odds?.price,
                    pairs = item.restrictions?.selection?.events?.pairs,
                    progressFreeBetAwardedAmount = max((item.amount - item.completionAmount).orZero(), 0.0),
                    progressMinOdds = item.minOdds?.toDouble().orZero(),
                    ticketTypes = item.restrictions?.ticketTypes,
                    bonusConvertorTypes = item.restrictions?.bonusConvertorTypes,
                    requiredWagerPointIds = item.restrictions?.wagerPoints,
                    requiredSportIds = item.restrictions?.sports,
                    phase = item.restrictions?.phase
                )
            }
        }

        /**
         * Sportsbook bonuses not treated as wagering by toBonusItem end up here; progress comes
         * from completion figures, not wagering ones.
         */
        private fun toBetNowBonus(item: ApiBonus, isNew: Boolean): BetNowBonus? {
            val id = item.id ?: return null
            val title = item.title
            val amount = item.amount.orFallback(isNew) ?: return null
            val acceptedDate = item.acceptedDate ?: if (isNew) null else return null
            val expirationDate = item.expirationDate
            val completionDate = item.completionDate
            val status = mapState(item)
            val priority = item.priority
            // A missing progress returns null directly rather than through let. A new bonus
            // without completionAmount gets progress 0 and is kept.
            val progress = computeCompletionPercent(item) ?: isNew.invokeIf { 0 } ?: return null
            // progressWageringAmount prefers maxRewardAmount combined with usedAmount. It falls back to usedAmount alone
            // only when maxRewardAmount is null.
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
                progressCompletionAmount = item.completionAmount,
                progressWageringCompletionPercentage = item.wageringCompletionPercentage,
                progressBonusId = item.id,
                rewardType = mapRewardType(item),
                completionPercentage = progress,
                progressWageringAmount = item.maxRewardAmount?.addWithNull(item.usedAmount) ?: item.usedAmount.orFallback(isNew) ?: return null,
                price = item.restrictions?.selection?.odds?.price,
                pairs = item.restrictions?.selection?.events?.pairs,
                progressMinOdds = item.minOdds.orFallback(isNew) ?: return null,
                ticketTypes = item.restrictions?.ticketTypes,
                bonusConvertorTypes = item.restrictions?.bonusConvertorTypes,
                requiredWagerPointIds = item.restrictions?.wagerPoints,
                requiredSportIds = item.restrictions?.sports,
                phase = item.restrictions?.phase
            )
        }

        /**
         * Any state other than the four listed maps to UNKNOWN, so a record is never dropped for
         * its state.
         */
        private fun mapState(apiBonus: ApiBonus): BonusState = when (apiBonus.state) {
            ApiBonusState.EXPIRED -> BonusState.EXPIRED
            ApiBonusState.COMPLETE -> BonusState.COMPLETE
            ApiBonusState.IN_PROGRESS -> BonusState.IN_PROGRESS
            ApiBonusState.NEW -> BonusState.NEW
            else -> BonusState.UNKNOWN
        }

        /**
         * The when covers FIXED, DYNAMIC and null with no else. As an expression it must stay
         * exhaustive, so any further ApiRewardType constant stops compilation until it is mapped
         * here.
         */
        private fun mapRewardType(apiBonus: ApiBonus): RewardType = when (apiBonus.rewardType) {
            ApiRewardType.FIXED -> RewardType.FIXED
            ApiRewardType.DYNAMIC -> RewardType.DYNAMIC
            null -> RewardType.UNKNOWN
        }

        /**
         * Returns null when completionAmount or maxRewardAmount is missing.
         */
        private fun computeCompletionPercent(apiBonus: ApiBonus): Int? {
            // A null completionAmount returns null at once, before maxRewardAmount or usedAmount
            // is read.
            val total = apiBonus.completionAmount?.toDouble() ?: return null
            // (maxRewardAmount + usedAmount) / completionAmount * 100, truncated toward zero. For example, 20, 10 and 120 give 25,
            // and 130 gives 23. A zero completionAmount with a positive sum gives Infinity, which toInt turns
            // into Int.MAX_VALUE.
            return (apiBonus.maxRewardAmount?.addWithNull(apiBonus.usedAmount)?.div(total)?.times(100))?.toInt()
        }

        /**
         * Returns null when wageringAmount or wageredAmount is missing.
         */
        private fun computeWageringPercent(apiBonus: ApiBonus): Int? {
            // A null wageringAmount returns null at once; wageredAmount is read only after this
            // check.
            val total = apiBonus.wageringAmount?.toDouble() ?: return null
            // wageredAmount / wageringAmount * 100, truncated. For example, 30 and 200 give 15. A zero wageringAmount gives
            // Infinity, or NaN (which becomes 0) when wageredAmount is also zero.
            return (apiBonus.wageredAmount?.div(total)?.times(100))?.toInt()
        }

        // Missing values fall back to zero only for new bonuses.
        private fun Double?.orFallback(isNew: Boolean): Double? {
            // A present value is returned as is, even 0.0 or negative; only null is replaced. It
            // becomes 0.0 when isNew and stays null otherwise, and callers turn that null into
            // return null.
            return this ?: isNew.invokeIf { 0.0 }
        }
    }
}
