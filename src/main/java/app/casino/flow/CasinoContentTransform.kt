package app.casino.flow

import app.casino.feature.CasinoContentState
import app.casino.feature.CasinoViewModel
import app.casino.feature.ErrorState
import app.casino.feature.SectionsState
import casino.CasinoUser
import casino.GameDetailsParams
import com.norrivia.multiplatform.common.model.KmpResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * The casino screen's content for one (config, user, error flag) triple: the screen's vertical's
 * sections for the user, each with games mapped to its preview (sections without games are left
 * out), with the error snackbar flag; the offer error when the sections did not load.
 */
internal class CasinoContentTransform(
    private val viewModel: CasinoViewModel,
) : suspend (FlowCollector<CasinoContentState>, Triple<GameDetailsParams, CasinoUser, Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<CasinoContentState>, state: Triple<GameDetailsParams, CasinoUser, Boolean>) {
        val (config, user, isErrorMessageVisible) = state
        val contentMapper = viewModel.contentMapper
        collector.emitAll(
            viewModel.sectionsInteractor.getSections(viewModel.argsData.vertical, user.language, user.isAnonymous)
                .map { result ->
                    when (result) {
                        is KmpResult.Success -> SectionsState(
                            result.value.items.mapNotNull { contentMapper.mapSection(it, config.imageBaseUrl, config.imageFormat) },
                            isErrorMessageVisible,
                        )
                        is KmpResult.Failure -> ErrorState(contentMapper.errorMapper.toOfferErrorState(Unit))
                    }
                }
        )
    }
}
