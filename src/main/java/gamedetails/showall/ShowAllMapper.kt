/*
 * Turns a show-all screen's games result into a section state. A successful result becomes a games
 * state of mapped tiles, and a failed one becomes an error state.
 */
package gamedetails.showall

import app.casino.gamemapper.GameItemMapper
import app.casino.gamemapper.GameMapperInputModel
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import showall.ErrorState
import showall.GamesState
import showall.SectionState
import base.list.BaseUiMapper
import casino.offer.IxvaZoErrorMapper
import localization3.TextFormatter

public class ShowAllMapper(localizationManager: TextFormatter, private val gameMapper: GameItemMapper, private val errorMapper: IxvaZoErrorMapper) : BaseUiMapper(localizationManager) {

    /** The section's games, each as a game tile in the input's image base URL and format; a failure is the offer error. */
    fun map(input: ShowAllScreenMapperInputModel): SectionState {
        // A missing value leaves the response null, so the games list comes out empty instead of
        // throwing.
        val response = input.gamesResult.getOrNull() as GamesResponse?
        return if (input.gamesResult.errorOrNull() == null) {
            GamesState(
                input.sectionType,
                response?.games.orEmpty().map { game ->
                    gameMapper.map(GameMapperInputModel(game, input.imageBaseUrl, input.imageFormat, input.sectionType))
                },
            )
        } else {
            ErrorState(errorMapper.toOfferErrorState(Unit))
        }
    }
}
