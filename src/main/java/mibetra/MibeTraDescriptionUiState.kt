/*
 * Pairs a description text with a super-features text, both as CharSequence.
 */
package mibetra

data class MibeTraDescriptionUiState(
    val descriptionText: CharSequence,
    val superFeaturesText: CharSequence
)
