package money.transfer

/**
 * Base of the money screens' states: the screen title.
 */
open class MoneyScreenUiState(
    val title: CharSequence
)
