package talvodor

import com.norrivia.user.data.bonus.napoleon.domain.model.TalvoDor.BonusType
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
)
