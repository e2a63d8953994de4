package flowactions

import com.norrivia.user.feature.syvodor.model.SyvoDorState
import kotlinx.coroutines.flow.FlowCollector
import syvodor.SyvoDorViewModel

/** A failed reopen login (kind 4, the one kind built): the screen shows the generic error. */
class ViewModelFlowAction(
    private val viewModel: SyvoDorViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        val message = viewModel.errorMapper.formatSpannable("label_generic_error").toString()
        viewModel.reopenState.update { state: SyvoDorState -> state.copy(errorMessage = message) }
    }
}
