package com.norrivia.user.data.rest.model.bonus

import com.norrivia.user.data.bonus.v3.domain.model.AwardConditionFulfillment
import org.joda.time.DateTime

/**
 * A bonus as the user server sends it. Amounts are in the player's currency; wageringAmount is what
 * must be wagered and wageredAmount what has been wagered so far.
 */
class ApiBonus(
    val id: String? = null,
    val title: String? = null,
    val type: ApiBonusType? = null,
    val config: ApiBonusConfig? = null,
    val product: ApiBonusProduct? = null,
    val isWageringBonus: Boolean? = null,
    val state: ApiBonusState? = null,
    val rewardType: ApiRewardType? = null,
    val priority: Int? = null,
    val amount: Double? = null,
    val bonusAmount: Double? = null,
    val usedAmount: Double? = null,
    val completionAmount: Double? = null,
    val wageringCompletionPercentage: Double? = null,
    val wageringAmount: Double? = null,
    val wageredAmount: Double? = null,
    val maxRewardAmount: Double? = null,
    val minOdds: Double? = null,
    val freeSpins: Int? = null,
    val acceptedDate: DateTime? = null,
    val expirationDate: DateTime? = null,
    val completionDate: DateTime? = null,
    val restrictions: ApiBonusRestrictions? = null,
    val name: String? = null,
    /** The iCore promotion the bonus was awarded for, and its award conditions' progress (under the domain names). */
    val promotionId: String? = null,
    val awardConditionFulfillments: List<AwardConditionFulfillment>? = null,
)
