package fileexport

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Keeps the file actions dispatched to it, for its screen to carry out in order. */
class FileActions {
    private val channel = Channel<FileAction>(Channel.UNLIMITED)

    val events: Flow<FileAction> = channel.receiveAsFlow()

    fun dispatch(action: FileAction) {
        channel.trySend(action)
    }
}

/** The file export screen's view model: the exported files' actions go through [actions]. */
class FileExportViewModel : ViewModel() {

    val actions = FileActions()
}
