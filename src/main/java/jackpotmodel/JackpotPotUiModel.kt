package jackpotmodel

import com.norrivia.casino.domain.prisatiaV2.model.JackpotPotState
import com.norrivia.casino.domain.prisatiaV2.model.JackpotPotType
import kotlinx.datetime.Instant

/**
 * One pot of a jackpot: its id, label and type from the offer, and its live state from the
 * jackpot feeds stream (null while the stream has sent nothing for it).
 */
data class JackpotPotUiModel(
    val id: String,
    val label: String,
    val type: String,
    val currentWin: Double?,
    val state: JackpotPotState?,
    val startedAt: Instant?,
    val willChangeAt: Instant?,
    val potType: JackpotPotType?,
)
