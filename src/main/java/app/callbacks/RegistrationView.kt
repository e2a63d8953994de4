package app.callbacks

import kotlinx.coroutines.flow.FlowCollector

/** Collects a flow for a screen: kind 0 (CollectStateSuspend) hands each value to [onItem]. */
class RegistrationView(
    private val kind: Int,
    private val onItem: (Any?) -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        onItem(value)
    }
}
