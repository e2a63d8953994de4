/*
 * Holds one token bonus as an immutable data class built on Bonus. Only its eligibility and
 * award-condition lists go to the Bonus constructor, and the remaining shared members are
 * overridden. The secondary constructor maps a flat record of the older bonus list onto the
 * primary one. It sets isPending and isFromICore to false, and initialAmount, maxRewardAmount, the
 * eligibility and fulfillment lists and the friendly name to null. The companion attaches a
 * promotion friendly name after construction by returning a new instance, so the given one is not
 * changed.
 */
package bonus

import com.norrivia.user.data.bonus.v3.domain.model.ActiveBonusButtonType
import com.norrivia.user.data.bonus.v3.domain.model.AwardConditionFulfillment
import com.norrivia.user.data.bonus.v3.domain.model.BonusState
import com.norrivia.user.data.bonus.v3.domain.model.RewardType
import org.joda.time.DateTime

/**
 * Token variant of Bonus whose amountAvailable is never null, unlike FreeSpinsBonus.
 */
data class HoneyTokenBonus(
    override val bonusId: String,
    override val name: String?,
    override val amountAvailable: Double,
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
) : Bonus(
    iCoreBonusEligibilities = iCoreBonusEligibilities,
    awardConditionFulfillments = awardConditionFulfillments,
) {

    /**
     * A bonus of the user server's older bonus list (BonusMapper). It has no promotion, so the
     * promotion ids are empty; it may come without an expiration date.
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
    )

    /**
     * withPromotionFriendlyName rebuilds the bonus by passing every primary-constructor property
     * positionally, in declaration order, and swaps in only the new friendly name. The result
     * therefore equals bonus.copy(promotionFriendlyName = promotionFriendlyName). Because the
     * arguments are positional, any added, removed or reordered primary-constructor parameter
     * needs the same change here. Otherwise values of the same type, such as the several DateTime
     * or String fields, would silently shift into the wrong property. Passing null clears any
     * existing name, and the String argument is stored in the CharSequence property.
     */
    companion object {
        // Makes the function callable from Java as a static method on HoneyTokenBonus itself,
        // without going through the Companion instance.
        @JvmStatic
        fun withPromotionFriendlyName(
            bonus: HoneyTokenBonus,
            promotionFriendlyName: String?
        ): HoneyTokenBonus =
            HoneyTokenBonus(
                bonus.bonusId,
                bonus.name,
                bonus.amountAvailable,
                bonus.expirationDate,
                bonus.emptyAt,
                bonus.awarded,
                bonus.state,
                bonus.iCoreBonusEligibilities,
                bonus.isPending,
                bonus.isFromICore,
                bonus.bonusDescription,
                bonus.bonusFriendlyDescription,
                bonus.priority,
                bonus.promotionId,
                bonus.awardConditionFulfillments,
                promotionFriendlyName,
                bonus.acceptedDate,
                bonus.buttonType,
                bonus.initialAmount,
                bonus.maxRewardAmount,
                bonus.parentPromotionId,
                bonus.rewardType,
            )
    }
}
