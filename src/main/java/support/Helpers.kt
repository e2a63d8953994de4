@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

/** The group bookkeeping of a hand-built layout: key hash, content start and group ends. */
@Suppress("UNCHECKED_CAST")
object Helpers {
    /** Stores the compound key hash on the node being emitted. */
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<ComposeUiNode, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply<Int, ComposeUiNode>(value) { setter.invoke(this, it) }
    }

    /** Materializes the layout's modifier [content], then opens the group of its children under [key]. */
    @JvmStatic
    fun startContent(
        changed: Int,
        content: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>,
        updater: SkippableUpdater<ComposeUiNode>,
        composer: Composer,
        key: Int
    ) {
        outline.ComposeOutlines.materializeAndStartGroup(changed, content as Function3<SkippableUpdater<ComposeUiNode>, Composer, Int?, Unit>, updater, composer, key)
    }

    /** Closes the four levels a layout node opened, innermost first: a flag set closes the node itself. */
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, node: Boolean, third: Boolean, fourth: Boolean) {
        outline.ComposeOutlines.endBoxGroups(composer, first, node, third, fourth)
    }

    /** "prefix first middle second suffix", ready for more parts. */
    @JvmStatic
    fun joinInts(first: Int, second: Int, prefix: String, middle: String, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix)
}
