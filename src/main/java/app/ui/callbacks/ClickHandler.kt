package app.ui.callbacks

/**
 * A button's click: runs [action] when one is set. [kind] tells which button it came from (2 secondary,
 * 3 primary, 8 jackpot eligible games).
 */
class ClickHandler(
    private val kind: Int,
    private val action: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        action?.invoke()
    }
}
