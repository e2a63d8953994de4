package Nf

/** A toggle row's click ([kind] 6): passes [callback] the row's state, as its switch does. */
class b_2(
    private val uiState: Any?,
    private val kind: Int,
    private val callback: Function1<Any?, Unit>,
) : () -> Unit {
    override fun invoke() = callback(uiState)
}
