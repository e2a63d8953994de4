package bonus

import com.norrivia.user.data.bonus.v3.domain.model.ActiveBonusButtonType
import com.norrivia.user.data.bonus.v3.domain.model.AwardConditionFulfillment
import com.norrivia.user.data.bonus.v3.domain.model.BonusState
import com.norrivia.user.data.bonus.v3.domain.model.RewardType
import com.norrivia.user.data.rest.model.bonus.ApiBonusPhase
import com.norrivia.user.data.rest.model.bonus.ApiBonusTicketType
import com.norrivia.user.data.rest.model.bonus.ApiIdNamePair
import org.joda.time.DateTime

/**
 * Free-bet variant of Bonus: amountWon is what the free bets won so far; isCompleted is set once the free bet is used up (null when unknown).
 */
data class BetNowBonus(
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
    val isCompleted: Boolean?,
) : Bonus(
    iCoreBonusEligibilities = iCoreBonusEligibilities,
    awardConditionFulfillments = awardConditionFulfillments,
) {

    /**
     * A bonus of the user server's older bonus list (BonusMapper). It has no promotion, so the
     * promotion ids are empty; it is completed once completionPercentage
     * reaches 100.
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
        progressWageringAmount: Double,
        price: Double?,
        pairs: List<ApiIdNamePair>?,
        progressMinOdds: Double,
        ticketTypes: List<ApiBonusTicketType>?,
        bonusConvertorTypes: List<String>?,
        requiredWagerPointIds: List<ApiIdNamePair>?,
        requiredSportIds: List<ApiIdNamePair>?,
        phase: ApiBonusPhase?,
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
        initialAmount = null,
        maxRewardAmount = null,
        parentPromotionId = "",
        rewardType = rewardType,
        amountWon = 0.0,
        isCompleted = completionPercentage >= 100,
    )

    /** The history card's values: the amount won, and the free-bet amount given, used and left. */
    val bonusAmount: Double
        get() = amountWon
    val wagerTotal: Double?
        get() = initialAmount
    val wagerPlaced: Double?
        get() = if (initialAmount != null && amountAvailable != null) initialAmount!! - amountAvailable!! else null
    val wagerRemaining: Double?
        get() = amountAvailable

    /** The details rows' amount used: the free-bet amount placed. */
    val amountUsed: Double?
        get() = wagerPlaced

    /** The details rows' available amount: the free-bet amount left. */
    val amount: Double?
        get() = amountAvailable

    /** The free-bet amount rolled over (placed), which the details' amount-used and amount-won rows need. */
    val rolloverAmount: Double?
        get() = amountUsed
}
