/*
 * Holds the provider name, an optional pot-types label and clickability.
 */
package prisatia

internal data class JackpotInfoUiState(
    val isClickable: Boolean,
    val providerName: String,
    val availablePotTypesLabel: String?,
)
