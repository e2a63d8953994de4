package bonus

import com.norrivia.user.data.bonus.v3.domain.model.ActiveBonusButtonType
import com.norrivia.user.data.bonus.v3.domain.model.AwardConditionFulfillment
import com.norrivia.user.data.bonus.v3.domain.model.BonusState
import com.norrivia.user.data.bonus.v3.domain.model.RewardType
import org.joda.time.DateTime

/**
 * A player's bonus as the bonus screens show it. Each product has its own subtype (free bet,
 * sport wagering, casino, free spins, bingo, virtuals, honey token), all in this package.
 */
sealed class Bonus(
    open val iCoreBonusEligibilities: List<Any>?,
    open val awardConditionFulfillments: List<AwardConditionFulfillment>?,
    /** The bonus's terms and conditions text (HTML) and title, when the server sends them. */
    val termsAndConditionsHtml: String? = null,
    val termsAndConditionsTitle: String? = null,
) {
    abstract val bonusId: String
    abstract val name: String?
    abstract val amountAvailable: Double?
    abstract val expirationDate: DateTime?
    abstract val emptyAt: DateTime?
    abstract val awarded: DateTime?
    abstract val state: BonusState
    abstract val isPending: Boolean
    abstract val bonusDescription: String?
    abstract val bonusFriendlyDescription: String?
    abstract val priority: Int?
    abstract val promotionId: String
    abstract val promotionFriendlyName: CharSequence?
    abstract val acceptedDate: DateTime?
    abstract val buttonType: ActiveBonusButtonType
    abstract val initialAmount: Double?
    abstract val maxRewardAmount: Double?
    abstract val parentPromotionId: String
    abstract val rewardType: RewardType?

    /** The eligibility entries (restrictions and titles) of the bonus, or null when it has none. */
    val eligibilities: List<BonusEligibility>?
        get() = iCoreBonusEligibilities?.filterIsInstance<BonusEligibility>()

    /** The same entries under the name the single-line restriction texts read them by. */
    val restrictions: List<BonusEligibility>?
        get() = eligibilities

    /** Whether the bonus has ended: completed, expired or lost. */
    val isFinished: Boolean?
        get() = state == BonusState.COMPLETE || state == BonusState.EXPIRED || state == BonusState.LOST

    /** The day the bonus was received (awarded, else accepted), shown on the history card. */
    val dateReceived: DateTime
        get() = awarded ?: acceptedDate ?: DateTime(0L)

    /**
     * The day the bonus ended, shown on its history card (BonusDateSupplier): the expiry date of an
     * expired bonus, the day it emptied for any other; the day it was received when that is unknown.
     */
    val date: DateTime
        get() = (if (state == BonusState.EXPIRED) expirationDate else emptyAt) ?: dateReceived
}
