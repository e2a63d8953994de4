/*
 * Parcelable screen arguments for search, which fall back to the ALL search type when none is
 * passed.
 */
package com.norrivia.casino.feature.search.model

import com.norrivia.core.navigator.ScreenArgsData
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchArgsData(
    val searchType: SearchType = SearchType.ALL,
) : ScreenArgsData
