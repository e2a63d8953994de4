package welcomeoffer

/**
 * One way a welcome bonus can be used: its award (the usage's code, shown as what it gives), its
 * name and its details.
 */
data class BonusUsage(
    val award: String,
    val name: String,
    val details: UsageDetail,
)
