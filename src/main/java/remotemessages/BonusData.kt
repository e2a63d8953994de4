package remotemessages

import com.norrivia.user.data.remotemessages.domain.model.RemoteMessageBonusType

/**
 * The bonus a server message is about: its id and kind, amounts and currency, status, start date,
 * winning caps, wagering multiplier and game variant.
 */
data class BonusData(
    val id: String?,
    val bonusType: RemoteMessageBonusType,
    val decimalClaimAmount: Double?,
    val amount: Double?,
    val currency: String?,
    val status: String?,
    val claimStatus: String?,
    val ggrContribution: Double?,
    val startDate: String?,
    val maxWinning: Double?,
    val maxWinningPercentage: Double?,
    val wageringMultiplier: Double?,
    val gameVariant: String?,
)
