package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher UI effects run on.
 */
object EffectDispatchers {
    val dispatcher: CoroutineDispatcher get() = Dispatchers.Main.immediate
}
