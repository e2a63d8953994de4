/*
 * Converts one sections response into content UI state, attaching the screen params captured when
 * the load started.
 */
package quavera

import casinoconfig.QuaveRaScreenParams
import app.casino.mapper2.QuaveRaScreenMapperInputModel
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections

internal class SectionsLoader(
    private val viewModel: QuaveRaViewModel,
    private val params: QuaveRaScreenParams,
) {
    /**
     * The response, the params' source and lastUpdatedTimestamp go to the view model's
     * contentMapper as a single input model.
     */
    suspend fun load(response: KmpResult<Sections>): QuaveRaUiState.ContentUiState = viewModel.contentMapper.map(
        QuaveRaScreenMapperInputModel(
            response,
            params.source,
            params.lastUpdatedTimestamp,
        )
    )
}
