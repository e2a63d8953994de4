package events

/**
 * The casino config and the casino user seen together, as the free-to-play eligibility filter
 * reads them.
 */
data class LaunchEvent(
    val config: Any?,
    val user: Any?,
)
