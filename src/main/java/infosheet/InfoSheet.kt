package infosheet

import androidx.fragment.app.Fragment
import com.norrivia.multiplatform.common.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The info sheet's close click (ClickHandler kind 8). */
object InfoSheetCloseClicked

/** The info sheet's view model: the close click closes the sheet ([closed] turns true, and the sheet closes on it). */
class InfoSheetViewModelImpl : BaseViewModel() {

    private val closedState = MutableStateFlow(false)
    val closed: StateFlow<Boolean> = closedState

    fun onAction(action: InfoSheetCloseClicked) {
        closedState.value = true
    }
}

/** The info sheet screen; its [viewModel] takes the sheet's clicks. */
class InfoSheetFragment : Fragment() {

    val viewModel: Any = InfoSheetViewModelImpl()
}
