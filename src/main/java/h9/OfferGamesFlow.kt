/*
 * Turns a stream of data source types into a stream of filled sections by querying the repository
 * again for each new type. flatMapLatest cancels the previous repository flow when a new type
 * arrives, so only results for the latest type are emitted. mapLatest likewise drops an unfinished
 * mapping when a newer result comes in. Each result passes through SectionMapper, so any
 * non-success result becomes null.
 */
package h9

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesDataSourceType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

// Switches to the repository's popular games whenever the data source changes,
// and emits null while no data source is set.
@OptIn(ExperimentalCoroutinesApi::class)
internal fun GamesSectionDependencies.popularGamesSectionFlow(
    dataSourceTypeFlow: Flow<GamesDataSourceType?>,
    id: String,
    vertical: Vertical,
    section: Section,
): Flow<Section?> = dataSourceTypeFlow.flatMapLatest { dataSourceType ->
    if (dataSourceType != null) {
        (gamingRepository.getPopularGames(id, vertical, dataSourceType) as Flow<KmpResult<GamesResponse>>).mapLatest(SectionMapper(section))
    } else {
        // A null type emits one null and makes no repository call, so the section stays null until
        // a non-null type arrives.
        flowOf(null)
    }
}

// Same as above, for the repository's trending games.
@OptIn(ExperimentalCoroutinesApi::class)
internal fun GamesSectionDependencies.trendingGamesSectionFlow(
    dataSourceTypeFlow: Flow<GamesDataSourceType?>,
    id: String,
    vertical: Vertical,
    section: Section,
): Flow<Section?> = dataSourceTypeFlow.flatMapLatest { dataSourceType ->
    if (dataSourceType != null) {
        (gamingRepository.getTrendingGames(id, vertical, dataSourceType) as Flow<KmpResult<GamesResponse>>).mapLatest(SectionMapper(section))
    } else {
        flowOf(null)
    }
}
