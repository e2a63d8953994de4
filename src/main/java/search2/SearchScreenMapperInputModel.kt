package search2

import com.norrivia.multiplatform.common.model.KmpResult
import search3.SearchHeaderUiState

/**
 * Both the successful response and a KmpError reach the mapper through this one result.
 */
internal data class SearchScreenMapperInputModel(
    val headerUiState: SearchHeaderUiState,
    val responseResult: KmpResult<CasinoGameResponse, KmpError>,
    val imageBaseUrl: String,
    val imageFormat: String,
)
