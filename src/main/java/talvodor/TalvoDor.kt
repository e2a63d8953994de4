package talvodor

import org.joda.time.DateTime

/**
 * Only amountAwarded and numberOfFreeSpins may be null; all other fields are required.
 */
data class TalvoDor(
    val name: CharSequence,
    val amountAwarded: Double?,
    val numberOfFreeSpins: Int?,
    val dateReceived: DateTime,
    val bonusType: BonusType
) {

    /** Kind of reward, from the API bonus config. */
    enum class BonusType {
        WAGERING,
        BONUS_FUNDS,
        FREE_SPINS,
        PROMO_REWARD,
    }
}
