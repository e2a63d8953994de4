package app.home.events

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the loader's current section.
 */
internal class SectionCollector(
    private val loader: HomeSectionsLoader,
) : suspend (FlowCollector<Section?>) -> Unit {

    /** The form the home sections combiner builds it in: the loader, then the (unread) continuation slot. */
    constructor(loader: HomeSectionsLoader, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(loader)

    /**
     * loader.section is read when collection starts, so each collector receives the value current
     * at that moment, exactly once.
     */
    override suspend fun invoke(collector: FlowCollector<Section?>) {
        collector.emit(loader.currentSection)
    }
}
