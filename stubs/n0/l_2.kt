// Stand-in for compose material's pull-refresh side effect (compose material is not served): hands the latest refreshing flag, threshold and offset to the state after each composition.
package n0

import kotlin.jvm.internal.Ref

class l_2(
    private val state: k_2,
    private val refreshing: Boolean,
    private val thresholdPx: Ref.FloatRef,
    private val offsetPx: Ref.FloatRef,
) : () -> Unit {

    override fun invoke() {
        state.setRefreshing(refreshing)
        state.threshold.floatValue = thresholdPx.element
        state.refreshingOffset = offsetPx.element
    }
}
