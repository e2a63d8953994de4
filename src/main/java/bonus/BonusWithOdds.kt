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
 * Sport-wagering variant of Bonus: the bonus turns to cash once wageredAmount reaches requiredWager on bets at minEventOdds or more (minJalvedorOdds, ticketType: the other bet restrictions, when set).
 */
data class BonusWithOdds(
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
    val wageredAmount: Double?,
    val requiredWager: Double,
    val minEventOdds: Double?,
    val minJalvedorOdds: Double? = null,
    val ticketType: ApiBonusTicketType? = null,
    val isCompleted: Boolean? = null,
) : Bonus(
    iCoreBonusEligibilities = iCoreBonusEligibilities,
    awardConditionFulfillments = awardConditionFulfillments,
) {

    /**
     * A bonus of the user server's older bonus list (BonusMapper). It has no promotion, so the
     * promotion ids are empty; wageredAmount is what has been wagered of
     * progressWageringAmount, at progressMinOdds or more.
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
        remainingWageringAmount: Double,
        progressRemainingWageringAmount: Double,
        progressMaxRewardAmount: Double,
        progressWageringAmount: Double,
        price: Double?,
        pairs: List<ApiIdNamePair>?,
        progressFreeBetAwardedAmount: Double,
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
        initialAmount = amount,
        maxRewardAmount = progressMaxRewardAmount,
        parentPromotionId = "",
        rewardType = rewardType,
        amountWon = progressFreeBetAwardedAmount,
        wageredAmount = progressRemainingWageringAmount,
        requiredWager = progressWageringAmount,
        minEventOdds = progressMinOdds,
    )

    /** The history card's values: the wagering amount left, and the amount won. */
    val amount: Double
        get() = requiredWager - (wageredAmount ?: 0.0)
    val balance: Double
        get() = amountWon

    /** The details rows' values: the amount won so far, and the amount wagered. */
    val amountGained: Double
        get() = amountWon
    val amountUsed: Double?
        get() = wageredAmount

    /** The wagering under the names the bonus details rows read it by: the target and the progress. */
    val wageringTarget: Double
        get() = requiredWager
    val wageringProgress: Double?
        get() = wageredAmount

    /** The details' potential win: the most the bonus can reward. */
    val potentialWin: Double
        get() = maxRewardAmount ?: 0.0
}
