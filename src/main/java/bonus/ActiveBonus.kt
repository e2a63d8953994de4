package bonus

import com.norrivia.user.data.bonus.v3.domain.model.ActiveBonusButtonType
import com.norrivia.user.data.bonus.v3.domain.model.AwardConditionFulfillment
import com.norrivia.user.data.bonus.v3.domain.model.BonusState
import com.norrivia.user.data.bonus.v3.domain.model.RewardType
import org.joda.time.DateTime

/**
 * Casino variant of Bonus: wagered through casino games, with wageringAmount counted so far.
 */
data class ActiveBonus(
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
    val amountWon: Double,
    val wageringAmount: Double?,
    val wageredAmount: Double? = null,
    val isCompleted: Boolean? = null,
) : Bonus(
    iCoreBonusEligibilities = iCoreBonusEligibilities,
    awardConditionFulfillments = awardConditionFulfillments,
) {

    /**
     * A bonus of the user server's older bonus list (BonusMapper). It has no promotion, so the
     * promotion ids are empty; the amount is the amount given (its initial amount), amountWon the
     * awarded part of it and wageringAmount what must be wagered.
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
        completionPercentage: Int,
        remainingWageringAmount: Double?,
        progressRemainingWageringAmount: Double?,
        progressMaxRewardAmount: Double,
        progressWageringAmount: Double?,
        progressFreeBetAwardedAmount: Double,
        progressMinOdds: Double,
        isRealMoney: Boolean,
        wageringResources: List<String>?,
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
        initialAmount = amount,
        maxRewardAmount = progressMaxRewardAmount,
        parentPromotionId = "",
        rewardType = rewardType,
        amountWon = progressFreeBetAwardedAmount,
        wageringAmount = progressWageringAmount,
        wageredAmount = progressRemainingWageringAmount,
        isCompleted = completionPercentage >= 100,
    )

    /** A bonus that must be wagered through; otherwise it completes on its own condition. */
    val isWagerBased: Boolean
        get() = wageringAmount != null

    /** What must be wagered, the same as wageringAmount. */
    val requiredWager: Double?
        get() = wageringAmount

    /** The history card's values: the wagering amount left, and the amount won. */
    val amount: Double
        get() = (wageringAmount ?: 0.0) - (wageredAmount ?: 0.0)
    val balance: Double
        get() = amountWon

    /** The names the bonus details rows read the wagering by: whether it is wagered through, its target and progress. */
    val isWagering: Boolean
        get() = isWagerBased
    val wageringTarget: Double?
        get() = wageringAmount
    val wageringProgress: Double?
        get() = wageredAmount

    /** The details rows' values: the amount won so far, and the amount wagered. */
    val amountGained: Double
        get() = amountWon
    val amountUsed: Double?
        get() = wageredAmount
}
