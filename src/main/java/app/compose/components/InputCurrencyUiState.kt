package app.compose.components

/** State of an amount field: its title, the amount shown, its currency and an optional note under it. */
data class InputCurrencyUiState(
    val title: String,
    val amount: String,
    val currency: String,
    val note: String? = null,
)
