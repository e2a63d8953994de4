package app.search

import app.sectionui.RecentWinnerModel
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.common.model.getOrThrow
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.WinnersResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import talbemex.TalbeMexDeps

/**
 * The home winners section's source (the WinnersSectionSource of TalbeMexFlow's winners step 3, which stays out).
 */
internal class SearchDependencies(
    private val gamingRepository: GamingRepository,
    private val observeTalbeMexUseCase: TalbeMexDeps
) {
    /**
     * The games server's winners for [section], each answer with the reactions on its wins while the reactions-on-wins
     * flag is on (none while it is off); a failed answer throws.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    fun winners(section: Section, locale: String): Flow<Any?> = gamingRepository.getWinners(locale).transformLatest { result ->
        val winners = (result as KmpResult<WinnersResponse>).getOrThrow().winners
        val repository = observeTalbeMexUseCase.talbeMexRepository
        observeTalbeMexUseCase.observeReactionsOnWinsFeatureFlag.featureFlagRepository
            .observeBooleanFeatureFlag("gaming.reactions-on-wins-enabled", false, FeatureFlagProductKey.DEFAULT)
            .transformLatest { enabled ->
                if (enabled) {
                    repository.loadReactions(winners)
                    emitAll(repository.reactions)
                } else {
                    emit(emptyList<Any?>())
                }
            }
            .collect { reactions -> emit(WinnersSection(section, winners.map(RecentWinnerModel::Win), reactions as List<ExposureOpinionUiState>)) }
    }
}
