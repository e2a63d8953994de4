/*
 * Turns one loaded resource into the casino content state. A non-success status or a missing list
 * gives the offer error state from the mapper. Otherwise each section is mapped by its kind
 * through CasinoViewModel's contentMapper, and the non-null results are kept in their original
 * order. Config values and hasAccount are bundled into one input model, which the mappers read
 * from.
 */
package app.casino.feature

import app.casino.config.CasinoConfig
import app.casino.prisatia.PrisatiaSectionFactory
import app.prisatia.PrisatiaMapperInputModel
import app.casino.mapper.CasinoScreenMapperInputModel
import app.casino.uistate.CasinoSection
import app.casino.uistate.GamesSection
import app.casino.uistate.PrisatiaSection
import app.casino.uistate.RecentlyPlayedSection
import app.casino.uistate.SectionUiState
import app.common.collections.toImmutableList
import app.common.resource.Resource
import app.common.resource.SuccessStatus
import app.common.util.runIf
import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation

internal class ContentStateLoader(
    private val viewModel: CasinoViewModel,
    private val config: CasinoConfig,
    private val hasAccount: Boolean,
) {
    suspend fun invoke(result: Resource<*>): CasinoContentState {
        val contentMapper = viewModel.contentMapper
        // Only baseUrl, language, currency, numberFormat and hasAccount are read back from this
        // model below.
        val input = CasinoScreenMapperInputModel(
            result,
            config.baseUrl,
            config.language,
            config.currency,
            config.numberFormat,
            hasAccount,
        )
        val errorMapper = contentMapper.errorMapper
        // Any status other than SuccessStatus, not only errors, ends here with the same offer
        // error state.
        if (result.status !is SuccessStatus) {
            return ErrorState(errorMapper.toOfferErrorState(Unit))
        }
        require(result.status is SuccessStatus)
        // The data is cast without a check, so a non-list payload would fail here. Null data
        // returns the same error state as a failed status.
        @Suppress("UNCHECKED_CAST")
        val sections = result.dataOrNull() as List<CasinoSection>?
            ?: return ErrorState(errorMapper.toOfferErrorState(Unit))
        val sectionStates = ArrayList<SectionUiState>()
        for (section in sections) {
            // Example: Games, Prisatia with an empty list, and RecentlyPlayed give two section
            // states, because the prisatia entry yields null.
            val sectionState: SectionUiState? = when (section) {
                is GamesSection -> contentMapper.mapSection(section.section, input.baseUrl, input.language)
                is PrisatiaSection -> {
                    val prisatiaUiState = contentMapper.prisatiaMapper.mapSection(
                        PrisatiaMapperInputModel(
                            input.numberFormat,
                            input.currency,
                            input.baseUrl,
                            input.language,
                            section.prisatiaData.prisatia,
                            section.section.id,
                            section.section.title,
                            PrisatiaLocation.HOME,
                        ),
                    )
                    // The prisatia section is only shown when it has prisatia to display.
                    runIf(
                        !prisatiaUiState.list.isEmpty(),
                        PrisatiaSectionFactory(contentMapper, section, prisatiaUiState),
                    )
                }
                is RecentlyPlayedSection -> contentMapper.mapSection(section.section, input.baseUrl, input.language)
            }
            // A null from any mapper drops that section, and the other sections are kept.
            if (sectionState != null) {
                sectionStates.add(sectionState)
            }
        }
        // The list keeps the input order, and hasAccount is passed through unchanged.
        return CasinoContentState.Content(sectionStates.toImmutableList(), input.hasAccount)
    }
}
