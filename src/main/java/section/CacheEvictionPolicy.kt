package section

import app.casino.gamemapper.GameItemMapper
import app.casino.gamemapper.GameMapperInputModel
import app.casino.uistate.GenericUiState
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section

/**
 * The lobby sections' preview mapper: each game of a section becomes its item state, in order.
 */
class CacheEvictionPolicy(
    private val sectionHeaderMapper: CacheLayer,
    private val gameMapper: GameItemMapper,
) {

    fun map(input: SectionPreviewInput): List<Any> =
        input.games.map { gameMapper.map(GameMapperInputModel(it, input.imageBaseUrl, input.imageFormat, input.sectionHeaderType)) }

    /** The lobby's content entry for a section: its header with its games under it. */
    fun createSectionPreview(section: Section, imageBaseUrl: String, imageFormat: String): GenericUiState {
        val header = sectionHeaderMapper.map(
            SectionHeaderInput(section.id, section.title, section.context?.hasMore == true, section.type),
        )
        val games = map(SectionPreviewInput(section.context?.games ?: emptyList(), imageBaseUrl, imageFormat, header.type))
        return GenericUiState(header, games)
    }
}
