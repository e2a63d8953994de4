package app.sse

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import com.norrivia.multiplatform.common.model.KmpResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value of upstream by variant: 19 unwraps a KmpResult to its success value (null on
 * failure), 20 turns a list's interactions into whether a drag is in progress.
 */
class MappingFlow(private val upstream: Flow<*>, private val variant: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            19 -> upstream.collect { value ->
                collector.emit((value as? KmpResult.Success<*>)?.value)
            }
            20 -> {
                val drags = mutableListOf<DragInteraction.Start>()
                upstream.collect { value ->
                    when (val interaction = value as Interaction) {
                        is DragInteraction.Start -> drags.add(interaction)
                        is DragInteraction.Stop -> drags.remove(interaction.start)
                        is DragInteraction.Cancel -> drags.remove(interaction.start)
                    }
                    collector.emit(drags.isNotEmpty())
                }
            }
            else -> throw IllegalArgumentException("Unknown variant $variant")
        }
    }
}
