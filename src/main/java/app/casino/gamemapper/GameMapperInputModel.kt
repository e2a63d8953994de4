/*
 * Carries one game, its image url base and format, and its optional section into
 * GameItemMapper.map.
 */
package app.casino.gamemapper

import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game

internal data class GameMapperInputModel(
    val game: Game,
    val imageBaseUrl: String,
    val imageFormat: String,
    val sectionType: SectionHeaderType?
)
