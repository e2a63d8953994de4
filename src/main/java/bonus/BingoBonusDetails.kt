package bonus

import com.norrivia.user.data.bonus.v3.domain.model.ActiveBonusButtonType
import com.norrivia.user.data.bonus.v3.domain.model.AwardConditionFulfillment
import com.norrivia.user.data.bonus.v3.domain.model.BonusState
import com.norrivia.user.data.bonus.v3.domain.model.RewardType
import org.joda.time.DateTime

/**
 * Bingo variant of Bonus: ticketsAwarded bingo tickets, amountWon from playing them.
 */
data class BingoBonusDetails(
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
    val ticketsAwarded: Double,
) : Bonus(
    iCoreBonusEligibilities = iCoreBonusEligibilities,
    awardConditionFulfillments = awardConditionFulfillments,
) {
    /** The history card's values: the amount won, and the tickets left. */
    val bonusAmount: Double
        get() = amountWon
    val wagerRemaining: Double
        get() = amountAvailable ?: 0.0

    /** The bonus totals' values: the amount still available, and whether it is locked (pending, not yet usable). */
    val amount: Double?
        get() = amountAvailable
    val isLocked: Boolean
        get() = isPending
}
