package transfer

import androidx.fragment.app.Fragment
import com.norrivia.multiplatform.common.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The transfer screen's close click (ClickHandler kind 24). */
object TransferCloseClicked

/** The transfer screen's view model: the close click closes the screen ([closed] turns true). */
class TransferViewModelImpl : BaseViewModel() {

    private val closedState = MutableStateFlow(false)
    val closed: StateFlow<Boolean> = closedState

    fun onAction(action: TransferCloseClicked) {
        closedState.value = true
    }
}

/** The transfer screen; its [viewModel] takes the screen's clicks. */
class TransferFragment : Fragment() {

    val viewModel: Any = TransferViewModelImpl()
}
