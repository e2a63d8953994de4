/*
 * Builds the search header state: a top bar with a back icon and a localized title, and a search
 * field with a localized hint and the query.
 */
package search2

import base.list.BaseUiMapper
import localization3.TextFormatter
import search3.SearchHeaderUiState
import search3.SearchInputUiState
import topbar.Default
import topbar.Title
import topbar.DsTopBarUiState

internal class SearchHeaderMapper(
    localizationManager: TextFormatter,
    mode: Int,

) : BaseUiMapper(localizationManager, mode) {

    /**
     * Texts are looked up by key through formatString, and the query passes through unchanged.
     */
    fun mapHeaderUiState(input: SearchHeaderMapperInputModel) = SearchHeaderUiState(
        topBarUiState = DsTopBarUiState(
            // Back navigation icon drawable resource
            startSection = Default(2131232041, "top_bar_nav_back"),
            middleSection = Title(formatString("search_title"))
        ),
        inputUiState = SearchInputUiState(
            hint = formatString("games.search.hint"),
            query = input.searchQuery
        )
    )
}
