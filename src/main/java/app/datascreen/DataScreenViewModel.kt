package app.datascreen

import app.content.state.ContentData
import app.content.state.ContentDataState
import app.datascreen.model.DataScreenState
import com.norrivia.multiplatform.common.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A screen showing what [loadData] gives: [uiState] holds it as content; a refresh loads it again.
 */
class DataScreenViewModel(private val loadData: suspend () -> Any?) : BaseViewModel() {

    val uiState = MutableStateFlow<ContentDataState<DataScreenState>>(ContentData(DataScreenState()))

    /** Loads the data and shows it, the refresh then done. */
    suspend fun refresh() {
        uiState.value = ContentData(DataScreenState(loadData(), false))
    }
}
