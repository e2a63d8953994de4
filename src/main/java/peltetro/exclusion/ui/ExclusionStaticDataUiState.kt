/*
 * Carries only a title text for the exclusion screen's static data.
 */
package peltetro.exclusion.ui

data class ExclusionStaticDataUiState(
    val title: CharSequence
)
