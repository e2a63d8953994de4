package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The runtime's effects and node updates as the hand-built composables call them (on [RuntimeFunctions]). */
object Effects {
    /** A state that always holds the latest [value] passed at this call site. */
    @JvmStatic
    fun <T> rememberUpdated(value: T, composer: Composer): State<T> = RuntimeFunctions.rememberUpdatedState(value, composer)

    /** Runs [block] (a suspend lambda on the composition's scope) in the composition, restarted when [key] changes. */
    @JvmStatic
    fun launchedEffect(key: Any?, block: Function2<*, *, *>, composer: Composer) =
        RuntimeFunctions.launchedEffect(key, block, composer)

    /** Runs [block] in the composition, restarted when any of [keys] changes. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffectKeys(keys: Array<Any?>, block: Any, composer: Composer) {
        val effect: @Composable () -> Unit = {
            LaunchedEffect(*keys, block = block as suspend CoroutineScope.() -> Unit)
        }
        (effect as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** Fails: a layout node is emitted into a composition whose applier does not take nodes. */
    @JvmStatic
    fun invalidApplier() = RuntimeFunctions.invalidApplier()

    /** Hands [value] to the node being composed through [setter] when it is new or changed. */
    @JvmStatic
    fun <T, V> updateNode(value: V, setter: Function2<T, V, Unit>, composer: Composer) =
        RuntimeFunctions.setUpdater(value, setter, composer)

    /** A new state holding [value], changed under [policy]. */
    @JvmStatic
    fun mutableValueOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)

    /** A coroutine scope tied to the composition, running on [context]. */
    @JvmStatic
    fun createScope(context: CoroutineContext, composer: Composer): CoroutineScope =
        RuntimeFunctions.createCompositionCoroutineScope(context, composer)
}
