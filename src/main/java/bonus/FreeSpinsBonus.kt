/*
 * Holds one free-spins bonus as an immutable data class built on Bonus. Only its eligibility and
 * award-condition lists are passed to the Bonus constructor; the other shared members are
 * overridden directly. There are two ways to build one. The primary constructor takes every field.
 * The secondary one maps a flat record of the older bonus list onto the primary constructor,
 * setting isPending and isFromICore to false, amountUsed and amountWon to 0.0, and the
 * eligibility, fulfillment and friendly-name fields to null. The getters at the end compute their
 * values from amountWon, initialAmount and amountAvailable rather than storing them.
 */
package bonus

import com.norrivia.user.data.bonus.v3.domain.model.ActiveBonusButtonType
import com.norrivia.user.data.bonus.v3.domain.model.AwardConditionFulfillment
import com.norrivia.user.data.bonus.v3.domain.model.BonusState
import com.norrivia.user.data.bonus.v3.domain.model.RewardType
import org.joda.time.DateTime

/**
 * The data class generates equals, hashCode, toString and copy from these primary-constructor
 * properties only, so the computed getters below never take part in comparison. count is a
 * separate Int spin count, distinct from the Double counts the getters return. isCompleted and
 * freeSpinsState default to null, and the secondary constructor leaves them at that default.
 */
data class FreeSpinsBonus(
    override val bonusId: String,
    override val name: String?,
    override val amountAvailable: Double?,
    override val expirationDate: DateTime?,
    override val emptyAt: DateTime?,
    override val awarded: DateTime?,
    override val state: BonusState,
    override val iCoreBonusEligibilities: List<Any>?,
    override val isPending: Boolean,
    val isFromICore: Boolean,
    override val bonusDescription: String?,
    override val bonusFriendlyDescription: String?,
    override val priority: Int?,
    override val promotionId: String,
    override val awardConditionFulfillments: List<AwardConditionFulfillment>?,
    override val promotionFriendlyName: CharSequence?,
    override val acceptedDate: DateTime?,
    override val buttonType: ActiveBonusButtonType,
    override val initialAmount: Double?,
    override val maxRewardAmount: Double?,
    override val parentPromotionId: String,
    override val rewardType: RewardType?,
    val amountUsed: Double,
    val amountWon: Double,
    val gameIds: List<Any>?,
    val count: Int?,
    val isCompleted: Boolean? = null,
    val freeSpinsState: BonusState? = null,
) : Bonus(
    iCoreBonusEligibilities = iCoreBonusEligibilities,
    awardConditionFulfillments = awardConditionFulfillments,
) {

    /**
     * A bonus of the user server's older bonus list (BonusMapper). It has no promotion, so the
     * promotion ids are empty; the bonus amount is its initial amount, the
     * largest possible win its max reward, and the wagering resources are its games.
     */
    constructor(
        id: String,
        title: String?,
        amount: Double,
        acceptedDate: DateTime?,
        expirationDate: DateTime?,
        completionDate: DateTime?,
        state: BonusState,
        statementExpiryDate: DateTime?,
        hasBeenVoidedDueToOddsUpdate: Boolean,
        hasSurvivedOddsUpdate: Boolean,
        statementButtonText: String?,
        description: String?,
        priority: Int?,
        buttonTitle: String,
        buttonSubtitle: String?,
        buttonBackgroundUrl: String?,
        displayedOdds: String?,
        buttonType: ActiveBonusButtonType,
        progressCompletionAmount: Double?,
        progressWageringCompletionPercentage: Double?,
        progressBonusId: String?,
        rewardType: RewardType,
        bonusAmount: Double,
        maxPossibleWin: Double,
        requiredWageringResources: List<String>?,
        numberOfSpins: Int?,
    ) : this(
        bonusId = id,
        name = title,
        amountAvailable = amount,
        expirationDate = expirationDate,
        emptyAt = completionDate,
        awarded = acceptedDate,
        state = state,
        iCoreBonusEligibilities = null,
        isPending = false,
        isFromICore = false,
        bonusDescription = description,
        bonusFriendlyDescription = null,
        priority = priority,
        promotionId = "",
        awardConditionFulfillments = null,
        promotionFriendlyName = null,
        acceptedDate = acceptedDate,
        buttonType = buttonType,
        initialAmount = bonusAmount,
        maxRewardAmount = maxPossibleWin,
        parentPromotionId = "",
        rewardType = rewardType,
        amountUsed = 0.0,
        amountWon = 0.0,
        gameIds = requiredWageringResources,
        count = numberOfSpins,
    )

    /** Whether the spins won anything. */
    val hasWinnings: Boolean
        get() = amountWon > 0.0

    /** The spins given and the spins left, for the history card's spins-left row. */
    val initialCount: Double?
        get() = initialAmount
    /**
     * currentCount, like initialCount and spinsAwarded, is null whenever its source amount is
     * null. For example, the secondary constructor with bonusAmount 20.0 and amount 5.0 gives
     * initialCount 20.0, currentCount 5.0 and spinsAwarded 20.0. In that case hasWinnings is
     * false, because that constructor fixes amountWon at 0.0.
     */
    val currentCount: Double?
        get() = amountAvailable

    /** The spins given, as the bonus details rows name them. */
    val spinsAwarded: Double?
        get() = initialAmount
}
