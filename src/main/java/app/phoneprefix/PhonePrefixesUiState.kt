/*
 * Holds the phone prefix rows list, which defaults to empty.
 */
package app.phoneprefix

data class PhonePrefixesUiState(
    val phonePrefixes: List<PhonePrefixUiState> = emptyList()
)
