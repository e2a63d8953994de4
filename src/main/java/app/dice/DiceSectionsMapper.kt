/*
 * Turns a sections result into the dice screen's content state. A success becomes
 * DiceSectionsUiState, built from the sections' items with the view model's content mapper and the
 * image base URL and format from params.
 */
package app.dice

import F.q_2
import app.ui.handlers.ComposableLambdas
import app.version.dialog.DispatchingFunction
import casino.GameDetailsParams
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import dice.DiceScreenMapperInputModel
import es.u_2

class DiceSectionsMapper(private val viewModel: DiceViewModel, private val params: GameDetailsParams) {
    fun map(sectionsResult: KmpResult<Sections>): AvailablePromotionsFragmentRef {
        val screenMapper = viewModel.contentMapper
        val mapperInput = DiceScreenMapperInputModel(sectionsResult, params.imageBaseUrl, params.imageFormat)
        // Any result other than Success becomes DiceErrorUiState, whose mapper receives only Unit,
        // so nothing from the failure reaches the error state.
        return when (sectionsResult) {
            is KmpResult.Success -> {
                // A success with no value follows the same chain as an empty item list, so it
                // shows no sections rather than an error.
                when (sectionsResult.value == null) {
                    true -> {

                        val emptyList = emptyList<Section>()
                        val rawSections = u_2.i(emptyList.asSequence(), DispatchingFunction(3))
                        val sections = u_2.n(rawSections, ComposableLambdas(screenMapper, params.imageBaseUrl, params.imageFormat, 10))
                        val finalList = u_2.q(sections)
                        DiceSectionsUiState(q_2.V(finalList))
                    }

                    else -> {

                        val value = sectionsResult.value
                        val emptyList = emptyList<Section>()
                        // The items pass as a sequence through helper calls, first with
                        // DispatchingFunction(3) and then with ComposableLambdas holding the
                        // mapper and image settings, before being collected into a list.
                        val rawSections = u_2.i((value?.items ?: emptyList).asSequence(), DispatchingFunction(3))
                        val sections = u_2.n(rawSections, ComposableLambdas(screenMapper, params.imageBaseUrl, params.imageFormat, 10))
                        val finalList = u_2.q(sections)
                        DiceSectionsUiState(q_2.V(finalList))
                    }
                }
            }

            else -> DiceErrorUiState(screenMapper.errorMapper.map(Unit))
        }
    }
}
