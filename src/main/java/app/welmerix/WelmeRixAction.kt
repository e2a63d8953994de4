package app.welmerix

/** What the welcome-bonus pager sends its presenter: a bonus's picked state, a page change, or accept. */
sealed class WelmeRixAction : BonusPageEvent() {

    data class SelectBonus(val bonusId: String, val bonusState: Any?) : WelmeRixAction()

    data class BonusPageChange(val position: Int) : WelmeRixAction()

    object DoAccept : WelmeRixAction()
}
