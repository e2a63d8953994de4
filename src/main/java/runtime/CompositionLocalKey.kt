package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.compositionLocalOf

/**
 * A composition local (compose's compositionLocalOf) declared with its [defaultFactory], which
 * readers get when no value is provided, and the [policy] that decides when a provided value changed.
 */
class CompositionLocalKey<T>(defaultFactory: () -> T, policy: SnapshotMutationPolicy<T>) {

    /** The composition local itself. */
    val local: ProvidableCompositionLocal<T> = compositionLocalOf(policy, defaultFactory)

    /** The value provided nearest above the caller, or the default. */
    val current: T
        @Composable get() = local.current

    /** Provides [value] to the content under it. */
    infix fun provides(value: T): ProvidedValue<T> = local provides value
}
