package compose

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The composable lambda [block] under its restart [key] ([tracked] as compose's own), typed as the
 * composable function the caller hands it to (list item content, footer blocks).
 */
@Suppress("UNCHECKED_CAST")
fun <T> ComposableBlock(key: Int, tracked: Boolean, block: Any): T = composableLambdaInstance(key, tracked, block) as T
