package eventconfig

/**
 * The signed-in user as the app bar reads it: id, name and balance.
 */
data class EventConfig(
    val id: Long?,
    val name: String?,
    val amount: Double?,
)
