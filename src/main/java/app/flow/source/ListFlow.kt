package app.flow.source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * A flow of the one value [value] (kind 2, kotlinx `flowOf`): the section ids the jackpot feed
 * repository pairs with each feed state.
 */
class ListFlow(@Suppress("UNUSED_PARAMETER") kind: Int, value: Any?) : Flow<Any?> by flowOf(value)
