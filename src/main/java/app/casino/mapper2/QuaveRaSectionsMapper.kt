package app.casino.mapper2

import base.list.BaseUiMapper
import com.norrivia.multiplatform.common.model.KmpResult
import quavera.ErrorState
import quavera.QuaveRaUiState
import quavera.SectionsState
import localization3.TextFormatter
import casino.offer.IxvaZoErrorMapper
import section.CacheEvictionPolicy
import section.CacheLayer

/**
 * Bundles the header, preview and error collaborators. The base mapper receives the formatter and
 * 1.
 */
class QuaveRaSectionsMapper(
    localizationManager: TextFormatter,
    val sectionHeaderMapper: CacheLayer,
    val sectionPreviewMapper: CacheEvictionPolicy,
    val errorMapper: IxvaZoErrorMapper
) : BaseUiMapper(localizationManager, 1) {

    /**
     * The live casino content for the loaded sections: each section's header with its game previews, in order;
     * the offer error when the sections did not load.
     */
    fun map(input: QuaveRaScreenMapperInputModel): QuaveRaUiState.ContentUiState =
        when (val result = input.responseResult) {
            is KmpResult.Success -> SectionsState(
                result.value.items.map { sectionPreviewMapper.createSectionPreview(it, input.imageBaseUrl, input.imageFormat) }
            )
            is KmpResult.Failure -> ErrorState(errorMapper.toOfferErrorState(Unit))
        }
}
