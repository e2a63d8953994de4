@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package p0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

/**
 * The composer as the hand-built composables drive it (compose's Composer): the short names below are its calls,
 * in the order the compose compiler emits them.
 */
typealias p_2 = Composer

/** Whether [value] differs from the one remembered at this point (Composer.changed). */
fun p_2.h(value: Any?): Boolean = changed(value)

/** Whether [value] is another instance than the one remembered here (Composer.changedInstance). */
fun p_2.j(value: Any?): Boolean = changedInstance(value)

/** Whether this group may be skipped (Composer.skipping). */
fun p_2.B(): Boolean = skipping

/** Skips the rest of the current group. */
fun p_2.Q() = skipToGroupEnd()

/** Opens a replaceable group under [key]. */
fun p_2.W(key: Int) = startReplaceableGroup(key)

/** Opens a replaceable group under [key] (the layout's group). */
fun p_2.X(key: Int) = startReplaceableGroup(key)

/** Closes the current node when [isNode], else the current replaceable group. */
fun p_2.s(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** The value remembered at this point, or [m.a] when nothing is. */
fun p_2.L(): Any? = rememberedValue()

/** Remembers [value] at this point. */
fun p_2.g0(value: Any?) = updateRememberedValue(value)

/** The current value of [key]. */
fun <T> p_2.m(key: CompositionLocal<T>): T = consume(key)

/** The composition locals in force here. */
fun p_2.o(): CompositionLocalMap = currentCompositionLocalMap

/** Opens a node that may reuse a recycled one. */
fun p_2.a0() = startReusableNode()

/** Inserts a new node made by [factory]. */
fun <T> p_2.n(factory: () -> T) = createNode(factory)

/** Keeps the node already in the tree. */
fun p_2.j0() = useNode()

/** The hash of the group keys down to this point. */
val p_2.P: Int
    get() = compoundKeyHash

/** Whether the composer is inserting new content. */
val p_2.O: Boolean
    get() = inserting

/** The applier that builds the tree. */
val p_2.a: Applier<*>
    get() = applier

/** The composer's markers. */
object m {
    /** What the composer answers where nothing has been remembered yet (Composer.Empty). */
    @JvmField
    val a: Any = Composer.Empty
}
