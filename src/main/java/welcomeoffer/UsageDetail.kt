package welcomeoffer

/**
 * The details of a bonus usage: a title and the lines listed under it.
 */
data class UsageDetail(
    val title: String,
    val lines: List<String>,
)
