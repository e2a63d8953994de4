/*
 * Turns one jackpot hub result into the hub screen's content state, using the game config for
 * money, currency and image settings. The view model builds a new loader for each emitted result
 * and calls load, which reaches its mappers through the view model's contentMapper.
 */
package app.contract

import app.prisatia.PrisatiaMapperInputModel
import casino.GameDetailsParams
import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation
import common.result.BingoProvider
import common.result.DataResult
import common.result.Success
import continuation.JackpotHub
import prisatia.hub.PrisatiaHubMapperInputModel

internal class PrisatiaHubLoader(
    private val viewModel: PrisatiaHubViewModel,
    val config: GameDetailsParams,
) {
    /**
     * Only Success with at least one jackpot yields PrisatiaContentState. Null data, an empty list
     * or any non-Success state yields ErrorContentState.
     */
    suspend fun load(source: DataResult<JackpotHub>): ContentState {
        val contentMapper = viewModel.contentMapper
        val mapperInput = PrisatiaHubMapperInputModel(
            moneyFormat = config.moneyFormat,
            currency = config.currency,
            imageBaseUrl = config.imageBaseUrl,
            imageFormat = config.imageFormat,
            prisatiaResult = BingoProvider<JackpotHub>(source.state),
        )

        return when (source.state) {
            is Success -> {
                // isNullOrEmpty covers both null data and an empty prisatia list, so, for example,
                // a Success holding zero jackpots shows the offer error state.
                if (source.dataOrNull()?.prisatia.isNullOrEmpty()) {
                    ErrorContentState(contentMapper.errorMapper.errorMapper.toOfferErrorState(Unit))
                } else {
                    // A null section id or title falls back through orEmpty, and the location is
                    // fixed to HUB for this screen.
                    val mapperInput = PrisatiaMapperInputModel(
                        moneyFormat = config.moneyFormat,
                        currency = config.currency,
                        imageBaseUrl = config.imageBaseUrl,
                        imageFormat = config.imageFormat,
                        prisatia = source.dataOrNull()?.prisatia.orEmpty(),
                        sectionId = source.dataOrNull()?.sectionId.orEmpty(),
                        sectionTitle = source.dataOrNull()?.sectionTitle.orEmpty(),
                        prisatiaLocation = PrisatiaLocation.HUB,
                    )
                    // mapSection turns the whole section into the PrisatiaUiState that
                    // PrisatiaContentState wraps.
                    val prisatiaMapper = contentMapper.prisatiaMapper.mapSection(mapperInput)
                    PrisatiaContentState(prisatiaMapper)
                }
            }

            else -> ErrorContentState(contentMapper.errorMapper.errorMapper.toOfferErrorState(Unit))
        }
    }
}
