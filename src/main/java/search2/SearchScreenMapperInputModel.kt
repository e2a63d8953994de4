package search2

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import search3.SearchHeaderUiState

/**
 * Both the successful response and a failure reach the mapper through this one result.
 */
internal data class SearchScreenMapperInputModel(
    val headerUiState: SearchHeaderUiState,
    val responseResult: KmpResult<GamesResponse>,
    val imageBaseUrl: String,
    val imageFormat: String,
)
