/*
 * Parcelable state for a filter bar: its filters, the chosen one or null, and the layout mode.
 * Filter is parcelled inside it, so each nested type must also be Parcelable.
 */
package com.norrivia.common.view.filters

import android.os.Parcelable
import com.norrivia.common.view.flag.RemoteFlagUiState
import kotlinx.parcelize.Parcelize

@Parcelize
data class NorriviaFiltersUiState(
    val filters: List<Filter>,
    val selectedFilter: Filter?,
    val mode: NorriviaFiltersMode,
) : Parcelable {

    @Parcelize
    data class Filter(
        val id: String,
        val name: String,
        val description: String?,
        val flagUiState: RemoteFlagUiState?,
    ) : Parcelable
}
