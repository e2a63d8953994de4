/*
 * Packs a pair of lists into NotificationDefaults, passing the first list first and the second
 * list second.
 */
package app.data.provider

import io.reactivex.rxjava3.functions.Function
import app.notifications.model.NotificationDefaults

object ListPairCombiner : Function<Pair<List<Any>, List<Any>>, NotificationDefaults> {
    override fun apply(input: Pair<List<Any>, List<Any>>): NotificationDefaults {
        val (first, second) = input
        return NotificationDefaults(first, second)
    }
}
