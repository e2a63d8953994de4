package syvodor

import app.koin.ModuleSetupLambda
import com.norrivia.user.feature.syvodor.model.SyvoDorState
import kotlinx.coroutines.flow.FlowCollector

/** The reopen login's end (kind 0, the one kind built): the loading state is cleared. */
class SyvoDorFlowAction(
    private val viewModel: SyvoDorViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        viewModel.reopenState.update { ModuleSetupLambda(17).invoke(it) as SyvoDorState }
    }
}
