/*
 * Holds only the title text of the hub screen's app bar.
 */
package app.contract

internal data class PrisatiaHubAppBarUiState(val title: String)
