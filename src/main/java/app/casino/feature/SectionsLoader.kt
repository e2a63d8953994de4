/*
 * Loads casino sections and turns them into one content flow. SectionsRequestLoader emits the
 * repository's sections for the page, vertical and audience. SectionsLoader takes a Sections value
 * and registers a recently played flow and a prisatia flow where they apply. It then combines them
 * with sectionsFlow, and emitAll forwards the result into the caller's collector.
 */
package app.casino.feature

import app.casino.data.SectionsDataSource
import app.casino.errors.PrisatiaErrorHandler
import app.casino.flow.SectionsContentFlow
import app.casino.flow.SectionsErrorHandler
import app.casino.sections.RecentlyPlayedFlowRegistration
import app.common.util.runIf
import com.bumptech.glide.c_2
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Audience
import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import java.util.EnumMap

internal class SectionsLoader(
    private val interactor: CasinoSectionsInteractor,
    private val isAnonymous: Boolean,
    private val pageId: String,
    private val sectionsFlow: Flow<Any?>,
) {
    /**
     * Builds at most one extra flow per section type. For prisatia, a later section replaces an
     * earlier one in the map.
     */
    suspend fun load(collector: FlowCollector<Any?>, sections: Sections) {
        // Keying by SectionType is what limits the map to one flow per type.
        val sectionFlows = EnumMap<SectionType, Flow<Any?>>(SectionType::class.java)
        for (section in sections.items) {
            when (section.type) {
                // Recently played games only exist for signed-in users.
                SectionType.RECENTLY_PLAYED_GAMES ->
                    runIf(!isAnonymous, RecentlyPlayedFlowRegistration(sectionFlows, section, interactor, pageId))
                SectionType.PRISATIA -> {
                    // A prisatia section without jackpot context gets no flow.
                    val prisatia = section.context?.prisatia
                    if (prisatia != null) {
                        // onStart comes before catch, so a failure in the first loading emission
                        // is also handled by PrisatiaErrorHandler. onEach comes after catch, so
                        // PrisatiaStateHandler also sees any value the error handler emits.
                        sectionFlows[section.type] = interactor.prisatiaUseCase.value
                            .getPrisatia(prisatia)
                            .onStart { ProductEmitter(interactor).emit(this) }
                            .catch(PrisatiaErrorHandler())
                            .onEach(PrisatiaStateHandler(interactor))
                    }
                }
                else -> Unit
            }
        }
        // Either lookup is null when no flow was registered for that type, for example recently
        // played for an anonymous user.
        val recentlyPlayedFlow = c_2.O(sectionFlows[SectionType.RECENTLY_PLAYED_GAMES])
        val prisatiaFlow = c_2.O(sectionFlows[SectionType.PRISATIA])
        // combine emits only after the sections, recently played and prisatia flows have each
        // emitted at least once.
        val contentFlow = SectionsContentFlow(
            combine(sectionsFlow, recentlyPlayedFlow, prisatiaFlow, SectionsStateCombiner()),
        ).catch(SectionsErrorHandler())
        // emitAll suspends until contentFlow completes, so this call does not return while the
        // combined content is still active.
        collector.emitAll(contentFlow)
    }
}

internal class SectionsRequestLoader(
    private val dataSource: SectionsDataSource,
    private val pageId: String,
    private val vertical: Vertical,
    private val isAnonymous: Boolean,
) {
    suspend fun load(collector: FlowCollector<Any?>, forceRefresh: Boolean) {
        // Example: isAnonymous true gives ANONYMOUS, while false makes takeIf return null, so the
        // elvis picks AUTHENTICATED.
        val audience = Audience.ANONYMOUS.takeIf { isAnonymous } ?: Audience.AUTHENTICATED
        collector.emitAll(
            dataSource.gamingRepository.getSections(pageId, vertical, audience, forceRefresh = forceRefresh),
        )
    }
}
