/*
 * Gates the combined shops, config and state stream so that list UI state is built only once the
 * map is ready.
 */
package app.obnetia.map

import com.norrivia.user.feature.obnetia.model.ObnetiaMapState

import io.reactivex.rxjava3.functions.Predicate

internal object ObnetiaMapVisiblePredicate : Predicate<Triple<*, *, ObnetiaMapState>> {

    override fun test(t: Triple<*, *, ObnetiaMapState>): Boolean {
        val (_, _, state) = t
        return state.mapReady
    }
}
