package app.sse

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import app.user.session.UserSession
import dates.AcceptedDate
import com.norrivia.multiplatform.common.model.KmpResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import user.DomainUser

/**
 * Maps each value of upstream by variant: 19 unwraps a KmpResult to its success value (null on
 * failure), 20 turns a list's interactions into whether a drag is in progress, 27 maps the
 * signed-in session to the domain user (the session holds no deposit record, so hasMadeDeposit is
 * false; a missing registration date reads as the epoch), 28 and 29 wrap each value as a success
 * Result for the phone check's collector.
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
            27 -> upstream.collect { value ->
                val details = (value as UserSession).details
                collector.emit(
                    DomainUser(
                        hasMadeDeposit = false,
                        registrationDate = AcceptedDate.fromEpochMillis(details?.registrationDate?.millis ?: 0L),
                        phoneNumber = details?.phoneNumber ?: details?.mobileNr,
                    )
                )
            }
            28, 29 -> upstream.collect { value -> collector.emit(Result.success(value)) }
            else -> throw IllegalArgumentException("Unknown variant $variant")
        }
    }
}
