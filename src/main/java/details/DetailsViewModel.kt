package details

import androidx.lifecycle.ViewModel

// Named only by the view-model factory (phoneverification.ViewModelProviderFactory 4) that resolves it.
class DetailsViewModel : ViewModel() {
    private val mutableEvents = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(extraBufferCapacity = 64)

    /** The events the details screen sent. */
    val events: kotlinx.coroutines.flow.SharedFlow<Any?> = mutableEvents

    fun onEvent(event: Any?) {
        mutableEvents.tryEmit(event)
    }
}
