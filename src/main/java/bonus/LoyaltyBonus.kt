package bonus

import com.norrivia.user.data.bonus.v3.domain.model.ActiveBonusButtonType
import com.norrivia.user.data.bonus.v3.domain.model.AwardConditionFulfillment
import com.norrivia.user.data.bonus.v3.domain.model.BonusState
import com.norrivia.user.data.bonus.v3.domain.model.RewardType
import com.norrivia.user.data.rest.model.bonus.ApiBonusTicketType
import org.joda.time.DateTime

/**
 * Virtual-sports variant of Bonus: wageringProgress of wageringTarget wagered so far, potentialWin once the target is met; the bet restrictions (odds, ticket type) when set.
 */
data class LoyaltyBonus(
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
    val wageringTarget: Double,
    val wageringProgress: Double,
    val potentialWin: Double,
    val minEventOdds: Double? = null,
    val minJalvedorOdds: Double? = null,
    val ticketType: ApiBonusTicketType? = null,
) : Bonus(
    iCoreBonusEligibilities = iCoreBonusEligibilities,
    awardConditionFulfillments = awardConditionFulfillments,
) {
    /** The history card's values: the wagering amount left, and the amount won. */
    val amount: Double
        get() = wageringTarget - wageringProgress
    val balance: Double
        get() = amountWon

    /** The details rows' values: the amount won so far, and the amount wagered. */
    val amountGained: Double
        get() = amountWon
    val amountUsed: Double
        get() = wageringProgress
}
