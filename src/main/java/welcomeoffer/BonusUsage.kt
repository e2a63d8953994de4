package welcomeoffer

/**
 * One way a welcome bonus can be used: its code, its name and its details.
 */
data class BonusUsage(
    val code: String,
    val name: String,
    val details: UsageDetail,
)
