/*
 * Fixed texts for the screen, where the amount carries a separately styled currency.
 */
package fenrenia

data class StaticContent(
    val appBarTitle: CharSequence,
    val title: CharSequence,
    val code: String,
    val copyCode: CharSequence,
    val amountTitle: CharSequence,
    val amountWithCurrencyValue: CharSequence,
    val description: CharSequence,
) : FenreNiaUiState()
