/*
 * Maps the filtered dialog queue to its head pair; list.first() throws on an empty list.
 */
package app.navigation2

import com.norrivia.core.navigation.ScreenType
import io.reactivex.rxjava3.functions.Function

object FirstPairMapper : Function<List<Pair<ScreenType, @JvmSuppressWildcards Any?>>, Pair<ScreenType, @JvmSuppressWildcards Any?>> {
    override
    fun apply(list: List<Pair<ScreenType, Any?>>): Pair<ScreenType, Any?> {
        return list.first()
    }
}
