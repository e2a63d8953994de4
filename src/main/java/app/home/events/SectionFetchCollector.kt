package app.home.events

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the given section through the loader and emits the result.
 */
internal class SectionFetchCollector(
    private val loader: HomeSectionsLoader,
    private val sectionId: String,
    private val section: Section,
) : suspend (FlowCollector<Any?>) -> Unit {

    /** The form the home sections combiner builds it in: its three values, then the (unread) continuation slot. */
    constructor(
        loader: HomeSectionsLoader,
        sectionId: String,
        section: Section,
        @Suppress("UNUSED_PARAMETER") completion: Any?,
    ) : this(loader, sectionId, section)

    /**
     * Each collection calls loadSection again and emits once. If loadSection throws, nothing is
     * emitted and the exception reaches the collector.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val result = loader.sectionLoader.loadRecentlyPlayedSection(sectionId, section)
        collector.emit(result)
    }
}
