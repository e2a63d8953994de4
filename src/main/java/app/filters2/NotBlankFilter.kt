/*
 * Predicate that passes only server-sent events whose data holds at least one non-whitespace
 * character.
 */
package app.filters2

import io.reactivex.rxjava3.functions.Predicate
import eventstream.ServerSentEvent

object NotBlankFilter: Predicate<ServerSentEvent> {
    override fun test(event: ServerSentEvent): Boolean {
        return event.data.isNotBlank()
    }
}
