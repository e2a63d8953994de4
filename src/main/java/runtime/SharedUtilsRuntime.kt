@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

/** The slot table's marker of a slot with nothing remembered yet. */
object Slots {
    @JvmField
    val EMPTY: Any? = Composer.Empty
}

/** A layout node's property updates, as Compose's Updater makes them. */
object NodeUpdates {
    /** A node can only be emitted through a node applier. */
    @JvmStatic
    fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")

    /** Sets [value] on the current node through [setter] when inserting or when the value changed. */
    @JvmStatic
    fun <T, V> set(value: V, setter: Function2<T, V, Unit>, composer: Composer) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply<V, T>(value) { setter.invoke(this, it) }
        }
    }
}

/** The updater a layout's modifier content is materialized with. */
@Suppress("FunctionName")
fun SkippableUpdate(composer: Composer): SkippableUpdater<ComposeUiNode> = SkippableUpdater(composer)
