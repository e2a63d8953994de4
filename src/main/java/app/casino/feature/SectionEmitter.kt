/*
 * Emits one value into the collector: the section content the interactor's sectionContentUseCase
 * returns for the given section id and section.
 */
package app.casino.feature

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import kotlinx.coroutines.flow.FlowCollector

internal class SectionEmitter(
    private val interactor: CasinoSectionsInteractor,
    private val sectionId: String,
    private val section: Section,
) {
    suspend fun emit(
        collector: FlowCollector<Any?>,
    ) {
        collector.emit(interactor.sectionContentUseCase.value.getSectionContent(sectionId, section))
    }
}
