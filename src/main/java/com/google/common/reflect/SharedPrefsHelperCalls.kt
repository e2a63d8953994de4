package com.google.common.reflect

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.unit.Density
import kotlinx.datetime.toJavaLocalDateTime

// The calls the helper's members make under the names they use for them: composer and scope calls of its
// hand-built composables, a dp conversion, date-time values.

/** Opens a group that can be replaced as a whole. */
internal fun Composer.startReplaceGroup(key: Int) = startReplaceableGroup(key)

/** Closes the innermost open group ([isNode]: the group is a layout node's). */
internal fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

internal fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

internal fun Composer.changedFloat(value: Float): Boolean = changed(value)

internal fun Composer.changedLong(value: Long): Boolean = changed(value)

internal fun Composer.changedInt(value: Int): Boolean = changed(value)

/** Whether the composable may skip its body (its inputs did not change). */
internal fun Composer.isSkipping(): Boolean = skipping

/** Whether the default parameter expressions have to be evaluated again. */
internal fun Composer.defaultsInvalid(): Boolean = defaultsInvalid

/** The composition locals in scope at this point of the composition. */
internal fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** The block the composition runs to recompose this scope; it can only be set. */
internal var ScopeUpdateScope.updateScope: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("a recompose scope's block can only be set")
    set(value) {
        updateScope(value)
    }

/** [dp] density-independent pixels in pixels. */
internal fun Density.toPx(dp: Float): Float = dp * density

/** The date-time as java.time's, for comparing. */
internal val kotlinx.datetime.LocalDateTime.value: java.time.LocalDateTime
    get() = toJavaLocalDateTime()

/** The instant's milliseconds since the epoch. */
internal fun kotlinx.datetime.Instant.toEpochMillis(): Long = toEpochMilliseconds()
