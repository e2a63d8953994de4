/*
 * Guest banner action and title labels, plus a start icon defaulting to ic_dsds.
 */
package home

import app.R

data class HomeGuestBannerUiState(
    val actionLabel: String,
    val titleLabel: String,
    val startIconResId: Int = R.drawable.ic_dsds
)
