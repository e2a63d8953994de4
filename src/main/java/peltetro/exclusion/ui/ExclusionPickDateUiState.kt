/*
 * Carries the selected date together with its minimum and maximum bounds.
 */
package peltetro.exclusion.ui

import org.joda.time.DateTime

data class ExclusionPickDateUiState(
    val selectedDateTime: DateTime,
    val minDateTime: DateTime,
    val maxDateTime: DateTime
)
