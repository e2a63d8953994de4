package actions

/** A close button's click (g_2's close button, kind 1): tells [onClose] the screen is to close. */
class CloseClickAction(
    private val kind: Int,
    private val onClose: Function1<*, *>,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onClose as (Any?) -> Any?).invoke(Unit)
    }
}
