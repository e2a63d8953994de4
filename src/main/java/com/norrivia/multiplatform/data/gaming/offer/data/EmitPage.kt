package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import result.ApiResult

// Loads the page at the current offset and emits it. The offset is advanced separately by
// [advanceOffset] once the page has been received.
internal suspend inline fun <reified TState : Any> FlowCollector<ApiResult<TState>>.emitPage(
    offsetRef: Ref.IntRef,
    block: suspend (Int) -> ApiResult<TState>,
) = emit(block(offsetRef.element))
