package app.casino.sections

import app.casino.feature.CasinoSectionsInteractor
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import java.util.Locale

/**
 * Loads a recently-played section's games for the page [pageId] into the collector: the casino's
 * recently played games, from the interactor's gaming offer container, in the device's language.
 */
class LoadSectionGamesBlock(
    private val interactor: CasinoSectionsInteractor,
    private val pageId: String,
    private val section: Section,
    private val continuation: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(
            interactor.container.gamingRepository.getRecentlyPlayedGames(Locale.getDefault().language, Vertical.CASINO),
        )
    }
}
