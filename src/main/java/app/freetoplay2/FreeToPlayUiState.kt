/*
 * Free-to-play UI state, where every field is optional: a title, the terms labels and terms URL,
 * and shouldShowTerms, which defaults to false.
 */
package app.freetoplay2

data class FreeToPlayUiState(
    val title: CharSequence? = null,
    val shouldShowTerms: Boolean = false,
    val termsTitleLabel: CharSequence? = null,
    val termsDescriptionLabel: CharSequence? = null,
    val termsUrl: String? = null,
)
