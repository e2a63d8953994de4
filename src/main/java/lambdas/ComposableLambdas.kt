package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Composable lambdas the hand-built composables hand to their slots. */
object ComposableLambdas {
    /** [block] (a composable body taking the composer's arguments) as a tracked composable lambda under [key]. */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}
