package runtime

import androidx.compose.runtime.Composer

/** The composer's markers. */
object Composers {
    /** What an empty slot of the composition holds: nothing remembered there yet. */
    @JvmField
    val empty: Any = Composer.Empty
}
