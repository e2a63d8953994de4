/*
 * Pairs an image URL string with its accompanying CharSequence text.
 */
package mibetra

data class MibeTraFeatureUiState(
    val imageUrl: String, val text: CharSequence
)
