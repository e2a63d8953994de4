package userdata

/** Handles user events: a bonus update refreshes the bonuses, other events go to the user repository. */
class BonusUpdateHandler(
    val repository: Any,
    private val bonusRefresh: () -> Unit,
) {

    companion object {
        @JvmStatic
        fun refreshBonuses(handler: BonusUpdateHandler) = handler.bonusRefresh()
    }
}
