package app.content.mapping

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

/** [upstream] that runs [action] once it ends (the cause is null when it completed), as kotlinx `onCompletion`. */
class w_2(
    upstream: Flow<Any?>,
    action: suspend FlowCollector<Any?>.(Throwable?) -> Unit,
) : Flow<Any?> by upstream.onCompletion(action)
