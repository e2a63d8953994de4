package app.datascreen

import kotlinx.coroutines.CoroutineScope

/** The refresh ActionCallback launches on a data screen: the view model loads its data again. */
class DataScreenRefreshTask(
    private val viewModel: DataScreenViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.refresh()
    }
}
