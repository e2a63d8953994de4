package app.gamedetails

import app.casino.gamemodel.GameDetailsAppBarState
import base.list.BaseUiMapper
import casino.CasinoUser
import casino.GameDetailsParams
import casino.offer.IxvaZoErrorMapper
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import gamedetails.viewmodel.GameDetailsState
import gamedetails.viewmodel.ScreenLoadingState
import localization3.TextFormatter

/**
 * LazyProvider kind 0 uses this to localize the demo button label.
 */
class GameDetailsLocalizer(
    localizationManager: TextFormatter,
    private val gameDetailsMapper: GameDetailsMapper,
    private val errorMapper: IxvaZoErrorMapper,
) : BaseUiMapper(localizationManager, 1) {

    /**
     * The screen state of a loaded game preview: the game with the launch type the screen was opened with, the
     * config's money and image settings and whether the user is a guest (no user counts as one), and the loaded
     * game's details model; a game that did not load (the server's failure) is a failed load.
     */
    fun mapToState(
        preview: KmpResult<Game>,
        config: GameDetailsParams,
        user: CasinoUser?,
        launchGameType: LaunchGameType,
    ): ScreenLoadingState<GameDetailsState> =
        if (preview is KmpResult.Failure) mapToErrorState(preview.exception) else ScreenLoadingState(
            GameDetailsAppBarState(),
            GameDetailsState.Loaded(
                GameDetailsScreenInputModel(
                    GameDetailsAppBarState(),
                    preview,
                    launchGameType,
                    config.currency,
                    config.moneyFormat,
                    config.imageBaseUrl,
                    config.imageFormat,
                    user?.isGuest ?: true,
                ),
                (preview as? KmpResult.Success)?.value?.let { game ->
                    gameDetailsMapper.map(
                        GameDetailsMapperInputModel(
                            game, launchGameType, config.currency, config.imageBaseUrl, config.imageFormat, config.moneyFormat,
                        )
                    )
                },
            ),
        )

    /** The screen state of a failed load: the offer error, whatever the failure. */
    @Suppress("UNUSED_PARAMETER")
    fun mapToErrorState(error: Throwable): ScreenLoadingState<GameDetailsState> =
        ScreenLoadingState(GameDetailsAppBarState(), GameDetailsState.Failed(errorMapper.toOfferErrorState(Unit)))
}
