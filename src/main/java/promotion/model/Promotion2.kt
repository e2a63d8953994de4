package promotion.model

import kotlinx.datetime.Instant

/**
 * A promotion of the player as the promotions repository keeps it: its id, its place in the list,
 * when the player opted in and when it was completed (null while not).
 */
data class Promotion2(
    val id: String?,
    val position: Int?,
    val optInDate: Instant?,
    val completedDate: Instant?,
)
