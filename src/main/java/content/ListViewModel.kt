package content

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The list screen's state: the rows it lists. */
data class ListUiState(val items: List<Any?> = emptyList())

/** The list screen's view model: the events its screen sends go out on [events]. */
class ListViewModel : ViewModel() {
    private val mutableEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 64)

    val events: SharedFlow<Any?> = mutableEvents

    fun onEvent(event: Any?) {
        mutableEvents.tryEmit(event)
    }
}
