package app.content.mapping

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** [upstream] without its null values. */
class J_2(upstream: Flow<*>) : Flow<Any> by upstream.filterNotNull()
