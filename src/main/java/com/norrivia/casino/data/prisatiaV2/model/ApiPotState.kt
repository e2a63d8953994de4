package com.norrivia.casino.data.prisatiaV2.model

import java.util.Date

/**
 * One pot's live state from the jackpot feeds stream (read with Gson, so the field names are the
 * JSON keys). Every field may be missing.
 */
data class ApiPotState(
    val potId: String?,
    val state: ApiJackpotPotState?,
    val state_started_at: Date?,
    val state_will_change_at: Date?,
    val type: ApiPotType?,
    val currentWin: Double?,
)
