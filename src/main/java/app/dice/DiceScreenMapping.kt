package app.dice

import app.ui.handlers.ComposableLambdas
import app.version.dialog.DispatchingFunction
import casino.CasinoUser
import casino.GameDetailsParams
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import dice.DiceScreenMapper

/**
 * The dice screen content from a sections result: the sections that hold games, each with its header and game
 * previews in the config's image base URL and format (a success without sections gives none); a failure gives
 * the offer error.
 */
@Suppress("UNUSED_PARAMETER")
fun DiceScreenMapper.map(sectionsResult: KmpResult<Sections>, config: GameDetailsParams, user: CasinoUser): AvailablePromotionsFragmentRef =
    when (sectionsResult) {
        is KmpResult.Success -> DiceSectionsUiState(
            (sectionsResult.value?.items ?: emptyList()).asSequence()
                .filter { (DispatchingFunction(3)(it) as List<*>).isNotEmpty() }
                .map { ComposableLambdas(this, config.imageBaseUrl, config.imageFormat, 10)(it) as Any }
                .toList(),
        )
        else -> DiceErrorUiState(errorMapper.toOfferErrorState(Unit))
    }
