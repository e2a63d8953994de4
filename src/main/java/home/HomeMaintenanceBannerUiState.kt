/*
 * Maintenance banner display state: a single non-null text label.
 */
package home

data class HomeMaintenanceBannerUiState(
    val textLabel: String
)
