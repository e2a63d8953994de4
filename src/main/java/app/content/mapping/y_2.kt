package app.content.mapping

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * [upstream] that hands each value to [action] before passing it on, as kotlinx `onEach` (kind 4, the
 * one kind callers build: the paging steps that update the offset and more-pages refs).
 */
class y_2(
    upstream: Flow<Any?>,
    action: suspend (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<Any?> by upstream.onEach(action)
