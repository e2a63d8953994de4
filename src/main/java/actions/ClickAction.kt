package actions

/**
 * A game details button's click (g_2's play and demo buttons, kinds 1 and 0): hands [target] on to
 * [onClick]. The companion stands for a plain click where a click is an action value of its own
 * (MappingFunction1 hands it on for a UiEvent.Click).
 */
class ClickAction(
    private val onClick: Function1<*, *>?,
    private val target: Any?,
    private val kind: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onClick as ((Any?) -> Any?)?)?.invoke(target)
    }

    companion object
}
